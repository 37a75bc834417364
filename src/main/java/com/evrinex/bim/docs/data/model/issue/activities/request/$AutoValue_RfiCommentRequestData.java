/*
 * Converts RfiCommentRequestData to and from a JSON object with "type" and "attributes" members
 * through a Gson TypeAdapter. Reading walks the object's members once, in any order, reads each
 * known name with the adapter Gson holds for its type, and hands both values to the
 * AutoValue_RfiCommentRequestData constructor. Writing always emits the two names in the same
 * order. The abstract class itself only passes its constructor arguments on to its parent.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RfiCommentRequestData extends $$AutoValue_RfiCommentRequestData {

  $AutoValue_RfiCommentRequestData(
      String type,
      RfiCommentRequestDataAttrs attributes) {
    super(type, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RfiCommentRequestData> {

    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<RfiCommentRequestDataAttrs> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(RfiCommentRequestDataAttrs.class);
    }

    @Override
    public RfiCommentRequestData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      RfiCommentRequestDataAttrs attributes = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null is skipped without calling the field's adapter, so the field keeps its null
        // start value; {"type": null} reads the same as a missing "type".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "type": {
            type = this.typeAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attributes = this.attributesAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped so that extra fields in the input do not stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RfiCommentRequestData(type, attributes);
    }

    @Override
    public void write(JsonWriter jsonWriter, RfiCommentRequestData object) throws IOException {
      // Both names are written even when a value is null; whether a null then appears as JSON null
      // or is dropped depends on the JsonWriter's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("type");
      this.typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("attributes");
      this.attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }
  }

}
