/*
 * Maps RelationshipList to a JSON object whose one recognised key is "data", an array of
 * Relationship. The nested adapter resolves a List<Relationship> adapter through a TypeToken, so
 * each element goes through whatever Relationship adapter the Gson instance uses. write leaves out
 * "data" when the list is null, and read leaves the list null when the key is missing or null.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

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
    super(
        data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RelationshipList> {
    private final TypeAdapter<List<Relationship>> dataAdapter;
    /**
     * The anonymous TypeToken subclass keeps the element type at runtime; with plain List.class
     * the elements would not be read as Relationship.
     */
    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(new TypeToken<List<Relationship>>() {});
    }
    @Override
    public void write(JsonWriter jsonWriter, RelationshipList object) throws IOException {
      // A null list produces {} rather than {"data":null}.
      jsonWriter.beginObject();
      if (object.getRelationships() != null) {
        jsonWriter.name("data");
        dataAdapter.write(jsonWriter, object.getRelationships());
      }
      jsonWriter.endObject();
    }
    @Override
    public RelationshipList read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<Relationship> data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // So {"data":null} and {} both read as a RelationshipList with a null list, while
        // {"data":[]} gives an empty list.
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
      // The list is passed on as the adapter returned it, or null if "data" never appeared with a
      // value.
      return new AutoValue_RelationshipList(
          data);
    }
  }

}
