/*
 * Converts an action value holding one container id to and from JSON through a Gson TypeAdapter,
 * using the camelCase key "containerId".
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncLbsActionData extends SyncLbsActionDataBase {

  AutoValue_SyncLbsActionData(
      String containerId) {
    super(containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncLbsActionData> {

    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncLbsActionData object) throws IOException {
      jsonWriter.beginObject();
      // This key name must match the case label in read, because JSON written under any other name
      // is skipped as unknown and yields a null containerId.
      jsonWriter.name("containerId");
      containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.endObject();
    }

    @Override
    public SyncLbsActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpContainerId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, so {"containerId":null} and {} both produce a
        // null containerId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "containerId": {
            // If the key appears twice, the later value overwrites the earlier one.
            tmpContainerId = containerIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncLbsActionData(tmpContainerId);
    }
  }
}
