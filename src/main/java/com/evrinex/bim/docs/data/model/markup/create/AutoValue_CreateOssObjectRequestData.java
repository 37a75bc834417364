/*
 * Maps the OSS-object request data, a single "type" string, to and from a JSON object. read keeps
 * the last non-null "type" value and ignores everything else. write emits "type" unconditionally.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectRequestData extends $AutoValue_CreateOssObjectRequestData {

  AutoValue_CreateOssObjectRequestData(
      String type) {
    super(type);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<CreateOssObjectRequestData> {

    private final TypeAdapter<String> typeAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The String adapter is fetched once and reused for each call.
      typeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public CreateOssObjectRequestData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      String type = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        if (jsonReader.peek() == JsonToken.NULL) {
          // A "type": null member is consumed but not assigned, so the result is the same as when
          // the key is missing.
          jsonReader.skipValue();
          continue;
        }

        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members, including nested objects or arrays, are skipped whole by skipValue,
            // which keeps the reader aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Receives null when no non-null "type" was present.
      return new AutoValue_CreateOssObjectRequestData(
          type);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateOssObjectRequestData object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("type");
      // No null check, so the key is always named and the getter's value goes straight to the
      // String adapter.
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.endObject();
    }
  }

}
