/*
 * Converts ResourceUrns to and from a JSON object with svg and screencapture keys. The value from
 * getUrn() travels under the svg key.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ResourceUrns extends $$AutoValue_ResourceUrns {

  $AutoValue_ResourceUrns(
      String urn,
      String screenCapture) {
    super(urn, screenCapture);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ResourceUrns> {
    private final TypeAdapter<String> svgAdapter;
    private final TypeAdapter<String> screenCaptureAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.svgAdapter = gson.getAdapter(String.class);
      this.screenCaptureAdapter = gson.getAdapter(String.class);
    }

    /**
     * The constructor is positional: the svg value becomes the first argument (urn) and
     * screencapture the second. Null or missing keys leave either value null.
     */
    @Override
    public ResourceUrns read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String svg = null;
      String screencapture = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "svg":
            svg = this.svgAdapter.read(jsonReader);
            break;
          case "screencapture":
            screencapture = this.screenCaptureAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ResourceUrns(svg, screencapture);
    }

    /**
     * Both keys are handed to the writer with no null check, unlike the other writers here. A null
     * value goes to the String adapter as null, and read() turns a JSON null back into null.
     */
    @Override
    public void write(JsonWriter jsonWriter, ResourceUrns object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("svg");
      this.svgAdapter.write(jsonWriter, object.getUrn());
      jsonWriter.name("screencapture");
      this.screenCaptureAdapter.write(jsonWriter, object.getScreenCapture());
      jsonWriter.endObject();
    }
  }

}
