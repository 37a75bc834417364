/*
 * Provides the concrete weather data value and a Gson adapter for an object whose only mapped
 * member is "attributes". Writing always emits "attributes". Reading skips nulls and unknown
 * members, so {"id":"1","attributes":{...}} yields just the attributes. An object without
 * attributes yields null, which is passed to the superclass constructor.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DailyLogWeatherData extends DailyLogWeatherDataValue {

  AutoValue_DailyLogWeatherData(
      WeatherWidgetAttributes attributes) {
    super(attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogWeatherData> {
    private final TypeAdapter<WeatherWidgetAttributes> attrsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.attrsAdapter = gson.getAdapter(WeatherWidgetAttributes.class);
    }

    @Override
    public void write(JsonWriter writer, DailyLogWeatherData object) throws IOException {
      writer.beginObject();
      writer.name("attributes");
      attrsAdapter.write(writer, object.getAttributes());
      writer.endObject();
    }

    @Override
    public DailyLogWeatherData read(JsonReader reader) throws IOException {
      reader.beginObject();
      WeatherWidgetAttributes attributes = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed without being read, so "attributes": null and a missing member
        // both leave attributes null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "attributes": {
            attributes = attrsAdapter.read(reader);
            break;
          }
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_DailyLogWeatherData(
          attributes);
    }
  }

}
