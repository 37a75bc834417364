/*
 * Concrete stored-object upload result plus a Gson adapter that reads and writes it as
 * MarkupCreateData. Seven values travel through read and write under camelCase JSON keys matching
 * their names: bucket key, object id, object key, sha1, size, content type and location. The
 * adapter fetches one adapter per field from Gson when built and reuses them on each call.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PutOssObjectResponse extends $AutoValue_PutOssObjectResponse {

  /**
   * Passes all seven values straight to the parent constructor; size is a boxed Long, so it can
   * carry null.
   */
  AutoValue_PutOssObjectResponse(
      final String bucketKey,
      final String objectId,
      final String objectKey,
      final String sha1,
      final Long size,
      final String contentType,
      final String location) {
    super(bucketKey, objectId, objectKey, sha1, size, contentType, location);
  }

  /**
   * Typed over MarkupCreateData, so read hands back an AutoValue_PutOssObjectResponse as that
   * type, and write accepts any MarkupCreateData.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MarkupCreateData> {
    private final TypeAdapter<String> bucketKeyAdapter;
    private final TypeAdapter<String> objectIdAdapter;
    private final TypeAdapter<String> objectKeyAdapter;
    private final TypeAdapter<String> sha1Adapter;
    private final TypeAdapter<Long> sizeAdapter;
    private final TypeAdapter<String> contentTypeAdapter;
    private final TypeAdapter<String> locationAdapter;

    /**
     * Each field gets its own adapter field even where the type repeats; size uses the Long
     * adapter, which reads a JSON number into a boxed Long.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.bucketKeyAdapter = gson.getAdapter(String.class);
      this.objectIdAdapter = gson.getAdapter(String.class);
      this.objectKeyAdapter = gson.getAdapter(String.class);
      this.sha1Adapter = gson.getAdapter(String.class);
      this.sizeAdapter = gson.getAdapter(Long.class);
      this.contentTypeAdapter = gson.getAdapter(String.class);
      this.locationAdapter = gson.getAdapter(String.class);
    }

    @Override
    public MarkupCreateData read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String bucketKey = null;
      String objectId = null;
      String objectKey = null;
      String sha1 = null;
      // All seven start null; a key that is absent or JSON null leaves its value null when it
      // reaches the constructor.
      Long size = null;
      String contentType = null;
      String location = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // JSON nulls leave the field unset
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // Keys are matched exactly and case-sensitively, so a snake_case key such as "bucket_key"
        // falls to default and is skipped.
        switch (_name) {
          case "bucketKey": {
            bucketKey = this.bucketKeyAdapter.read(reader);
            break;
          }
          case "objectId": {
            objectId = this.objectIdAdapter.read(reader);
            break;
          }
          case "objectKey": {
            objectKey = this.objectKeyAdapter.read(reader);
            break;
          }
          case "sha1": {
            sha1 = this.sha1Adapter.read(reader);
            break;
          }
          // A value such as "size": 2048 becomes the Long 2048.
          case "size": {
            size = this.sizeAdapter.read(reader);
            break;
          }
          case "contentType": {
            contentType = this.contentTypeAdapter.read(reader);
            break;
          }
          case "location": {
            location = this.locationAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_PutOssObjectResponse(bucketKey, objectId, objectKey, sha1, size, contentType, location);
    }

    @Override
    public void write(final JsonWriter writer, final MarkupCreateData object) throws IOException {
      // Every key is written even when its getter returns null; whether such a name and null pair
      // appears in the output depends on the writer's serializeNulls setting.
      writer.beginObject();
      writer.name("bucketKey");
      this.bucketKeyAdapter.write(writer, object.getBucketKey());
      writer.name("objectId");
      this.objectIdAdapter.write(writer, object.getObjectId());
      writer.name("objectKey");
      this.objectKeyAdapter.write(writer, object.getObjectKey());
      writer.name("sha1");
      this.sha1Adapter.write(writer, object.getSha1());
      writer.name("size");
      this.sizeAdapter.write(writer, object.getSize());
      writer.name("contentType");
      this.contentTypeAdapter.write(writer, object.getContentType());
      writer.name("location");
      this.locationAdapter.write(writer, object.getLocation());
      writer.endObject();
    }
  }

}
