/*
 * Pairs the concrete user class with its Gson adapter for the object holding an "id" string and an
 * "attributes" object. The attributes object goes to the adapter Gson supplies for
 * UserMeAttributes, so the nested reply is read depth first through those adapters.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_UserMe extends AbstractUserMe {

  AutoValue_UserMe(
      String id,
      UserMeAttributes attrs) {
    super(id, attrs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserMe> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<UserMeAttributes> attrsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(UserMeAttributes.class);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, UserMe object) throws IOException {
      // Writes id before attributes, so the key order of the output is fixed whatever order the
      // input had.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }

    @Override
    public UserMe read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      UserMeAttributes attrs = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped and leave their field null, so {"id": null} or a missing key
        // ends in NullPointerException from the constructor.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          }
          // Any key other than id and attributes is skipped whole, nested objects included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserMe(
          id,
          attrs);
    }
  }

}
