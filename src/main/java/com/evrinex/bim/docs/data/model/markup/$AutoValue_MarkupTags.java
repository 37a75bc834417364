/*
 * Converts MarkupTags to and from a JSON object with the keys resourceEmbed and starting_revision,
 * both read and written as strings, and forwards both values to the parent constructor.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MarkupTags extends $$AutoValue_MarkupTags {

  $AutoValue_MarkupTags(
      String resourceEmbed,
      String startingRevision) {
    super(resourceEmbed, startingRevision);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MarkupTags> {
    private final TypeAdapter<String> resourceEmbedAdapter;
    private final TypeAdapter<String> startingRevisionAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.resourceEmbedAdapter = gson.getAdapter(String.class);
      this.startingRevisionAdapter = gson.getAdapter(String.class);
    }

    /**
     * A key that is missing, null or unknown leaves its value null. For example
     * {"resourceEmbed":"a","x":true} gives resourceEmbed "a" and startingRevision null, and x is
     * discarded.
     */
    @Override
    public MarkupTags read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String resourceEmbed = null;
      String startingRevision = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "resourceEmbed":
            resourceEmbed = this.resourceEmbedAdapter.read(jsonReader);
            break;
          case "starting_revision":
            startingRevision = this.startingRevisionAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_MarkupTags(resourceEmbed, startingRevision);
    }

    /**
     * Omits null values, so a tags value whose two fields are both null is written as an empty
     * object {} rather than as null.
     */
    @Override
    public void write(JsonWriter jsonWriter, MarkupTags object) throws IOException {
      jsonWriter.beginObject();
      if (object.getResourceEmbed() != null) {
        jsonWriter.name("resourceEmbed");
        this.resourceEmbedAdapter.write(jsonWriter, object.getResourceEmbed());
      }
      if (object.getStartingRevision() != null) {
        jsonWriter.name("starting_revision");
        this.startingRevisionAdapter.write(jsonWriter, object.getStartingRevision());
      }
      jsonWriter.endObject();
    }
  }

}
