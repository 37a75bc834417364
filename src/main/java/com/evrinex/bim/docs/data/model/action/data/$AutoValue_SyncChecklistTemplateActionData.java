/*
 * Turns SyncChecklistTemplateActionData into a JSON object with container_id and template_id, and
 * parses such an object back. It uses two Gson String adapters fetched once when the nested
 * adapter is built. Read consumes the members in any order, ignores nulls and unrecognised keys,
 * and calls the AutoValue_SyncChecklistTemplateActionData constructor. Write emits both keys every
 * time.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncChecklistTemplateActionData extends $$AutoValue_SyncChecklistTemplateActionData {
  $AutoValue_SyncChecklistTemplateActionData(String containerId, String templateId) {
    super(containerId, templateId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncChecklistTemplateActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> templateIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.templateIdAdapter = gson.getAdapter(String.class);
    }

    @Override public SyncChecklistTemplateActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String templateId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // For input {"template_id":"t1","container_id":null,"x":1}, the null is skipped, x falls
        // to the default branch, and the result has containerId null and templateId t1.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "template_id": {
            templateId = templateIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject is required after the loop so that the reader is left past the closing brace for
      // whatever parser encloses this object.
      jsonReader.endObject();
      return new AutoValue_SyncChecklistTemplateActionData(containerId, templateId);
    }

    @Override public void write(JsonWriter jsonWriter, SyncChecklistTemplateActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("template_id");
      templateIdAdapter.write(jsonWriter, object.templateId());
      jsonWriter.endObject();
    }
  }
}
