/*
 * Provides the concrete weather response and a Gson adapter that nests one weather data object
 * under "data". The inner object goes to the adapter Gson supplies for DailyLogWeatherData, so
 * this class handles only the outer envelope. It writes the single "data" member every time and,
 * on read, skips every other member and any null value.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DailyLogWeatherResponse extends DailyLogWeatherResponseValue {

  AutoValue_DailyLogWeatherResponse(
      DailyLogWeatherData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogWeatherResponse> {
    private final TypeAdapter<DailyLogWeatherData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(DailyLogWeatherData.class);
    }

    @Override
    public void write(JsonWriter writer, DailyLogWeatherResponse object) throws IOException {
      writer.beginObject();
      writer.name("data");
      dataAdapter.write(writer, object.getData());
      writer.endObject();
    }

    @Override
    public DailyLogWeatherResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      DailyLogWeatherData data = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(reader);
            break;
          }
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // If no non-null "data" member arrived, null is what reaches the superclass constructor.
      return new AutoValue_DailyLogWeatherResponse(
          data);
    }
  }

}
