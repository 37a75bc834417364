/*
 * Encodes SyncChecklistTemplateListActionData as a JSON object with the single key container_id,
 * and decodes it back with the nested Gson adapter. Read skips null values and any other keys. As
 * a result, input such as {} or {"container_id":null} yields a null containerId for
 * AutoValue_SyncChecklistTemplateListActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncChecklistTemplateListActionData extends $$AutoValue_SyncChecklistTemplateListActionData {
  $AutoValue_SyncChecklistTemplateListActionData(String containerId) {
    super(containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncChecklistTemplateListActionData> {
    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    /**
     * beginObject requires the current token to be an object. A bare string or array makes the
     * reader throw rather than return a value.
     */
    @Override public SyncChecklistTemplateListActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncChecklistTemplateListActionData(containerId);
    }

    @Override public void write(JsonWriter jsonWriter, SyncChecklistTemplateListActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      // Only container_id is written, so any fields skipped during read are not carried over.
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.endObject();
    }
  }
}
