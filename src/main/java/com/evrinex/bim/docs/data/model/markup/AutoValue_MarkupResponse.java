/*
 * Converts the single-markup response between JSON and MarkupResponse. read takes the markup from
 * the "data" field through Gson's MarkupEntity adapter, and write puts it back under the same key.
 * A read only succeeds when "data" holds a value, because the constructor passes the markup to
 * MarkupResponseBase, which rejects null.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MarkupResponse extends MarkupResponseBase {
  AutoValue_MarkupResponse(
      MarkupEntity markup) {
    super(markup);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MarkupResponse> {
    private final TypeAdapter<MarkupEntity> markupAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.markupAdapter = (gson.getAdapter(com.evrinex.bim.docs.data.model.markup.MarkupEntity.class));
    }

    @Override
    public MarkupResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      MarkupEntity markup = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped the same way as an absent field, so "data": null leaves markup
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            markup = this.markupAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If "data" was missing or null, this throws NullPointerException("Null markup") from
      // MarkupResponseBase.
      return new AutoValue_MarkupResponse(markup);
    }

    @Override
    public void write(JsonWriter jsonWriter, MarkupResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      markupAdapter.write(jsonWriter, object.getMarkup());
      jsonWriter.endObject();
    }
  }
}
