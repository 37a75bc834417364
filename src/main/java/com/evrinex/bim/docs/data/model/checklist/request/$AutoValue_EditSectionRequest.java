/*
 * Adds a Gson adapter that maps an EditSectionRequest to and from a JSON object whose only known
 * key is "data", handing the nested payload to whatever adapter the Gson instance holds for
 * EditSectionRequestData.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EditSectionRequest extends $$AutoValue_EditSectionRequest {

  $AutoValue_EditSectionRequest(
      EditSectionRequestData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionRequest> {
    private final TypeAdapter<EditSectionRequestData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(EditSectionRequestData.class);
    }

    @Override
    public EditSectionRequest read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      EditSectionRequestData tempData = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, which leaves tempData null; unknown keys are
        // skipped below, and a repeated key keeps its last value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            tempData = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If "data" was absent or null, this constructor throws NullPointerException.
      return new AutoValue_EditSectionRequest(tempData);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionRequest object) throws IOException {
      jsonWriter.beginObject();
      // The key is written unconditionally because getData never returns null.
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }

  }

}
