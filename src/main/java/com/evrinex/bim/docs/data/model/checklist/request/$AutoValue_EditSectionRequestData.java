/*
 * Adds a Gson adapter for the middle level of the request, a JSON object whose only known key is
 * "attributes", handing the nested object to the Gson instance's adapter for
 * EditSectionRequestAttributes.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EditSectionRequestData extends $$AutoValue_EditSectionRequestData {

  $AutoValue_EditSectionRequestData(
      EditSectionRequestAttributes attributes) {
    super(attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionRequestData> {
    private final TypeAdapter<EditSectionRequestAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The attributes adapter is resolved once per adapter instance and reused for every read and
      // write.
      this.attributesAdapter = gson.getAdapter(EditSectionRequestAttributes.class);
    }

    @Override
    public EditSectionRequestData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      EditSectionRequestAttributes tempAttributes = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "attributes" value is skipped like a missing key, and the construction at the end
        // then throws NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "attributes": {
            tempAttributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditSectionRequestData(tempAttributes);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionRequestData object) throws IOException {
      jsonWriter.beginObject();
      // The key is always written because getAttributes cannot return null.
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }

  }

}
