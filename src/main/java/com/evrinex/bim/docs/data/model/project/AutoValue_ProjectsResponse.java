/*
 * Wraps a list of ProjectEntity values as the single "projects" member of a JSON object. The
 * nested Gson adapter reads and writes that object, and the class forwards the list to
 * ProjectsResponseBase. Each element is handled by whatever adapter the Gson instance holds for
 * ProjectEntity. Other members are skipped, a missing or null "projects" member yields a null
 * list, and write always emits the key.
 */
package com.evrinex.bim.docs.data.model.project;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ProjectsResponse extends ProjectsResponseBase {
  AutoValue_ProjectsResponse(List<ProjectEntity> projects) {
    super(projects);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectsResponse> {
    private final TypeAdapter<List<ProjectEntity>> projectsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The TypeToken subclass preserves the ProjectEntity element type through erasure so Gson
      // can resolve an element adapter.
      this.projectsAdapter = gson.getAdapter(new TypeToken<List<ProjectEntity>>() {});
    }

    @Override
    @SuppressWarnings("unchecked") // Final fields received using gson
    public ProjectsResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<ProjectEntity> projects = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "projects": {
            projects = this.projectsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProjectsResponse(
          projects);
    }

    @Override
    @SuppressWarnings("unchecked") // Final fields written using gson
    public void write(JsonWriter jsonWriter, ProjectsResponse analyticsData) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("projects");
      // A null list is passed straight to the delegate, which writes JSON null.
      this.projectsAdapter.write(jsonWriter, analyticsData.getProjects());
      jsonWriter.endObject();
    }

  }

}
