/*
 * Adds a Gson adapter for the daily log creation body, which wraps a DailyLogEntity under a single
 * "data" key in both directions. write always emits that key, while read tolerates missing, null
 * or extra keys and then builds AutoValue_CreateDailyLogRequestBody.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateDailyLogRequestBody extends $$AutoValue_CreateDailyLogRequestBody {
  $AutoValue_CreateDailyLogRequestBody(
      DailyLogEntity entity) {
    super(entity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogRequestBody> {

    /**
     * The field is named for the JSON key "data", while the getter and the constructor call the
     * same value entity.
     */
    private final TypeAdapter<DailyLogEntity> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(DailyLogEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogRequestBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getEntity());
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      DailyLogEntity entity = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        // Checked before the switch, so no nested adapter is asked to read a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "data": {
            DailyLogEntity entityUpdater = dataAdapter.read(jsonReader);
            entity = entityUpdater;
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so the caller's reader is positioned after this object.
      jsonReader.endObject();
      return new AutoValue_CreateDailyLogRequestBody(entity);
    }
  }
}
