/*
 * Adds Gson JSON support for DataTypeId. GsonTypeAdapter writes an object as
 * {"type":...,"id":...}. It reads one back by scanning the keys in any order into local variables
 * and then building an AutoValue_DataTypeId. A read only succeeds when both keys carry non-null
 * values, because the constructor chain throws NullPointerException on a null type or id.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataTypeId extends $$AutoValue_DataTypeId {
  $AutoValue_DataTypeId(String type, String id) {
    super(type, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataTypeId> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DataTypeId object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.endObject();
    }

    @Override
    public DataTypeId read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      String id = null;
      // Keys may come in any order. A repeated key keeps its last value. A JSON null is consumed
      // and leaves that local null. Unknown keys are skipped whole, including nested objects.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "type": {
            type = this.typeAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataTypeId(type, id);
    }
  }
}
