/*
 * Provides the concrete labor-item creation response and its Gson adapter. Writing emits "meta"
 * only when metadata is present and always emits "data". Reading walks the members in any order,
 * sends "meta" and "data" to their nested adapters, skips other members, and passes both values to
 * the constructor.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateDailyLogLaborItemResponse extends AbstractCreateDailyLogLaborItemResponse {

  AutoValue_CreateDailyLogLaborItemResponse(
      PaginationMetadata paginationMetadata,
      LaborWidgetItemEntity itemEntity) {
    super(paginationMetadata, itemEntity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogLaborItemResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<LaborWidgetItemEntity> itemEntityAdapter;

    /**
     * Both nested adapters are resolved once here from the Gson instance passed in, and are reused
     * on every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.itemEntityAdapter = gson.getAdapter(LaborWidgetItemEntity.class);
    }

    @Override
    public void write(JsonWriter writer, CreateDailyLogLaborItemResponse object) throws IOException {
      writer.beginObject();
      PaginationMetadata paginationMetadata = object.getPaginationMetadata();
      if (paginationMetadata != null) {
        writer.name("meta");
        metaAdapter.write(writer, paginationMetadata);
      }
      writer.name("data");
      itemEntityAdapter.write(writer, object.getData());
      writer.endObject();
    }

    @Override
    public CreateDailyLogLaborItemResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      PaginationMetadata paginationMetadata = null;
      LaborWidgetItemEntity itemEntity = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped as if the member were absent, so the local variable keeps its
        // null start value.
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
            itemEntity = itemEntityAdapter.read(reader);
            break;
          }
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // If no non-null "data" member arrived, itemEntity is still null and the superclass
      // constructor throws NullPointerException. For example, {"meta":{...}} alone fails, while
      // {"data":{...}} succeeds with null metadata.
      return new AutoValue_CreateDailyLogLaborItemResponse(
          paginationMetadata,
          itemEntity);
    }
  }

}
