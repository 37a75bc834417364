/*
 * Converts SyncChecklistIssueMetadataActionData to and from a JSON object holding container_id and
 * instanceId. It uses two Gson String adapters created in the nested adapter's constructor. Read
 * gathers the members in any order, discarding nulls and unknown keys, and constructs
 * AutoValue_SyncChecklistIssueMetadataActionData. Write emits both keys in order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncChecklistIssueMetadataActionData extends $$AutoValue_SyncChecklistIssueMetadataActionData {
  $AutoValue_SyncChecklistIssueMetadataActionData(String containerId, String instanceId) {
    super(containerId, instanceId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncChecklistIssueMetadataActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> instanceIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.instanceIdAdapter = gson.getAdapter(String.class);
    }

    @Override public SyncChecklistIssueMetadataActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String instanceId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped rather than read, so the local keeps null, the same as when the
        // key is missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          // The key names mix styles: container_id is snake_case but instanceId is camelCase.
          // Write below uses the same spellings, so renaming either side alone would drop the
          // value on read.
          case "instanceId": {
            instanceId = instanceIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncChecklistIssueMetadataActionData(containerId, instanceId);
    }

    @Override public void write(JsonWriter jsonWriter, SyncChecklistIssueMetadataActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("instanceId");
      instanceIdAdapter.write(jsonWriter, object.instanceId());
      jsonWriter.endObject();
    }
  }
}
