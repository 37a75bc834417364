/*
 * Reads the OSS-object creation response, keeping only its "data" member as an
 * OssObjectResponseDataValue, and writes it back as a one-key object. The nested value goes
 * through whatever adapter the Gson instance supplies for that type. All other top-level members
 * and a JSON null "data" are skipped on read.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectResponse extends $AutoValue_CreateOssObjectResponse {

  AutoValue_CreateOssObjectResponse(
      OssObjectResponseDataValue data) {
    super(data);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateOssObjectResponseEnvelope> {

    private final TypeAdapter<OssObjectResponseDataValue> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Looked up once per adapter instance; read and write share it.
      dataAdapter = gson.getAdapter(OssObjectResponseDataValue.class);
    }

    @Override
    public CreateOssObjectResponseEnvelope read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      OssObjectResponseDataValue data = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        if (jsonReader.peek() == JsonToken.NULL) {
          // A null "data" is consumed and not assigned, leaving the local null.
          jsonReader.skipValue();
          continue;
        }

        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any extra top-level member is skipped whole, so unknown keys do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Passes the last non-null "data" value seen, or null.
      return new AutoValue_CreateOssObjectResponse(
          data);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateOssObjectResponseEnvelope object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      // Written without a null check; the delegate decides how a null is rendered.
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }
  }

}
