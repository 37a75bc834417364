/*
 * Adds a Gson adapter that nests GetWeatherSamplesAttributes under an "attributes" key, the middle
 * layer between the request body's "data" object and the flat attribute strings. Writing hands the
 * inner object to Gson's adapter for the attributes type; reading collects it and builds
 * AutoValue_GetWeatherSamplesData.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GetWeatherSamplesData extends $$AutoValue_GetWeatherSamplesData {
  $AutoValue_GetWeatherSamplesData(
      GetWeatherSamplesAttributes attributes) {
    super(attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GetWeatherSamplesData> {

    private final TypeAdapter<GetWeatherSamplesAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Looked up through Gson, so whatever adapter Gson holds for the attributes type handles the
      // inner object.
      this.attributesAdapter = gson.getAdapter(GetWeatherSamplesAttributes.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GetWeatherSamplesData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }

    @Override
    public GetWeatherSamplesData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      GetWeatherSamplesAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        // An "attributes": null entry is skipped without calling the nested adapter, which leaves
        // attributes null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "attributes": {
            GetWeatherSamplesAttributes attributesUpdater = attributesAdapter.read(jsonReader);
            attributes = attributesUpdater;
            continue;
          }
          default: {
            // Any other key is consumed and dropped, so extra fields in the payload do not fail
            // the read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GetWeatherSamplesData(attributes);
    }
  }
}
