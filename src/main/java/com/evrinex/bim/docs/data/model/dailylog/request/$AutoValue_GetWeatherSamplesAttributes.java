/*
 * Adds a Gson adapter that writes weather sample query attributes as a flat JSON object of three
 * strings, date, location and provider, and reads them back. write emits every key in a fixed
 * order whatever the values; read accepts keys in any order, ignores unknown keys and null values,
 * and hands the collected strings to AutoValue_GetWeatherSamplesAttributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GetWeatherSamplesAttributes extends $$AutoValue_GetWeatherSamplesAttributes {
  $AutoValue_GetWeatherSamplesAttributes(
      String date,
      String location,
      String provider) {
    super(date, location, provider);
  }

  /**
   * Handles three string fields; read and write use the same key for each field.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GetWeatherSamplesAttributes> {

    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<String> locationAdapter;
    /**
     * Holds the adapter for the "provider" key; all three fields use the String adapter obtained
     * from Gson.
     */
    private final TypeAdapter<String> providerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dateAdapter = gson.getAdapter(String.class);
      this.locationAdapter = gson.getAdapter(String.class);
      this.providerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GetWeatherSamplesAttributes object) throws IOException {
      // Unlike the labor attributes adapter, no null checks guard these keys, so a null getter
      // result is passed straight to the String adapter.
      jsonWriter.beginObject();
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.getDate());
      jsonWriter.name("location");
      locationAdapter.write(jsonWriter, object.getLocation());
      jsonWriter.name("provider");
      providerIdAdapter.write(jsonWriter, object.getProvider());
      jsonWriter.endObject();
    }

    @Override
    public GetWeatherSamplesAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String date = null;
      String location = null;
      String provider = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        // For example {"date":null,"location":"x"} leaves date null and sets location to "x";
        // provider stays null because it is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "date": {
            date = dateAdapter.read(jsonReader);
            continue;
          }
          case "location": {
            location = locationAdapter.read(jsonReader);
            continue;
          }
          case "provider": {
            provider = providerIdAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Fields absent from the JSON reach the constructor as null, in the order date, location,
      // provider.
      return new AutoValue_GetWeatherSamplesAttributes(date, location, provider);
    }
  }
}
