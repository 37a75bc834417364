/*
 * Converts SyncDailyLogsActionData to and from JSON with container_id, date and include_widgets
 * members. The logDate property is stored under the key "date". includeWidgets is a boxed Boolean,
 * so it can hold null as well as true or false. The read method assembles the three values in any
 * order and builds an AutoValue_SyncDailyLogsActionData; the write method emits all three in a
 * fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncDailyLogsActionData extends $$AutoValue_SyncDailyLogsActionData {

  $AutoValue_SyncDailyLogsActionData(
      final String containerId,
      final String logDate,
      final Boolean includeWidgets) {
    super(containerId, logDate, includeWidgets);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncDailyLogsActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<Boolean> includeWidgetsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dateAdapter = gson.getAdapter(String.class);
      this.includeWidgetsAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public SyncDailyLogsActionData read(final JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      // initialize objects
      String containerId = null;
      String logDate = null;
      // This is boxed, unlike the int widgetType of the widget sync adapter. A missing or null
      // include_widgets therefore stays null instead of becoming false, and the built value can
      // hold that null.
      Boolean includeWidgets = null;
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
          // The "date" key maps to logDate here, in both read and write.
          case "date": {
            logDate = this.dateAdapter.read(jsonReader);
            break;
          }
          case "include_widgets": {
            includeWidgets = this.includeWidgetsAdapter.read(jsonReader);
            break;
          }

          default: {
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      return new AutoValue_SyncDailyLogsActionData(containerId, logDate, includeWidgets);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final SyncDailyLogsActionData object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("date");
      this.dateAdapter.write(jsonWriter, object.getLogDate());
      jsonWriter.name("include_widgets");
      // A null includeWidgets goes to the Boolean adapter as it is. On reading, a JSON null and an
      // absent key both come back as null, so either form round-trips.
      this.includeWidgetsAdapter.write(jsonWriter, object.getIncludeWidgets());
      jsonWriter.endObject();
    }
  }
}
