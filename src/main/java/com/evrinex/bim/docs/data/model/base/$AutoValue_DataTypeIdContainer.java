/*
 * Adds Gson JSON support for DataTypeIdContainer, whose JSON form wraps one DataTypeId under the
 * key "data", for example {"data":{"type":"labors","id":"7"}}. The nested value is written and
 * read by whatever adapter the given Gson supplies for DataTypeId, so its inner format is decided
 * there.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataTypeIdContainer extends $$AutoValue_DataTypeIdContainer {
  $AutoValue_DataTypeIdContainer(DataTypeId data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataTypeIdContainer> {
    private final TypeAdapter<DataTypeId> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(DataTypeId.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DataTypeIdContainer object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }

    @Override
    public DataTypeIdContainer read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      DataTypeId data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = this.dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // If "data" is missing or null, data stays null. The constructor chain then throws
      // NullPointerException rather than returning an empty container.
      return new AutoValue_DataTypeIdContainer(data);
    }
  }
}
