/*
 * Maps a Location's three optional coordinates to and from a JSON object with a Gson TypeAdapter
 * and hands x, y and z to $$AutoValue_Location. Writing leaves out null coordinates, and reading
 * leaves absent or null keys as null, so a written object reads back with the same nulls. Each
 * value goes through the Double adapter that Gson supplies.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Location extends $$AutoValue_Location {

  $AutoValue_Location(
      Double x,
      Double y,
      Double z) {
    super(x, y, z);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Location> {
    private final TypeAdapter<Double> valXAdapter;
    private final TypeAdapter<Double> valYAdapter;
    private final TypeAdapter<Double> valZAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.valXAdapter = gson.getAdapter(Double.class);
      this.valYAdapter = gson.getAdapter(Double.class);
      this.valZAdapter = gson.getAdapter(Double.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Location object) throws IOException {
      jsonWriter.beginObject();
      // Only non-null coordinates get a key, so x=1.0, y=null, z=2.0 is written as
      // {"x":1.0,"z":2.0}.
      if (object.getX() != null) {
        jsonWriter.name("x");
        valXAdapter.write(jsonWriter, object.getX());
      }
      if (object.getY() != null) {
        jsonWriter.name("y");
        valYAdapter.write(jsonWriter, object.getY());
      }
      if (object.getZ() != null) {
        jsonWriter.name("z");
        valZAdapter.write(jsonWriter, object.getZ());
      }
      jsonWriter.endObject();
    }

    @Override
    public Location read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Double x = null;
      Double y = null;
      Double z = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Unlike the reader behind Location.typeAdapter, this one skips only null tokens, so a
        // string value is passed on to the Double adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "x": {
            x = valXAdapter.read(jsonReader);
            break;
          }
          case "y": {
            y = valYAdapter.read(jsonReader);
            break;
          }
          case "z": {
            z = valZAdapter.read(jsonReader);
            break;
          }
          // Keys other than x, y and z are consumed and ignored, so extra fields in the JSON do
          // not stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Location(x, y, z);
    }
  }
}
