/*
 * Maps ProjectSyncStatusEntity values to and from JSON through the nested Gson adapter, while the
 * abstract class forwards its three values to its parent. The JSON keys are camelCase and differ
 * from the getter names: "syncTypeRaw" holds syncType and "endTime" holds lastSyncTime. Reading
 * fills whichever of the three keys appear and leaves the rest null, and writing always emits all
 * three.
 */
package com.evrinex.bim.docs.data.model.project;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ProjectSyncStatusEntity extends $$AutoValue_ProjectSyncStatusEntity {
  $AutoValue_ProjectSyncStatusEntity(
      String projectId,
      String syncType,
      Long lastSyncTime) {
    super(projectId, syncType, lastSyncTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectSyncStatusEntity> {
    private final TypeAdapter<String> projectIdAdapter;

    private final TypeAdapter<String> syncTypeRawAdapter;

    /**
     * Carries lastSyncTime, the value stored under the "endTime" key.
     */
    private final TypeAdapter<Long> endTimeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.syncTypeRawAdapter = gson.getAdapter(String.class);
      this.endTimeAdapter = gson.getAdapter(Long.class);

    }

    @Override
    @SuppressWarnings("unchecked") // Final fields received using gson
    public ProjectSyncStatusEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String projectId = null;
      String syncType = null;
      Long lastSyncTime = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the field keeps its previous value, which is
        // null unless the key appeared earlier.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "projectId": {
            projectId = this.projectIdAdapter.read(jsonReader);

            break;
          }
          case "syncTypeRaw": {
            syncType = this.syncTypeRawAdapter.read(jsonReader);

            break;
          }
          case "endTime": {
            lastSyncTime = this.endTimeAdapter.read(jsonReader);

            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProjectSyncStatusEntity(
          projectId,
          syncType,
          lastSyncTime);
    }

    @Override
    @SuppressWarnings("unchecked") // Final fields written using gson
    public void write(JsonWriter jsonWriter, ProjectSyncStatusEntity analyticsData) throws IOException {
      // Unlike the optional members of the other adapters, there are no null checks here. A null
      // getter result is handed to the delegate, which writes JSON null.
      jsonWriter.beginObject();
      jsonWriter.name("projectId");
      this.projectIdAdapter.write(jsonWriter, analyticsData.getProjectId());
      jsonWriter.name("syncTypeRaw");
      this.syncTypeRawAdapter.write(jsonWriter, analyticsData.getSyncType());
      jsonWriter.name("endTime");
      this.endTimeAdapter.write(jsonWriter, analyticsData.getLastSyncTime());
      jsonWriter.endObject();
    }

  }

}
