/*
 * Converts UpdateDailyLogActionData to and from a JSON object with container_id, daily_log_id and
 * data members. This adapter uses the snake_case key "daily_log_id", while the labor item, note
 * and weather adapters use "dailyLogId", so JSON shaped for one of those actions loses the id when
 * read here. The third property arrives as the constructor parameter data and is written from
 * getNote under the key "data".
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogActionData extends $$AutoValue_UpdateDailyLogActionData {

  $AutoValue_UpdateDailyLogActionData(
      final String containerId,
      final String dailyLogId,
      final String data) {
    super(containerId, dailyLogId, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> dataAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateDailyLogActionData read(final JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      // initialize objects
      String containerId = null;
      String dailyLogId = null;
      // data holds whatever string the data key carries; read does not parse it any further.
      String data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          // The snake_case key is used here and in write, so the two directions agree with each
          // other.
          case "daily_log_id": {
            dailyLogId = this.dailyLogIdAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = this.dataAdapter.read(jsonReader);
            break;
          }

          default: {
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      return new AutoValue_UpdateDailyLogActionData(containerId, dailyLogId, data);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UpdateDailyLogActionData object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("daily_log_id");
      this.dailyLogIdAdapter.write(jsonWriter, object.getDailyLogId());
      jsonWriter.name("data");
      // The data key is filled from getNote on write and fed to the constructor's third argument
      // on read. Changing one end without the other breaks the round trip for this value.
      this.dataAdapter.write(jsonWriter, object.getNote());
      jsonWriter.endObject();
    }
  }
}
