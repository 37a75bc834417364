/*
 * Maps RfiCommentRequestDataAttrs to and from a JSON object whose members are "body", "created_at"
 * and "rfi_id", using a Gson TypeAdapter. The adapter takes one String adapter per field from the
 * same Gson in its constructor. read fills three locals from whichever names appear and builds
 * AutoValue_RfiCommentRequestDataAttrs. write always emits all three names in that fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RfiCommentRequestDataAttrs extends $$AutoValue_RfiCommentRequestDataAttrs {

  $AutoValue_RfiCommentRequestDataAttrs(
      String body,
      String createdAt,
      String rfiId) {
    super(body, createdAt, rfiId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RfiCommentRequestDataAttrs> {

    private final TypeAdapter<String> bodyAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> rfiIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.bodyAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.rfiIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public RfiCommentRequestDataAttrs read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String body = null;
      String createdAt = null;
      String rfiId = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A null value leaves the field null without reaching the String adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "body": {
            body = this.bodyAdapter.read(jsonReader);
            break;
          }
          // The JSON names are snake_case while the Java fields are camelCase; the names matched
          // here must stay the same as the ones write emits, or a written object would not read
          // back.
          case "created_at": {
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          }
          case "rfi_id": {
            rfiId = this.rfiIdAdapter.read(jsonReader);
            break;
          }
          // Unknown names are skipped, and any name missing from the input leaves its field null.
          // For example, {"body":"x"} gives body "x" with createdAt and rfiId null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RfiCommentRequestDataAttrs(body, createdAt, rfiId);
    }

    @Override
    public void write(JsonWriter jsonWriter, RfiCommentRequestDataAttrs object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("body");
      this.bodyAdapter.write(jsonWriter, object.getBody());
      jsonWriter.name("created_at");
      this.createdAtAdapter.write(jsonWriter, object.getCreatedAt());
      jsonWriter.name("rfi_id");
      this.rfiIdAdapter.write(jsonWriter, object.getRfiId());
      jsonWriter.endObject();
    }
  }

}
