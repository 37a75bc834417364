/*
 * Concrete point response plus a Gson adapter that maps it to and from a JSON object with the keys
 * "meta", "data" and "included". The constructor passes all three parts to PointResponseValue. The
 * nested adapter looks up one delegate adapter per part from the Gson instance once. After that,
 * write emits the keys in a fixed order, and read accepts them in any order before it builds a new
 * instance.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PointResponse
    extends PointResponseValue {

  AutoValue_PointResponse(
      PaginationMetadata paginationMetadata,
      PointEntity data,
      List<IssueIncludedActivity> includedItems) {
    super(paginationMetadata, data, includedItems);
  }

  /**
   * Holds one delegate adapter per field. They are resolved in the constructor, so every read and
   * write reuses them instead of asking Gson again.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PointResponse> {
    private final TypeAdapter<PaginationMetadata> paginationMetadataAdapter;
    private final TypeAdapter<PointEntity> dataAdapter;
    private final TypeAdapter<List<IssueIncludedActivity>> includedItemsAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.paginationMetadataAdapter = gson.getAdapter(PaginationMetadata.class);
      this.dataAdapter = gson.getAdapter(PointEntity.class);
      // The anonymous TypeToken subclass keeps the list's element type at runtime, so Gson
      // supplies an adapter for IssueIncludedActivity elements rather than for a raw List.
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, PointResponse object) throws IOException {
      jsonWriter.beginObject();
      // Null metadata and null included items drop their keys entirely, but "data" is written on
      // every call. Output therefore has between one and three keys.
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
    public PointResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata paginationMetadata = null;
      PointEntity data = null;
      List<IssueIncludedActivity> includedItems = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so "meta": null reads the same as a missing "meta"
        // key and leaves the local variable at null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
        // occurrence wins, and unrecognised keys fall to the default branch and are skipped whole.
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
      // This call is only reached once hasNext reports the closing brace. It consumes that brace
      // so the caller's reader is positioned after this object.
      jsonReader.endObject();
      return new AutoValue_PointResponse(
          paginationMetadata,
          data,
          includedItems);
    }
  }

}
