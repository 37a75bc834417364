/*
 * Concrete single-RFI response plus a Gson adapter for a JSON object with a "data" key holding one
 * RfiEntity and an optional "included" array. Unlike the point and list responses, there is no
 * metadata part. The adapter's constructor resolves two delegates, write emits "data" and then
 * "included" when present, and read collects both before calling the two-argument constructor.
 */
package com.evrinex.bim.docs.data.model.issue.response;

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

final class AutoValue_RfiResponse
    extends RfiResponseValue {

  AutoValue_RfiResponse(
      RfiEntity data,
      List<IssueIncludedActivity> includedItems) {
    super(data, includedItems);
  }

  /**
   * Both delegate adapters are final and set once, so a single adapter instance serves every read
   * and write made with it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RfiResponse> {
    private final TypeAdapter<RfiEntity> dataAdapter;
    private final TypeAdapter<List<IssueIncludedActivity>> includedItemsAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(RfiEntity.class);
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, RfiResponse object) throws IOException {
      // Only two keys exist in this shape: "data" is written unconditionally, and "included"
      // appears only when the list is non-null.
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      if (object.getIncludedItems() != null) {
        jsonWriter.name("included");
        includedItemsAdapter.write(jsonWriter, object.getIncludedItems());
      }
      jsonWriter.endObject();
    }

    @Override
    public RfiResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      RfiEntity data = null;
      List<IssueIncludedActivity> includedItems = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is treated as absent, so the matching local stays null rather than
        // being handed to a delegate adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Repeated keys overwrite earlier values, so the last occurrence of "data" or "included"
        // is the one kept.
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          case "included": {
            includedItems = includedItemsAdapter.read(jsonReader);
            break;
          }
          // Any "meta" key in the input also lands here and is discarded, because this response
          // shape stores no metadata.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RfiResponse(
          data,
          includedItems);
    }
  }

}
