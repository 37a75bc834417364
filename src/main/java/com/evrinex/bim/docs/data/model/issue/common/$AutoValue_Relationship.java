/*
 * Serializes a Relationship, which is an id string and a type string, as a JSON object through a
 * Gson TypeAdapter, and passes both values to $$AutoValue_Relationship. The reader builds the
 * Parcel-capable AutoValue_Relationship, so objects parsed from JSON can also be put in a Parcel.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Relationship extends $$AutoValue_Relationship {

  $AutoValue_Relationship(
      String id,
      String type) {
    super(id, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Relationship> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> typeRawAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeRawAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Relationship object) throws IOException {
      jsonWriter.beginObject();
      // Both keys are written with no null check, unlike the optional fields in Location or
      // SheetMetadata.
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
      String type = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and leave the field null, which is the same result as a missing
        // key.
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
            type = typeRawAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped, and a repeated "id" keeps the last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Relationship(id, type);
    }
  }
}
