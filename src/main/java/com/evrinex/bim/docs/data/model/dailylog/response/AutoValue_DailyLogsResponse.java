/*
 * Provides the concrete paged daily log list response and a Gson adapter for its "meta", "data"
 * and "included" envelope. These hold optional pagination metadata, a list of daily log entities
 * and an optional list of included items. Writing emits them in that order, always writes "data",
 * and leaves out "meta" and "included" when they are null. Reading takes members in any order,
 * ignores null or unknown ones, and passes whatever it collected, nulls included, to the
 * superclass constructor.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_DailyLogsResponse extends DailyLogsResponseValue {

  AutoValue_DailyLogsResponse(
      PaginationMetadata paginationMetadata,
      List<DailyLogEntity> dailyLogs,
      List<IncludedItem> includedItems) {
    super(paginationMetadata, dailyLogs, includedItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogsResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<DailyLogEntity>> dailyLogsAdapter;
    private final TypeAdapter<List<IncludedItem>> includedItemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // Both list adapters use anonymous TypeToken subclasses so Gson sees the full generic type
      // and applies the element adapter to each entry.
      this.dailyLogsAdapter = gson.getAdapter(new TypeToken<List<DailyLogEntity>>() {});
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IncludedItem>>() {});
    }

    @Override
    public void write(JsonWriter writer, DailyLogsResponse object) throws IOException {
      writer.beginObject();
      PaginationMetadata paginationMetadata = object.getPaginationMetadata();
      if (paginationMetadata != null) {
        writer.name("meta");
        metaAdapter.write(writer, paginationMetadata);
      }
      writer.name("data");
      // The list is taken from getDailyLogs, even though its JSON name is "data".
      dailyLogsAdapter.write(writer, object.getDailyLogs());
      List<IncludedItem> includedItems = object.getIncludedItems();
      if (includedItems != null) {
        writer.name("included");
        includedItemsAdapter.write(writer, includedItems);
      }
      writer.endObject();
    }

    @Override
    public DailyLogsResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      PaginationMetadata paginationMetadata = null;
      List<DailyLogEntity> dailyLogs = null;
      List<IncludedItem> includedItems = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Because nulls are skipped, "data": null leaves dailyLogs null rather than making an
        // empty list.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            paginationMetadata = metaAdapter.read(reader);
            break;
          }
          case "data": {
            dailyLogs = dailyLogsAdapter.read(reader);
            break;
          }
          case "included": {
            includedItems = includedItemsAdapter.read(reader);
            break;
          }
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // For example, {"data":[]} gives an empty log list with null metadata and null included
      // items.
      return new AutoValue_DailyLogsResponse(
          paginationMetadata,
          dailyLogs,
          includedItems);
    }
  }

}
