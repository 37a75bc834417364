/*
 * Adds Gson JSON support for Relationship. The property typeRaw travels under the JSON key "type",
 * so writing gives {"id":...,"type":...} and reading maps "type" back into typeRaw. A key spelled
 * "typeRaw" is treated as unknown and skipped. Both values must be present and non-null after
 * reading, because the constructor chain throws NullPointerException on either null.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Relationship extends $$AutoValue_Relationship {
  $AutoValue_Relationship(String id, String typeRaw) {
    super(id, typeRaw);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Relationship> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> typeRawAdapter;

    /**
     * Both properties are strings, so both adapters come from the same getAdapter(String.class)
     * lookup.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeRawAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Relationship object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("type");
      typeRawAdapter.write(jsonWriter, object.getTypeRaw());
      jsonWriter.endObject();
    }

    @Override
    public Relationship read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String typeRaw = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, leaving that local null and so failing in the
        // constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            typeRaw = this.typeRawAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Relationship(id, typeRaw);
    }
  }
}
