/*
 * Maps LbsChildMetadata, which holds one label, to a JSON object with the key "id" in both
 * directions. A null label writes an empty object {}, and reading either {} or {"id":null} yields
 * a null label.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsChildMetadata extends $$AutoValue_LbsChildMetadata {
  $AutoValue_LbsChildMetadata(String label) {
    super(label);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsChildMetadata> {
    /**
     * Named after the JSON key rather than the label property it carries.
     */
    private final TypeAdapter<String> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
    }

    @Override public void write(JsonWriter jsonWriter, LbsChildMetadata object) throws IOException {
      jsonWriter.beginObject();
      if(object.getLabel() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.getLabel());
      }

      jsonWriter.endObject();
    }

    @Override
    public LbsChildMetadata read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            // For example, {"id":"L1","x":5} reads as label "L1", and "x" is skipped by the
            // default branch.
            id = idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsChildMetadata(
          id
      );
    }
  }

}
