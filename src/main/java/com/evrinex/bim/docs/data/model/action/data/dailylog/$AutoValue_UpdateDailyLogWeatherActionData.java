/*
 * Converts UpdateDailyLogWeatherActionData to and from JSON with container_id, dailyLogId,
 * widgetId and requestDataJson members. The fourth property is carried as a single string under
 * requestDataJson and written from getWeather. The adapter neither parses nor validates that
 * string, so JSON text placed in it is written as an escaped string value, not as a nested object.
 * The read method builds an AutoValue_UpdateDailyLogWeatherActionData in constructor order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogWeatherActionData extends $$AutoValue_UpdateDailyLogWeatherActionData {

  $AutoValue_UpdateDailyLogWeatherActionData(
      final String containerId,
      final String dailyLogId,
      final String widgetId,
      final String requestDataJson) {
    super(containerId, dailyLogId, widgetId, requestDataJson);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogWeatherActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    /**
     * requestDataJsonAdapter is a plain String adapter, so it handles string tokens, not objects.
     */
    private final TypeAdapter<String> requestDataJsonAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.requestDataJsonAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateDailyLogWeatherActionData read(final JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      // initialize objects
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      String requestDataJson = null;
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
          case "dailyLogId": {
            dailyLogId = this.dailyLogIdAdapter.read(jsonReader);
            break;
          }
          case "widgetId": {
            widgetId = this.widgetIdAdapter.read(jsonReader);
            break;
          }
          // A string value is taken as is. If the key holds a JSON object instead, Gson's built-in
          // String adapter throws IllegalStateException, so read fails rather than capturing the
          // object.
          case "requestDataJson": {
            requestDataJson = this.requestDataJsonAdapter.read(jsonReader);
            break;
          }

          // Keys this adapter does not know are skipped with their value.
          default: {
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      return new AutoValue_UpdateDailyLogWeatherActionData(containerId, dailyLogId,
          widgetId, requestDataJson);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UpdateDailyLogWeatherActionData object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("dailyLogId");
      this.dailyLogIdAdapter.write(jsonWriter, object.getDailyLogId());
      jsonWriter.name("widgetId");
      this.widgetIdAdapter.write(jsonWriter, object.getWidgetId());
      jsonWriter.name("requestDataJson");
      // The string from getWeather goes out under requestDataJson, the same key read uses for the
      // constructor's fourth argument, so the value round-trips.
      this.requestDataJsonAdapter.write(jsonWriter, object.getWeather());
      jsonWriter.endObject();
    }
  }
}
