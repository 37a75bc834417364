/*
 * Serializes a signature graphic, a pair of type and content strings, to and from JSON using Gson
 * streaming. write leaves out each key whose value is null, so an object with both values null
 * becomes {}. read accepts missing, null and unknown keys alike and passes whatever it found to
 * AutoValue_SignatureGraphic.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_SignatureGraphic extends $$AutoValue_SignatureGraphic {

  $AutoValue_SignatureGraphic(String type, String content) {
    super(type, content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SignatureGraphic> {
    private final TypeAdapter<String> typeAdapter;

    private final TypeAdapter<String> contentAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SignatureGraphic object) throws IOException {
      jsonWriter.beginObject();
      if (object.getType() != null) {
        jsonWriter.name("type");
        this.typeAdapter.write(jsonWriter, object.getType());
      }
      if (object.getContent() != null) {
        jsonWriter.name("content");
        this.contentAdapter.write(jsonWriter, object.getContent());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SignatureGraphic read(JsonReader jsonReader) throws IOException {
      String type = null;
      String content = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String fieldName = jsonReader.nextName();
        // Null values are skipped before the switch, so {"type": null, "content": "x"} gives a
        // null type and content "x".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (fieldName) {
          case "type": {
            type = this.typeAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = this.contentAdapter.read(jsonReader);
            break;
          }
          // Any other key is consumed by skipValue, however deep its value, which keeps the reader
          // aligned on the next name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SignatureGraphic(type, content);
    }
  }
}
