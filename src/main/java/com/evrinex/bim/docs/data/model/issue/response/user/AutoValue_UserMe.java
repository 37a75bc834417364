package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Value class for a user record. It holds an id and a nested "attributes" object.
 */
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
      this.idAdapter = gson.o(String.class);
      this.attrsAdapter = gson.o(UserMeAttributes.class);
    }

    @Override
    public void write(com.google.gson.w.c jsonWriter, UserMe object) throws IOException {
      jsonWriter.l();
      // The key is "id" even though the getter declares no serialized name.
      jsonWriter.B("id");
      this.idAdapter.write(jsonWriter, object.getId());
      jsonWriter.B("attributes");
      this.attrsAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.s();
    }

    @Override
    public UserMe read(com.google.gson.w.a jsonReader) throws IOException {
      jsonReader.e();
      String id = null;
      UserMeAttributes attrs = null;
      while (jsonReader.y()) {
        String _name = jsonReader.a0();
        // A null or missing "id" or "attributes" leaves that field null. The constructor below
        // then throws NullPointerException, so both keys are required.
        if (jsonReader.j0() == com.google.gson.w.b.NULL) {
          jsonReader.t0();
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
          default: {
            // Unrecognized keys are skipped.
            jsonReader.t0();
          }
        }
      }
      jsonReader.s();
      return new AutoValue_UserMe(
          id,
          attrs);
    }
  }

}
