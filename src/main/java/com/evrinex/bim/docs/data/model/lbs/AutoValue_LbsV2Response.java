/*
 * Gives LbsV2Response a concrete class and a Gson adapter for a paginated JSON page with the
 * members "pagination" and "results". read gathers both members and hands them to the constructor,
 * which passes them to LbsV2ResponseBase. Because that base requires both values, a page missing
 * either member, or carrying null for it, throws a NullPointerException at the end of read. write
 * maps the accessors back to JSON, with metadata() written as "pagination" and entities() written
 * as "results". The accessor names therefore differ from the wire names.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_LbsV2Response extends LbsV2ResponseBase {

  AutoValue_LbsV2Response(
      PaginationPage pagination,
      List<LbsEntityInsertionOnlyV2> results) {
    super(pagination, results);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsV2Response> {
    private final TypeAdapter<PaginationPage> paginationAdapter;
    private final TypeAdapter<List<LbsEntityInsertionOnlyV2>> resultsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.paginationAdapter = gson.getAdapter(PaginationPage.class);
      // The anonymous TypeToken subclass keeps the generic element type, so Gson builds each list
      // element as an LbsEntityInsertionOnlyV2 rather than as a generic map.
      this.resultsAdapter = gson.getAdapter(new TypeToken<List<LbsEntityInsertionOnlyV2>>() {});
    }

    @Override
    public LbsV2Response read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationPage pagination = null;
      List<LbsEntityInsertionOnlyV2> results = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped and treated the same as a missing member.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "pagination": {
            pagination = this.paginationAdapter.read(jsonReader);
            break;
          }
          case "results": {
            results = this.resultsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Members other than the two expected ones are discarded.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsV2Response(pagination, results);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsV2Response object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("pagination");
      // The pagination data is exposed through metadata(), so this is the value that round-trips
      // to the "pagination" member.
      this.paginationAdapter.write(jsonWriter, object.metadata());
      jsonWriter.name("results");
      this.resultsAdapter.write(jsonWriter, object.entities());
      jsonWriter.endObject();
    }
  }

}
