/*
 * Final item edit request with a Gson adapter for the outer JSON object, whose only known key is
 * "data"; the nested value goes to whatever adapter the Gson instance holds for
 * EditSectionItemRequestData, which controls the rest of the structure.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditSectionItemRequest extends EditSectionItemRequestBase {

  AutoValue_EditSectionItemRequest(
      final EditSectionItemRequestData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemRequest> {
    private final TypeAdapter<EditSectionItemRequestData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(EditSectionItemRequestData.class);
    }

    @Override
    public EditSectionItemRequest read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      EditSectionItemRequestData tempData = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls and unknown keys are consumed and ignored, so an absent or null "data"
        // reaches the constructor as null.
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
      return new AutoValue_EditSectionItemRequest(tempData);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionItemRequest object) throws IOException {
      jsonWriter.beginObject();
      // "data" is always written; its content, a null included, is left to the nested adapter.
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }

  }

}
