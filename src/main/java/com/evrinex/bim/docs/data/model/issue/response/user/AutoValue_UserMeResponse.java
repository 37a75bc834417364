package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Value class for the top-level response envelope, which holds "data".
 */
final class AutoValue_UserMeResponse extends AbstractUserMeResponse {

  AutoValue_UserMeResponse(
      UserMe data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserMeResponse> {
    private final TypeAdapter<UserMe> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.o(UserMe.class);
    }

    @Override
    public void write(com.google.gson.w.c jsonWriter, UserMeResponse object) throws IOException {
      jsonWriter.l();
      jsonWriter.B("data");
      this.dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.s();
    }

    @Override
    public UserMeResponse read(com.google.gson.w.a jsonReader) throws IOException {
      jsonReader.e();
      UserMe data = null;
      while (jsonReader.y()) {
        String _name = jsonReader.a0();
        // A null or missing "data" leaves data null, and the constructor throws
        // NullPointerException. The key is therefore required.
        if (jsonReader.j0() == com.google.gson.w.b.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (_name) {
          case "data": {
            data = this.dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Envelope keys other than "data" are skipped.
            jsonReader.t0();
          }
        }
      }
      jsonReader.s();
      return new AutoValue_UserMeResponse(
          data);
    }
  }

}
