/*
 * Adds a Gson adapter that turns the relationships of a new daily log into a JSON object with one
 * "container" key and back. The nested value goes to Gson's adapter for DataTypeIdContainer.
 * Reading ends by building AutoValue_CreateDailyLogRelationships from whatever container was
 * found.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateDailyLogRelationships extends $$AutoValue_CreateDailyLogRelationships {
  $AutoValue_CreateDailyLogRelationships(
      DataTypeIdContainer container) {
    super(container);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogRelationships> {

    private final TypeAdapter<DataTypeIdContainer> containerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerAdapter = gson.getAdapter(DataTypeIdContainer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogRelationships object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container");
      // The key written here must match the case label in read, so that a written object reads
      // back with its container.
      containerAdapter.write(jsonWriter, object.getContainer());
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      DataTypeIdContainer container = null;
      // Keys may come in any order; if "container" appears twice with non-null values, the later
      // one wins.
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "container": {
            DataTypeIdContainer containerUpdater = containerAdapter.read(jsonReader);
            container = containerUpdater;
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If no usable "container" key was present, null is passed on to the constructor.
      return new AutoValue_CreateDailyLogRelationships(container);
    }
  }
}
