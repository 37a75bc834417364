/*
 * Gives PaginationPage a Gson adapter for four optional integers: offset, limit, total and
 * totalResults. Each one is written only when non-null and read back under the same key. Null or
 * absent keys leave the value null and unknown keys are skipped, so a round trip keeps nulls as
 * nulls. Keys match the property names, camelCase "totalResults" included, unlike the snake_case
 * "record_count" used for pagination metadata.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PaginationPage extends PaginationPageData {
  AutoValue_PaginationPage(Integer offset, Integer limit, Integer total, Integer totalResults) {
    super(offset, limit, total, totalResults);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PaginationPage> {
    private final TypeAdapter<Integer> offsetAdapter;
    private final TypeAdapter<Integer> limitAdapter;
    private final TypeAdapter<Integer> totalAdapter;
    private final TypeAdapter<Integer> totalResultsAdapter;

    /**
     * All four properties are Integer, so each adapter is the same Gson Integer lookup. The
     * separate fields only mirror the properties.
     */
    public GsonTypeAdapter(Gson gson) {
      this.offsetAdapter = gson.getAdapter(Integer.class);
      this.limitAdapter = gson.getAdapter(Integer.class);
      this.totalAdapter = gson.getAdapter(Integer.class);
      this.totalResultsAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PaginationPage object) throws IOException {
      jsonWriter.beginObject();
      if (object.getOffset() != null) {
        jsonWriter.name("offset");
        offsetAdapter.write(jsonWriter, object.getOffset());
      }
      if (object.getLimit() != null) {
        jsonWriter.name("limit");
        limitAdapter.write(jsonWriter, object.getLimit());
      }
      if (object.getTotal() != null) {
        jsonWriter.name("total");
        totalAdapter.write(jsonWriter, object.getTotal());
      }
      if (object.getTotalResults() != null) {
        // The key is camelCase. A payload that spells it "total_results" falls into the default
        // branch and leaves totalResults null.
        jsonWriter.name("totalResults");
        totalResultsAdapter.write(jsonWriter, object.getTotalResults());
      }
      jsonWriter.endObject();
    }

    @Override
    public PaginationPage read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer offset = null;
      Integer limit = null;
      Integer total = null;
      Integer totalResults = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "offset": {
            offset = this.offsetAdapter.read(jsonReader);
            break;
          }
          case "limit": {
            limit = this.limitAdapter.read(jsonReader);
            break;
          }
          case "total": {
            total = this.totalAdapter.read(jsonReader);
            break;
          }
          case "totalResults": {
            totalResults = this.totalResultsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Reading {"offset":20,"limit":10} yields offset 20, limit 10, and null total and
      // totalResults. Nothing here checks the values against each other.
      return new AutoValue_PaginationPage(offset, limit, total, totalResults);
    }
  }
}
