/*
 * Represents an attachment that carries no fields in JSON. read consumes every member of the
 * object, discards it and returns a new empty value. write emits an empty object.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LmvMarkupAttachment extends MarkupAttachmentValue {

  @SuppressWarnings("unused")
  public static final class GsonTypeAdapter extends TypeAdapter<MarkupAttachmentValue> {


    /**
     * The Gson argument is unused because no nested adapters are needed.
     */
    public GsonTypeAdapter(Gson gson) {
    }

    @Override
    public MarkupAttachmentValue read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        // With only a default branch, every value ends up skipped, so the result is the same
        // whether members are null or not.
        switch (_name) {
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A new instance on each call; input content never affects it.
      return new AutoValue_LmvMarkupAttachment();
    }

    @Override
    public void write(JsonWriter jsonWriter, MarkupAttachmentValue object)
        throws IOException {
      jsonWriter.beginObject();
      // Nothing lies between begin and end, so the output is always the empty object.
      jsonWriter.endObject();
    }
  }

}
