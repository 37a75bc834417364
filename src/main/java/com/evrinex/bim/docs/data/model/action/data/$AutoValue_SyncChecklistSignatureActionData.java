/*
 * Maps SyncChecklistSignatureActionData to a JSON object with container_id, instanceId and
 * forceUpdate, and back, via the nested GsonTypeAdapter. Its constructor asks Gson for two String
 * adapters and one Boolean adapter. Read fills locals from members in any order, skips nulls and
 * unknown keys, and builds AutoValue_SyncChecklistSignatureActionData. Write emits all three keys
 * in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncChecklistSignatureActionData extends $$AutoValue_SyncChecklistSignatureActionData {
  $AutoValue_SyncChecklistSignatureActionData(String containerId, String instanceId,
      Boolean forceUpdate) {
    super(containerId, instanceId, forceUpdate);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncChecklistSignatureActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> instanceIdAdapter;
    private final TypeAdapter<Boolean> forceUpdateAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.instanceIdAdapter = gson.getAdapter(String.class);
      this.forceUpdateAdapter = gson.getAdapter(Boolean.class);
    }

    @Override public SyncChecklistSignatureActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String instanceId = null;
      // Unlike a primitive flag, forceUpdate is a boxed Boolean, so it has three outcomes: true,
      // false, or null when the key is missing or null in the input.
      Boolean forceUpdate = null;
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
          case "instanceId": {
            instanceId = instanceIdAdapter.read(jsonReader);
            break;
          }
          // The key spellings mix styles, with container_id beside camelCase instanceId and
          // forceUpdate. They match the names used by write.
          case "forceUpdate": {
            forceUpdate = forceUpdateAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncChecklistSignatureActionData(containerId, instanceId, forceUpdate);
    }

    @Override public void write(JsonWriter jsonWriter, SyncChecklistSignatureActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("instanceId");
      instanceIdAdapter.write(jsonWriter, object.instanceId());
      jsonWriter.name("forceUpdate");
      // A null forceUpdate is handed to the Boolean adapter unchanged rather than defaulted to
      // false.
      forceUpdateAdapter.write(jsonWriter, object.forceUpdate());
      jsonWriter.endObject();
    }
  }
}
