package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_SignatureGraphic extends $$AutoValue_SignatureGraphic {

  $AutoValue_SignatureGraphic(String thumbnailUrl, String url) {
    super(thumbnailUrl, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SignatureGraphic> {
    /**
     * Both adapters are the same String adapter; the separate fields only match the two JSON keys.
     */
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
      // The thumbnail URL is stored under the key "type" and the URL under "content"; read maps
      // them back the same way.
      if (object.getThumbnailUrl() != null) {
        jsonWriter.name("type");
        this.typeAdapter.write(jsonWriter, object.getThumbnailUrl());
      }
      if (object.getUrl() != null) {
        jsonWriter.name("content");
        this.contentAdapter.write(jsonWriter, object.getUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SignatureGraphic read(JsonReader jsonReader) throws IOException {
      String thumbnailUrl = null;
      String url = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String fieldName = jsonReader.nextName();
        // A null "type" or "content" is skipped, so the matching value stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (fieldName) {
          case "type": {
            thumbnailUrl = this.typeAdapter.read(jsonReader);
            break;
          }
          case "content": {
            url = this.contentAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // An empty object yields an instance with both values null.
      return new AutoValue_SignatureGraphic(thumbnailUrl, url);
    }
  }
}
