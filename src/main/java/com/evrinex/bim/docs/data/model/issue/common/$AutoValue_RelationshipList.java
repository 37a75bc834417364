/*
 * Reads and writes a RelationshipList as a JSON object whose single "data" key holds an array of
 * Relationship values, then passes the list to $$AutoValue_RelationshipList. The list adapter
 * comes from Gson through a TypeToken, so each element is handled by whatever adapter Gson
 * resolves for Relationship.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_RelationshipList extends $$AutoValue_RelationshipList {

  $AutoValue_RelationshipList(
      List<Relationship> data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RelationshipList> {
    private final TypeAdapter<List<Relationship>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the List<Relationship> element type, which a plain
      // List.class lookup would lose.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<Relationship>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, RelationshipList object) throws IOException {
      jsonWriter.beginObject();
      // A null list writes {}, and a missing or null "data" key reads back as null, so a null list
      // survives a round trip.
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
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RelationshipList(data);
    }
  }
}
