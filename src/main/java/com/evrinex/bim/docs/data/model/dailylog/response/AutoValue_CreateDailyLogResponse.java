/*
 * Provides the concrete daily log creation response and a Gson adapter for three JSON members.
 * "meta", "data" and "included" map onto pagination metadata, one daily log entity and a list of
 * included items. Writing emits them in that order and leaves out "meta" and "included" when they
 * are null. Reading accepts the members in any order, skips unknown or null members, and builds
 * the value through the constructor.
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

final class AutoValue_CreateDailyLogResponse extends AbstractCreateDailyLogResponse {

  AutoValue_CreateDailyLogResponse(
      PaginationMetadata paginationMetadata,
      DailyLogEntity dailyLogs,
      List<IncludedItem> includedItems) {
    super(paginationMetadata, dailyLogs, includedItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<DailyLogEntity> dailyLogsAdapter;
    private final TypeAdapter<List<IncludedItem>> includedItemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.dailyLogsAdapter = gson.getAdapter(DailyLogEntity.class);
      // The list adapter needs an anonymous TypeToken subclass because the element type of
      // List<IncludedItem> would otherwise be erased. With it, Gson can pick the right adapter for
      // each IncludedItem element.
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IncludedItem>>() {});
    }

    @Override
    public void write(JsonWriter writer, CreateDailyLogResponse object) throws IOException {
      writer.beginObject();
      PaginationMetadata paginationMetadata = object.getPaginationMetadata();
      if (paginationMetadata != null) {
        writer.name("meta");
        metaAdapter.write(writer, paginationMetadata);
      }
      writer.name("data");
      dailyLogsAdapter.write(writer, object.getData());
      // Only a null list is left out; an empty list is still written as "included": [].
      List<IncludedItem> includedItems = object.getIncludedItems();
      if (includedItems != null) {
        writer.name("included");
        includedItemsAdapter.write(writer, includedItems);
      }
      writer.endObject();
    }

    @Override
    public CreateDailyLogResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      PaginationMetadata paginationMetadata = null;
      DailyLogEntity dailyLogs = null;
      List<IncludedItem> includedItems = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Null members are consumed and ignored, so {"included":null} gives the same null list as
        // leaving "included" out.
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
      // A response without a non-null "data" member leaves dailyLogs null, and the superclass
      // constructor then throws NullPointerException.
      return new AutoValue_CreateDailyLogResponse(
          paginationMetadata,
          dailyLogs,
          includedItems);
    }
  }

}
