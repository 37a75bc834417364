/*
 * Maps the attributes of a created OSS object, a "urn" and a "bucket_key" string, to and from
 * JSON. read fills the two locals from the known keys, skipping JSON nulls and other keys, and
 * then builds the value. write emits both keys unconditionally, in the order urn then bucket_key.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectResponseAttributes extends
    $AutoValue_CreateOssObjectResponseAttributes {

  /**
   * Both parameters are String, so every call must pass the urn first and the bucket key second; a
   * swap would still compile.
   */
  AutoValue_CreateOssObjectResponseAttributes(
      String urn,
      String bucketKey) {
    super(
        urn,
        bucketKey);
  }

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<OssObjectAttributesValue> {

    private final TypeAdapter<String> urnAdapter;

    private final TypeAdapter<String> bucketKeyAdapter;

    public GsonTypeAdapter(Gson gson) {
      urnAdapter = gson.getAdapter(String.class);
      bucketKeyAdapter = gson.getAdapter(String.class);
    }

    @Override
    public OssObjectAttributesValue read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      String urn = null;
      String bucketKey = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        if (jsonReader.peek() == JsonToken.NULL) {
          // A JSON null is consumed without assignment, so that field stays null, as if the key
          // were absent.
          jsonReader.skipValue();
          continue;
        }

        switch (_name) {
          case "urn": {
            urn = urnAdapter.read(jsonReader);
            break;
          }
          // The JSON key is snake_case while the accessor is getBucketKey. write uses the same
          // key, so its output reads back.
          case "bucket_key": {
            bucketKey = bucketKeyAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The loop ends only when hasNext reports the closing brace, which endObject then consumes.
      jsonReader.endObject();
      return new AutoValue_CreateOssObjectResponseAttributes(
          urn,
          bucketKey);
    }

    @Override
    public void write(JsonWriter jsonWriter, OssObjectAttributesValue object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("urn");
      urnAdapter.write(jsonWriter, object.getUrn());
      // Written even when the value is null; no key is omitted here.
      jsonWriter.name("bucket_key");
      bucketKeyAdapter.write(jsonWriter, object.getBucketKey());
      jsonWriter.endObject();
    }
  }

}
