/*
 * Turns a workflow state's id, name, short title and title into a JSON object and back with a Gson
 * TypeAdapter, handing the four strings to $$AutoValue_WorkflowState. All four are optional:
 * writing omits null fields, and reading leaves absent or null keys as null. The JSON keys match
 * the Java names except for the short title, which uses snake case. Reading ends by constructing
 * AutoValue_WorkflowState.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_WorkflowState extends $$AutoValue_WorkflowState {

  $AutoValue_WorkflowState(
      String id,
      String name,
      String shortTitle,
      String title) {
    super(id, name, shortTitle, title);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WorkflowState> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> shortTitleAdapter;
    private final TypeAdapter<String> titleRawAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.shortTitleAdapter = gson.getAdapter(String.class);
      this.titleRawAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, WorkflowState object) throws IOException {
      jsonWriter.beginObject();
      if (object.getId() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.getId());
      }
      if (object.getName() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.getName());
      }
      if (object.getShortTitle() != null) {
        // The short title is written under "short_title", matching the @SerializedName on
        // WorkflowState.getShortTitle and the read case below. If only one side is changed, the
        // value is lost on a round trip.
        jsonWriter.name("short_title");
        shortTitleAdapter.write(jsonWriter, object.getShortTitle());
      }
      if (object.getTitle() != null) {
        jsonWriter.name("title");
        titleRawAdapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.endObject();
    }

    @Override
    public WorkflowState read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String name = null;
      String shortTitle = null;
      String title = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed before any case match, which leaves that field null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          // Only the snake-case key is recognised, so a "shortTitle" key falls to default, is
          // skipped and leaves shortTitle null.
          case "short_title": {
            shortTitle = shortTitleAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleRawAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_WorkflowState(id, name, shortTitle, title);
    }
  }
}
