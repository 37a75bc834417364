/*
 * Reads and writes the small company object nested inside user JSON, which carries only a name.
 * read takes the "name" key and skips every other key and any JSON null, so an empty object yields
 * a UserCompany whose name is null. write leaves out "name" when it is null, so such an instance
 * is written as an empty object.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserCompany extends $$AutoValue_UserCompany {

  $AutoValue_UserCompany(
      String name) {
    super(name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserCompany> {

    private final TypeAdapter<String> nameAdapter;

    /**
     * The single field uses whatever adapter Gson has registered for String.class.
     */
    public GsonTypeAdapter(Gson gson) {
      nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UserCompany read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a JSON null keeps name null, exactly as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserCompany(
          name);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserCompany object) throws IOException {
      jsonWriter.beginObject();
      // The null check keeps the output as an empty object instead of a named null.
      if (object.getName() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.endObject();
    }
  }

}
