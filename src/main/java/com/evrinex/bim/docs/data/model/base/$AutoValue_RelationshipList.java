/*
 * Adds Gson JSON support for RelationshipList, whose only property is an optional list stored
 * under "data". Writing omits the key when the list is null. Reading leaves the list null when the
 * key is absent or null, so {} and {"data":null} both read back to an object with no list, which
 * then writes out as {}.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_RelationshipList extends $$AutoValue_RelationshipList {
  $AutoValue_RelationshipList(List<Relationship> data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RelationshipList> {
    private final TypeAdapter<List<Relationship>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the element type, so Gson resolves an adapter for
      // List<Relationship> rather than a raw List. Each element then goes through the Relationship
      // adapter the given Gson supplies.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<Relationship>>(){});
    }

    @Override
    public void write(JsonWriter jsonWriter, RelationshipList object) throws IOException {
      jsonWriter.beginObject();
      if (object.getData() != null) {
        jsonWriter.name("data");
        dataAdapter.write(jsonWriter, object.getData());
      }
      jsonWriter.endObject();
    }

    @Override
    public RelationshipList read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<Relationship> data = null;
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
      return new AutoValue_RelationshipList(data);
    }
  }
}
