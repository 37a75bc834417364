/*
 * Concrete field error plus its Gson adapter. BimFieldError.typeAdapter hands out a
 * GsonTypeAdapter, which reads a JSON object into a new AutoValue_BimFieldError and writes one
 * back as an object with keys status, code and detail. Because the constructor requires all three
 * strings, reading JSON that lacks any of them fails.
 */
package com.evrinex.bim.docs.data.model.error;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BimFieldError extends AbstractBimFieldError {

  AutoValue_BimFieldError(
      String status,
      String code,
      String detail) {
    super(status, code, detail);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BimFieldError> {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> detailAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.codeAdapter = gson.getAdapter(String.class);
      this.detailAdapter = gson.getAdapter(String.class);
    }

    @Override
    public BimFieldError read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String readStatus = null;
      String readCode = null;
      String readDetail = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the local at null, the same as an absent key; for example
        // {"status":null,"code":"c","detail":"d"} ends in the constructor's NullPointerException
        // "Null status".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            readStatus = this.statusAdapter.read(jsonReader);
            break;
          }
          case "code": {
            readCode = this.codeAdapter.read(jsonReader);
            break;
          }
          case "detail": {
            readDetail = this.detailAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than the three are consumed and ignored, so extra fields do not break
            // parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BimFieldError(readStatus, readCode, readDetail);
    }

    @Override
    public void write(JsonWriter jsonWriter, BimFieldError object) throws IOException {
      // Writes all three keys every time, since none of them can be null.
      jsonWriter.beginObject();
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("code");
      this.codeAdapter.write(jsonWriter, object.getCode());
      jsonWriter.name("detail");
      this.detailAdapter.write(jsonWriter, object.getDetail());
      jsonWriter.endObject();
    }
  }
}
