/*
 * Maps a signature error between JSON and its value type. The read method collects the optional
 * "status", "code" and "title" members of one JSON object, ignoring nulls and unknown keys, and
 * passes them to the concrete value class constructor. The write method emits all three keys back,
 * one per accessor.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_SignatureError extends $$AutoValue_SignatureError {

  $AutoValue_SignatureError(
      String status,
      Integer code,
      String title) {
    super(status, code, title);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SignatureError> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<Integer> codeAdapter;
    private final TypeAdapter<String> titleAdapter;

    public GsonTypeAdapter(Gson gson) {
      statusAdapter = gson.getAdapter(String.class);
      codeAdapter = gson.getAdapter(Integer.class);
      titleAdapter = gson.getAdapter(String.class);
    }

    @Override
    public SignatureError read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      Integer code = null;
      String title = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, so no delegate adapter is ever asked to read
        // a JSON null.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "code": {
            // The code goes through Gson's Integer adapter. A member that is not a number fitting
            // an int makes the whole read fail with an exception, not store a partial result.
            code = codeAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys missing from the JSON reach the constructor as null; for example, {"code":404} yields
      // code 404 with status and title null.
      return new AutoValue_SignatureError(
          status,
          code,
          title);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, SignatureError object) throws IOException {
      jsonWriter.beginObject();
      // The accessors getStatus(), getCode() and getTitle() feed "status", "code" and "title" in that order, matching
      // the constructor order.
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.getCode());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.endObject();
    }
  }

}
