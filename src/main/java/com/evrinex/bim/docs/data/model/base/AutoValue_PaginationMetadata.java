/*
 * Gives PaginationMetadata a Gson adapter that maps the optional page and record count to the JSON
 * keys "page" and "record_count". Writing skips any null field. Reading leaves a field null when
 * its key is missing or null, so {"record_count":12} yields a null page and a count of 12. Read
 * results are built through this class's constructor, which passes both values to its parent
 * constructor.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PaginationMetadata extends PaginationPageWrapper {
  AutoValue_PaginationMetadata(PaginationPage page, Integer recordCount) {
    super(page, recordCount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PaginationMetadata> {
    private final TypeAdapter<PaginationPage> pageAdapter;
    private final TypeAdapter<Integer> recordCountAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.pageAdapter = gson.getAdapter(PaginationPage.class);
      this.recordCountAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PaginationMetadata object) throws IOException {
      jsonWriter.beginObject();
      if (object.getPagination() != null) {
        jsonWriter.name("page");
        pageAdapter.write(jsonWriter, object.getPagination());
      }
      // The test is for null, not zero, so a count of 0 is still written while an absent count is
      // dropped.
      if (object.getRecordCount() != null) {
        jsonWriter.name("record_count");
        recordCountAdapter.write(jsonWriter, object.getRecordCount());
      }
      jsonWriter.endObject();
    }

    @Override
    public PaginationMetadata read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationPage page = null;
      Integer recordCount = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "page": {
            // The nested page object goes through whatever adapter the given Gson supplies for
            // PaginationPage.
            page = this.pageAdapter.read(jsonReader);
            break;
          }
          case "record_count": {
            recordCount = this.recordCountAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PaginationMetadata(page, recordCount);
    }
  }
}
