/*
 * Pairs the concrete reply class with its Gson adapter for the outermost object, whose "data" key
 * holds the user. Reading here starts the chain through the adapters Gson supplies: data goes to
 * UserMe, attributes to UserMeAttributes, quality_issues to the container, and new to the
 * permission lists.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_UserMeResponse extends AbstractUserMeResponse {

  AutoValue_UserMeResponse(
      UserMe data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserMeResponse> {
    private final TypeAdapter<UserMe> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(UserMe.class);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, UserMeResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      this.dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }

    @Override
    public UserMeResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      UserMe data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null or missing "data" leaves the field null and the constructor throws
        // NullPointerException, so the reply must carry a user object.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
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
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserMeResponse(
          data);
    }
  }

}
