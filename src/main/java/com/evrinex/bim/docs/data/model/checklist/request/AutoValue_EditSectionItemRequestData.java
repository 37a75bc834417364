/*
 * Final data level of an item edit request with a Gson adapter for an object whose only known key
 * is "attributes", whose nested value goes through the Gson instance's adapter for
 * EditSectionItemRequestAttributes, so if EditItemTypeAdapter is registered the attributes appear
 * as a bare JSON object.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditSectionItemRequestData extends EditSectionItemRequestDataBase {

  AutoValue_EditSectionItemRequestData(
      final EditSectionItemRequestAttributes attributes) {
    super(attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemRequestData> {
    private final TypeAdapter<EditSectionItemRequestAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.attributesAdapter = gson.getAdapter(EditSectionItemRequestAttributes.class);
    }

    @Override
    public EditSectionItemRequestData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      EditSectionItemRequestAttributes tempAttributes = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values and unrecognised keys are skipped, which leaves tempAttributes null when
        // "attributes" is absent.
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
      return new AutoValue_EditSectionItemRequestData(tempAttributes);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionItemRequestData object) throws IOException {
      jsonWriter.beginObject();
      // The key is always written, and the attributes object, null or not, is handed to the nested
      // adapter.
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }

  }

}
