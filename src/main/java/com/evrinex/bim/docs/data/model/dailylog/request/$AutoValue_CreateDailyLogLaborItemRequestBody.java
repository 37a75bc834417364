/*
 * Adds a Gson adapter that maps a labor item request body to and from a JSON object with a single
 * "data" key. The nested value goes to the adapter Gson resolves for LaborWidgetItemEntity. The
 * constructor only forwards the entity to the parent class, and read builds the concrete
 * AutoValue_CreateDailyLogLaborItemRequestBody.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateDailyLogLaborItemRequestBody extends $$AutoValue_CreateDailyLogLaborItemRequestBody {
  $AutoValue_CreateDailyLogLaborItemRequestBody(
      LaborWidgetItemEntity entity) {
    super(entity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogLaborItemRequestBody> {

    private final TypeAdapter<LaborWidgetItemEntity> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Resolved once per adapter instance and reused for every read and write.
      this.dataAdapter = gson.getAdapter(LaborWidgetItemEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogLaborItemRequestBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getEntity());
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogLaborItemRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      LaborWidgetItemEntity entity = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        // A JSON null is consumed and ignored, so "data": null leaves entity at its previous
        // value, which is null if no earlier "data" key was seen.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "data": {
            LaborWidgetItemEntity entityUpdater = dataAdapter.read(jsonReader);
            entity = entityUpdater;
            continue;
          }
          default: {
            // Unknown keys are skipped whole, nested objects and arrays included, which keeps the
            // reader aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateDailyLogLaborItemRequestBody(entity);
    }
  }
}
