/*
 * Reads and writes Relationship as a JSON object with the keys "id" and "type", through a nested
 * Gson adapter that hands both values to Gson's String adapter. read accepts the keys in any order
 * and skips nulls and unknown keys, then builds the value in one step.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Relationship extends $$AutoValue_Relationship {

  $AutoValue_Relationship(
      String id,
      String typeRaw) {
    super(
        id,
        typeRaw);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Relationship> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> typeRawAdapter;

    /**
     * Both adapters are fetched for String, so each value is read and written as a plain JSON
     * string.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeRawAdapter = gson.getAdapter(String.class);
    }
    /**
     * Writes both keys with no null check, always "id" first and then "type".
     */
    @Override
    public void write(JsonWriter jsonWriter, Relationship object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("type");
      typeRawAdapter.write(jsonWriter, object.getType());
      jsonWriter.endObject();
    }
    @Override
    public Relationship read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String typeRaw = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so "id": null leaves id unset in the same way as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            typeRaw = typeRawAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If "id" or "type" was missing or null, the matching argument here is null. Any null that
      // reaches the $$AutoValue_Relationship constructor is rejected there with a
      // NullPointerException.
      return new AutoValue_Relationship(
          id,
          typeRaw);
    }
  }

}
