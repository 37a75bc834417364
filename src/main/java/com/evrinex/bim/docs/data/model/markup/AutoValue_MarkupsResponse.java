/*
 * Converts a paged markup-list response between JSON and MarkupsResponse. read fills the list from
 * "data" and the optional pagination block from "meta", in whatever order the keys arrive, and
 * skips null values and unknown keys. write emits "meta" only when it is present and always emits
 * "data". The list must end up non-null, because MarkupsResponseBase rejects a null list.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_MarkupsResponse extends MarkupsResponseBase {
  AutoValue_MarkupsResponse(
      PaginationMetadata meta,
      List<MarkupEntity> markups) {
    super(meta, markups);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MarkupsResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;

    private final TypeAdapter<List<MarkupEntity>> markupsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = (gson.getAdapter(com.evrinex.bim.docs.data.model.base.PaginationMetadata.class));
      // The anonymous TypeToken subclass keeps the element type, so Gson builds a list adapter
      // that reads each element with the MarkupEntity adapter.
      this.markupsAdapter = gson.getAdapter(new TypeToken<List<MarkupEntity>>() {});
    }

    @Override
    public MarkupsResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      List<MarkupEntity> markups = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves its field null. For "data" that makes the constructor below throw
        // NullPointerException("Null markups"), while a null "meta" is accepted.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            markups = this.markupsAdapter.read(jsonReader);
            break;
          }
          case "meta": {
            meta = this.metaAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MarkupsResponse(meta, markups);
    }

    @Override
    public void write(JsonWriter jsonWriter, MarkupsResponse object) throws IOException {
      jsonWriter.beginObject();
      if (object.getPaginationMetadata() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.getPaginationMetadata());
      }
      jsonWriter.name("data");
      markupsAdapter.write(jsonWriter, object.getMarkups());
      jsonWriter.endObject();
    }
  }
}
