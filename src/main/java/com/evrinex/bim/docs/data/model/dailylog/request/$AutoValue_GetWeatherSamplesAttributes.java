package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GetWeatherSamplesAttributes extends $$AutoValue_GetWeatherSamplesAttributes {
  $AutoValue_GetWeatherSamplesAttributes(
      String startTime,
      String endTime,
      String provider) {
    super(startTime, endTime, provider);
  }

  /**
   * Handles three string fields; the JSON keys differ from the accessor names, and read and write
   * use the same key for each field.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GetWeatherSamplesAttributes> {

    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<String> locationAdapter;
    private final TypeAdapter<String> providerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      // All three adapters are the same String adapter looked up separately; keeping one per field
      // keeps the read and write code symmetric.
      this.dateAdapter = gson.getAdapter(String.class);
      this.locationAdapter = gson.getAdapter(String.class);
      this.providerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GetWeatherSamplesAttributes object) throws IOException {
      jsonWriter.beginObject();
      // The value of getStartTime() is written under "date" and read back from "date" into
      // startTime.
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.getStartTime());
      jsonWriter.name("location");
      // The value of getEndTime() goes under "location", and read maps "location" back to endTime,
      // so a round trip keeps the value in place.
      locationAdapter.write(jsonWriter, object.getEndTime());
      jsonWriter.name("provider");
      // All three members are written even when null, unlike the labor attributes adapter, which
      // omits nulls.
      providerIdAdapter.write(jsonWriter, object.getProvider());
      jsonWriter.endObject();
    }

    @Override
    public GetWeatherSamplesAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String startTime = null;
      String endTime = null;
      String provider = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        // A null member is skipped, so its field stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "date": {
            String startTimeUpdater = dateAdapter.read(jsonReader);
            startTime = startTimeUpdater;
            continue;
          }
          case "location": {
            // Reading "location" fills endTime, mirroring the write side.
            String endTimeUpdater = locationAdapter.read(jsonReader);
            endTime = endTimeUpdater;
            continue;
          }
          case "provider": {
            String providerUpdater = providerIdAdapter.read(jsonReader);
            provider = providerUpdater;
            continue;
          }
          default: {
            // Keys other than date, location and provider are ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Fields absent from the JSON reach the constructor as null, in the order startTime,
      // endTime, provider.
      return new AutoValue_GetWeatherSamplesAttributes(startTime, endTime, provider);
    }
  }
}
