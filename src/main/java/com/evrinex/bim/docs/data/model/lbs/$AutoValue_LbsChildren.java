/*
 * Serializes LbsChildren as {"data":[...]}, where the list of LbsChildMetadata goes through a list
 * adapter that Gson builds for the generic type. read leaves the list null when the key is missing
 * or null, and otherwise decodes each array element as one metadata object.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_LbsChildren extends $$AutoValue_LbsChildren {
  $AutoValue_LbsChildren(List<LbsChildMetadata> data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsChildren> {
    private final TypeAdapter<List<LbsChildMetadata>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the element type LbsChildMetadata at runtime, so
      // each array element is decoded by that type's adapter rather than as a generic map.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<LbsChildMetadata>>(){});
    }

    @Override public void write(JsonWriter jsonWriter, LbsChildren object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getItems());
      jsonWriter.endObject();
    }

    @Override
    public LbsChildren read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<LbsChildMetadata> data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsChildren(
          data
      );
    }
  }

}
