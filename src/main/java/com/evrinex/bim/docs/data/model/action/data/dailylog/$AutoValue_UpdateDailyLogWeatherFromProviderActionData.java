/*
 * Turns an UpdateDailyLogWeatherFromProviderActionData into JSON and back with Gson. The abstract
 * class only passes its five string fields up to its parent. The nested GsonTypeAdapter writes
 * those fields as one JSON object and reads such an object back into a new
 * AutoValue_UpdateDailyLogWeatherFromProviderActionData. Both sides use the same five keys, so a
 * written object reads back with equal values.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogWeatherFromProviderActionData extends $$AutoValue_UpdateDailyLogWeatherFromProviderActionData {

  $AutoValue_UpdateDailyLogWeatherFromProviderActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String date,
      String location) {
    super(containerId, dailyLogId, widgetId, date, location);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogWeatherFromProviderActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<String> locationAdapter;

    /**
     * Looks up Gson's String adapter once per field when the adapter is built, so read and write
     * reuse them instead of asking Gson on every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.dateAdapter = gson.getAdapter(String.class);
      this.locationAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogWeatherFromProviderActionData object) throws IOException {
      // Keys mix styles: "container_id" is snake case and the rest are camelCase. Renaming a key
      // here without the matching case in read breaks the round trip.
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("dailyLogId");
      dailyLogIdAdapter.write(jsonWriter, object.getDailyLogId());
      jsonWriter.name("widgetId");
      widgetIdAdapter.write(jsonWriter, object.getWidgetId());
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.getDate());
      jsonWriter.name("location");
      locationAdapter.write(jsonWriter, object.getLocation());
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogWeatherFromProviderActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      String date = null;
      String location = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit JSON null is consumed and leaves that local at null, so a null value and a
        // missing key give the same result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "dailyLogId": {
            dailyLogId = dailyLogIdAdapter.read(jsonReader);
            break;
          }
          case "widgetId": {
            widgetId = widgetIdAdapter.read(jsonReader);
            break;
          }
          case "date": {
            date = dateAdapter.read(jsonReader);
            break;
          }
          case "location": {
            location = locationAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, nested or not, so extra fields do not
          // stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any of the five keys that was absent or null reaches the constructor as null.
      return new AutoValue_UpdateDailyLogWeatherFromProviderActionData(
          containerId,
          dailyLogId,
          widgetId,
          date,
          location);
    }

  }

}
