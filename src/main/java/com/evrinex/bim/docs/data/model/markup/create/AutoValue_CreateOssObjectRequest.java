/*
 * Serialises the OSS-object creation request as a one-key object under "data" and reads it back.
 * read accepts only the "data" key and hands its value to the Gson-supplied adapter for
 * CreateOssObjectRequestData. It skips other keys and JSON nulls. write always emits that one key
 * with the getter's value.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectRequest extends $AutoValue_CreateOssObjectRequest {

  AutoValue_CreateOssObjectRequest(
      CreateOssObjectRequestData data) {
    super(data);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateOssObjectRequestEnvelope> {

    private final TypeAdapter<CreateOssObjectRequestData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Resolved once at construction and reused for every read and write.
      dataAdapter = gson.getAdapter(CreateOssObjectRequestData.class);
    }

    @Override
    public CreateOssObjectRequestEnvelope read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      CreateOssObjectRequestData data = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        if (jsonReader.peek() == JsonToken.NULL) {
          // A JSON null is consumed and ignored, so the result matches the case where "data" is
          // missing.
          jsonReader.skipValue();
          continue;
        }

        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised members are consumed whole, so the loop stays aligned on member names.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built from the last non-null "data" value seen, or from null if there was none.
      return new AutoValue_CreateOssObjectRequest(
          data);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateOssObjectRequestEnvelope object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }
  }

}
