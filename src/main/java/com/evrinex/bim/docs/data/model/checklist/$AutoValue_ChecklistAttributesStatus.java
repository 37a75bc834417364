/*
 * Converts ChecklistAttributesStatus to and from a JSON object whose only key, "id", carries the
 * Integer code. The abstract class just forwards that code to
 * $$AutoValue_ChecklistAttributesStatus, and the nested adapter does the JSON work.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistAttributesStatus extends $$AutoValue_ChecklistAttributesStatus {

  $AutoValue_ChecklistAttributesStatus(
      Integer code) {
    super(code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAttributesStatus> {
    private final TypeAdapter<Integer> idAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistAttributesStatus object) throws IOException {
      // "id" is always named, so a null code still goes to the Integer delegate instead of the key
      // being left out.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getCode());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistAttributesStatus read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer tmpCode = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null id is skipped, so {"id":null} and {} both give a status whose code is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            tmpCode = idAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its value. For example, {"id":3,"label":"x"} gives
          // code 3.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistAttributesStatus(
          tmpCode);
    }
  }
}
