/*
 * Builds ChecklistListResponse values and maps them to a JSON object with "meta" pagination data,
 * a "data" array of ChecklistEntity2 and an optional "included" array of IncludedItem. The nested
 * adapter fetches its three delegate adapters from Gson once, using TypeTokens for the two lists.
 * write emits "meta" and "included" only when they are non-null but always names "data". read
 * fills locals from known keys in any order before building one AutoValue_ChecklistListResponse.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistListResponse extends ChecklistListResponse {

  /**
   * Stores metadata, the checklist list and the included list through the superclass; any of them
   * may be null.
   */
  AutoValue_ChecklistListResponse(
      PaginationMetadata paginationMetadata,
      List<ChecklistEntity2> data,
      List<IncludedItem> included) {
    super(
        paginationMetadata,
        data,
        included);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistListResponse2> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<ChecklistEntity2>> checklistListAdapter;
    private final TypeAdapter<List<IncludedItem>> includedItemsAdapter;
    /**
     * The TypeTokens keep the element types, so list entries go through the ChecklistEntity2 and
     * IncludedItem adapters of the same Gson instance.
     */
    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.checklistListAdapter = gson.getAdapter(new TypeToken<List<ChecklistEntity2>>() {});
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IncludedItem>>() {});
    }
    @Override
    public void write(JsonWriter jsonWriter, ChecklistListResponse2 object) throws IOException {
      jsonWriter.beginObject();
      if (object.getPaginationMetadata() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.getPaginationMetadata());
      }
      // Output order is meta, data, included; read does not depend on this order.
      jsonWriter.name("data");
      checklistListAdapter.write(jsonWriter, object.getData());
      if (object.getIncluded() != null) {
        jsonWriter.name("included");
        includedItemsAdapter.write(jsonWriter, object.getIncluded());
      }
      jsonWriter.endObject();
    }
    @Override
    public ChecklistListResponse2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata paginationMetadata = null;
      List<ChecklistEntity2> data = null;
      List<IncludedItem> included = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are skipped, and with duplicate keys the last non-null value wins: "data":[a]
        // followed by "data":[b] keeps [b].
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            paginationMetadata = metaAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = checklistListAdapter.read(jsonReader);
            break;
          }
          // A response without "included" reads as a null list, not an empty one, so callers must
          // null-check getIncluded.
          case "included": {
            included = includedItemsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Each argument is null when its key never carried a non-null value.
      return new AutoValue_ChecklistListResponse(
          paginationMetadata,
          data,
          included);
    }
  }

}
