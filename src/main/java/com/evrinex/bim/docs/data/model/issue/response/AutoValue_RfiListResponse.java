/*
 * Concrete RFI-list response plus a Gson adapter that maps it to a JSON object whose "data" key
 * holds an array of RfiEntity, with optional "meta" and "included" keys beside it. The constructor
 * passes pagination metadata, the entity list and included activities to RfiListResponseValue. The
 * adapter's write and read share the three delegate adapters built once in its constructor.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_RfiListResponse
    extends RfiListResponseValue {

  AutoValue_RfiListResponse(
      PaginationMetadata paginationMetadata,
      List<RfiEntity> data,
      List<IssueIncludedActivity> includedItems) {
    super(paginationMetadata, data, includedItems);
  }

  /**
   * Delegates are fetched per field so nested types are handled by whatever adapters the supplied
   * Gson instance has registered for them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RfiListResponse> {
    private final TypeAdapter<PaginationMetadata> paginationMetadataAdapter;
    private final TypeAdapter<List<RfiEntity>> dataAdapter;
    private final TypeAdapter<List<IssueIncludedActivity>> includedItemsAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.paginationMetadataAdapter = gson.getAdapter(PaginationMetadata.class);
      // A TypeToken is used for both list fields because a plain class literal would lose the
      // element type, leaving Gson unable to build RfiEntity objects from the array.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<RfiEntity>>() {});
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, RfiListResponse object) throws IOException {
      jsonWriter.beginObject();
      // Optional parts are guarded, so a response built without metadata serialises as
      // {"data":[...]} with no "meta" key at all.
      if (object.getPaginationMetadata() != null) {
        jsonWriter.name("meta");
        paginationMetadataAdapter.write(jsonWriter, object.getPaginationMetadata());
      }
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      if (object.getIncludedItems() != null) {
        jsonWriter.name("included");
        includedItemsAdapter.write(jsonWriter, object.getIncludedItems());
      }
      jsonWriter.endObject();
    }

    @Override
    public RfiListResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata paginationMetadata = null;
      List<RfiEntity> data = null;
      List<IssueIncludedActivity> includedItems = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping explicit nulls keeps each local at its initial null, so "included": null and an
        // omitted "included" produce the same object.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // With input {"data":[],"extra":5} the "data" case sets an empty list and "extra" is
        // skipped by the default branch. Metadata and included items stay null, and all three
        // values go to the constructor.
        switch (_name) {
          case "meta": {
            paginationMetadata = paginationMetadataAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          case "included": {
            includedItems = includedItemsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Closes the object opened at the start of read, which the reader requires before the caller
      // can continue with the enclosing JSON.
      jsonReader.endObject();
      return new AutoValue_RfiListResponse(
          paginationMetadata,
          data,
          includedItems);
    }
  }

}
