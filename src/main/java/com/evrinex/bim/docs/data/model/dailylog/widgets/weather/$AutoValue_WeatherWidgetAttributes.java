/*
 * Converts weather widget attributes to and from JSON with Gson. The nested GsonTypeAdapter looks
 * up one delegate adapter per property when it is constructed and reuses them for every read and
 * write. write emits a flat object: "index" is always written, and every other property is written
 * only when it is non-null. read accepts keys in any order, treats explicit JSON nulls and unknown
 * keys as absent, and builds an AutoValue_WeatherWidgetAttributes from what it found. A value
 * written by write and read back by read therefore keeps its null properties as null.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
abstract class $AutoValue_WeatherWidgetAttributes extends $$AutoValue_WeatherWidgetAttributes {

  /**
   * Takes all fourteen properties in the same order as the superclass constructor and passes them
   * through unchanged. index is a primitive int, so it can never be null, while every other
   * property may be null.
   */
  $AutoValue_WeatherWidgetAttributes(
      int index,
      String title,
      String location,
      String description,
      Double highestTemperature,
      String highestTemperatureTime,
      Double lowestTemperature,
      String lowestTemperatureTime,
      Double visibility,
      Double humidity,
      Double wind,
      Double precipitation,
      String notes,
      String provider) {
        super(index, title, location, description, highestTemperature, highestTemperatureTime, lowestTemperature, lowestTemperatureTime, visibility, humidity, wind, precipitation, notes, provider);
    }

    /**
     * Stateless after construction apart from its delegate adapters, so one instance can serve any
     * number of sequential reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<WeatherWidgetAttributes> {
        private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> locationAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<Double> highestTemperatureAdapter;
    private final TypeAdapter<String> highestTemperatureTimeAdapter;
    private final TypeAdapter<Double> lowestTemperatureAdapter;
    private final TypeAdapter<String> lowestTemperatureTimeAdapter;
    private final TypeAdapter<Double> visibilityAdapter;
    private final TypeAdapter<Double> humidityAdapter;
    private final TypeAdapter<Double> windAdapter;
    private final TypeAdapter<Double> precipitationAdapter;
    private final TypeAdapter<String> notesAdapter;
    private final TypeAdapter<String> providerAdapter;

        /**
         * Each property gets its own field, even where several share a type, so each key in write
         * and read is paired with its own delegate. The Integer and Double delegates box and unbox
         * the primitive and numeric values.
         */
        public GsonTypeAdapter(final Gson gson) {
          this.indexAdapter = gson.getAdapter(Integer.class);
        this.titleAdapter = gson.getAdapter(String.class);
        this.locationAdapter = gson.getAdapter(String.class);
        this.descriptionAdapter = gson.getAdapter(String.class);
        this.highestTemperatureAdapter = gson.getAdapter(Double.class);
        this.highestTemperatureTimeAdapter = gson.getAdapter(String.class);
        this.lowestTemperatureAdapter = gson.getAdapter(Double.class);
        this.lowestTemperatureTimeAdapter = gson.getAdapter(String.class);
        this.visibilityAdapter = gson.getAdapter(Double.class);
        this.humidityAdapter = gson.getAdapter(Double.class);
        this.windAdapter = gson.getAdapter(Double.class);
        this.precipitationAdapter = gson.getAdapter(Double.class);
        this.notesAdapter = gson.getAdapter(String.class);
        this.providerAdapter = gson.getAdapter(String.class);
      }

      @Override
      public void write(final JsonWriter jsonWriter, final WeatherWidgetAttributes object) throws IOException {
        jsonWriter.beginObject();
        // index is written even when it is 0, because a primitive int has no null state to test.
        jsonWriter.name("index");
        indexAdapter.write(jsonWriter, object.getIndex());
          // A null property is left out entirely rather than written as a JSON null. read gives an
          // absent key the same default, null, so omitting it loses nothing.
          if (object.getTitle() != null) {
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.getTitle());
          }
          if (object.getLocation() != null) {
            jsonWriter.name("location");
            locationAdapter.write(jsonWriter, object.getLocation());
          }
          if (object.getDescription() != null) {
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.getDescription());
          }
          if (object.getHighestTemperature() != null) {
            jsonWriter.name("highestTemperature");
            highestTemperatureAdapter.write(jsonWriter, object.getHighestTemperature());
          }
          if (object.getHighestTemperatureTime() != null) {
            jsonWriter.name("highestTemperatureTime");
            highestTemperatureTimeAdapter.write(jsonWriter, object.getHighestTemperatureTime());
          }
          if (object.getLowestTemperature() != null) {
            jsonWriter.name("lowestTemperature");
            lowestTemperatureAdapter.write(jsonWriter, object.getLowestTemperature());
          }
          if (object.getLowestTemperatureTime() != null) {
            jsonWriter.name("lowestTemperatureTime");
            lowestTemperatureTimeAdapter.write(jsonWriter, object.getLowestTemperatureTime());
          }
          if (object.getVisibility() != null) {
            jsonWriter.name("visibility");
            visibilityAdapter.write(jsonWriter, object.getVisibility());
          }
          if (object.getHumidity() != null) {
            jsonWriter.name("humidity");
            humidityAdapter.write(jsonWriter, object.getHumidity());
          }
          if (object.getWind() != null) {
            jsonWriter.name("wind");
            windAdapter.write(jsonWriter, object.getWind());
          }
          if (object.getPrecipitation() != null) {
            jsonWriter.name("precipitation");
            precipitationAdapter.write(jsonWriter, object.getPrecipitation());
          }
          if (object.getNotes() != null) {
            jsonWriter.name("notes");
            notesAdapter.write(jsonWriter, object.getNotes());
          }
          if (object.getProvider() != null) {
            jsonWriter.name("provider");
            providerAdapter.write(jsonWriter, object.getProvider());
          }
        jsonWriter.endObject();
      }

      @Override
      public WeatherWidgetAttributes read(final JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // A default of 0 means an object with no "index" key, or with "index": null, yields index
        // 0 rather than failing.
        int index = 0;
        String title = null;
        String location = null;
        String description = null;
        Double highestTemperature = null;
        String highestTemperatureTime = null;
        Double lowestTemperature = null;
        String lowestTemperatureTime = null;
        Double visibility = null;
        Double humidity = null;
        Double wind = null;
        Double precipitation = null;
        String notes = null;
        String provider = null;
        while (jsonReader.hasNext()) {
          final String _name = jsonReader.nextName();
          // A JSON null is skipped before the switch, so no delegate ever sees a null token. In
          // particular the Integer result for "index" is never null when it is unboxed into the
          // int. The property keeps its default.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            continue;
          }
          // When a key appears more than once, each occurrence overwrites the local, so the last
          // value wins. For example, {"wind": 3.0, "wind": 5.5} reads wind as 5.5.
          switch (_name) {
            case "index": {
              index = indexAdapter.read(jsonReader);
              break;
            }
            case "title": {
              title = titleAdapter.read(jsonReader);
              break;
            }
            case "location": {
              location = locationAdapter.read(jsonReader);
              break;
            }
            case "description": {
              description = descriptionAdapter.read(jsonReader);
              break;
            }
            case "highestTemperature": {
              highestTemperature = highestTemperatureAdapter.read(jsonReader);
              break;
            }
            case "highestTemperatureTime": {
              highestTemperatureTime = highestTemperatureTimeAdapter.read(jsonReader);
              break;
            }
            case "lowestTemperature": {
              lowestTemperature = lowestTemperatureAdapter.read(jsonReader);
              break;
            }
            case "lowestTemperatureTime": {
              lowestTemperatureTime = lowestTemperatureTimeAdapter.read(jsonReader);
              break;
            }
            case "visibility": {
              visibility = visibilityAdapter.read(jsonReader);
              break;
            }
            case "humidity": {
              humidity = humidityAdapter.read(jsonReader);
              break;
            }
            case "wind": {
              wind = windAdapter.read(jsonReader);
              break;
            }
            case "precipitation": {
              precipitation = precipitationAdapter.read(jsonReader);
              break;
            }
            case "notes": {
              notes = notesAdapter.read(jsonReader);
              break;
            }
            case "provider": {
              provider = providerAdapter.read(jsonReader);
              break;
            }
            // Unknown keys are consumed with skipValue so that the reader stays aligned on the
            // next name. Without this, the following nextName would hit the unread value and
            // throw.
            default: {
              jsonReader.skipValue();
            }
          }
        }
        // endObject must follow the loop to consume the closing brace, so that an enclosing
        // adapter can continue reading after this object.
        jsonReader.endObject();
        return new AutoValue_WeatherWidgetAttributes(
            index,
            title,
            location,
            description,
            highestTemperature,
            highestTemperatureTime,
            lowestTemperature,
            lowestTemperatureTime,
            visibility,
            humidity,
            wind,
            precipitation,
            notes,
            provider);
      }
    }
  }
