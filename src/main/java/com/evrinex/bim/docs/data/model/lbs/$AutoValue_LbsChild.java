/*
 * Serializes LbsChild as a JSON object whose single key "data" holds its LbsChildMetadata, handing
 * the nested object to the Gson adapter for that type. read returns an AutoValue_LbsChild whose
 * metadata is null when "data" is absent or explicitly null.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsChild extends $$AutoValue_LbsChild {
  $AutoValue_LbsChild(LbsChildMetadata data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsChild> {
    private final TypeAdapter<LbsChildMetadata> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(LbsChildMetadata.class);
    }

    @Override public void write(JsonWriter jsonWriter, LbsChild object) throws IOException {
      jsonWriter.beginObject();
      // The data key is written unconditionally, and whatever getMetadata returns, null included,
      // is passed to the metadata adapter.
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getMetadata());
      jsonWriter.endObject();
    }

    @Override
    public LbsChild read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      LbsChildMetadata data = null;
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
          // Any other key is skipped along with its value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsChild(
          data
      );
    }
  }

}
