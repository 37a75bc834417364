/*
 * Adds a Gson adapter for the outer weather samples request, a JSON object whose only key "data"
 * holds a GetWeatherSamplesData. Together with the data and attributes adapters it gives the
 * nesting data, then attributes, then date, location and provider. Each level hands the level
 * below to Gson.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GetWeatherSamplesRequestBody extends $$AutoValue_GetWeatherSamplesRequestBody {
  $AutoValue_GetWeatherSamplesRequestBody(
      GetWeatherSamplesData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GetWeatherSamplesRequestBody> {

    private final TypeAdapter<GetWeatherSamplesData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(GetWeatherSamplesData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GetWeatherSamplesRequestBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }

    @Override
    public GetWeatherSamplesRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      GetWeatherSamplesData data = null;
      while (jsonReader.hasNext()) {
        // Reads one name per pass; every branch below must consume exactly one value so that the
        // next nextName call lines up.
        String _name_attributs = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "data": {
            GetWeatherSamplesData dataUpdater = dataAdapter.read(jsonReader);
            data = dataUpdater;
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // When "data" is absent or null, data is still null here and is passed as such to the
      // constructor.
      return new AutoValue_GetWeatherSamplesRequestBody(data);
    }
  }
}
