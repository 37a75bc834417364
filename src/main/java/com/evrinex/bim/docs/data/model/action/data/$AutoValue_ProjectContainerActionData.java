/*
 * Maps ProjectContainerActionData to a JSON object with the snake_case keys container_id and
 * project_id, and back. The nested GsonTypeAdapter holds two Gson String adapters for this. Read
 * collects the members in any order into locals, ignores unrecognised keys, and constructs
 * AutoValue_ProjectContainerActionData. Write emits both keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ProjectContainerActionData extends $$AutoValue_ProjectContainerActionData {
  $AutoValue_ProjectContainerActionData(String containerId, String projectId) {
    super(containerId, projectId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectContainerActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> projectIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.projectIdAdapter = gson.getAdapter(String.class);
    }

    @Override public ProjectContainerActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String projectId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed without assigning, so the id stays null. For example,
        // {"container_id":"c1","project_id":null} yields containerId c1 and projectId null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "project_id": {
            projectId = projectIdAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProjectContainerActionData(containerId, projectId);
    }

    @Override public void write(JsonWriter jsonWriter, ProjectContainerActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("project_id");
      projectIdAdapter.write(jsonWriter, object.projectId());
      jsonWriter.endObject();
    }
  }
}
