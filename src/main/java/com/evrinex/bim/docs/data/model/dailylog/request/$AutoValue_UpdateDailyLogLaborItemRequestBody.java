/*
 * Adds a Gson adapter for the outer body of a labor item update, which wraps
 * UpdateDailyLogLaborItemData under one "data" key. It is the top of the chain: the body, then
 * data with id and attributes, then the single attribute fields, each level handing the next to
 * the adapter Gson supplies.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogLaborItemRequestBody extends $$AutoValue_UpdateDailyLogLaborItemRequestBody {
  $AutoValue_UpdateDailyLogLaborItemRequestBody(
      UpdateDailyLogLaborItemData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogLaborItemRequestBody> {

    private final TypeAdapter<UpdateDailyLogLaborItemData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(UpdateDailyLogLaborItemData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogLaborItemRequestBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      // Whatever adapter Gson returns for UpdateDailyLogLaborItemData decides how the inner object
      // looks.
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogLaborItemRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      UpdateDailyLogLaborItemData data = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          // skipValue consumes the null literal; without it the next nextName call would fail on
          // the unread value.
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "data": {
            UpdateDailyLogLaborItemData dataUpdater = dataAdapter.read(jsonReader);
            data = dataUpdater;
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UpdateDailyLogLaborItemRequestBody(data);
    }
  }
}
