/*
 * Serialises checklist attributes (title, scheduled date, assignee list, location) as a JSON
 * object in which every member is optional. The write path emits only non-null members. The read
 * path rebuilds an AutoValue_CreateChecklistAttributes from whichever recognised keys are present
 * and leaves the rest null. The assignee list goes through a list adapter that Gson resolves from
 * a type token, so each element is handled by the adapter Gson has for CreateChecklistAssignee.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_CreateChecklistAttributes extends $$AutoValue_CreateChecklistAttributes {

  $AutoValue_CreateChecklistAttributes(
      @Nullable String title,
      @Nullable String scheduledDate,
      @Nullable List<CreateChecklistAssignee> assignees,
      @Nullable String location) {
    super(title, scheduledDate, assignees, location);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistAttributes> {
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> scheduledDateAdapter;
    private final TypeAdapter<List<CreateChecklistAssignee>> assigneesAdapter;
    private final TypeAdapter<String> locationAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.scheduledDateAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the generic element type at runtime. Asking for a
      // raw List would lose it, and elements would not be read as CreateChecklistAssignee.
      this.assigneesAdapter = gson.getAdapter(new TypeToken<List<CreateChecklistAssignee>>() {});
      this.locationAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateChecklistAttributes object)
        throws IOException {
      jsonWriter.beginObject();
      // Null members are left out entirely rather than written as JSON null, so an object with
      // only a title writes {"title":"..."}.
      if (object.getTitle() != null) {
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.getTitle());
      }
      if (object.getScheduledDate() != null) {
        jsonWriter.name("scheduledDate");
        scheduledDateAdapter.write(jsonWriter, object.getScheduledDate());
      }
      if (object.getAssignees() != null) {
        jsonWriter.name("assignees");
        assigneesAdapter.write(jsonWriter, object.getAssignees());
      }
      if (object.getLocation() != null) {
        jsonWriter.name("location");
        locationAdapter.write(jsonWriter, object.getLocation());
      }
      jsonWriter.endObject();
    }

    @Override
    public CreateChecklistAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String title = null;
      String scheduledDate = null;
      List<CreateChecklistAssignee> assignees = null;
      String location = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are skipped, so {"title":null} and a missing title both leave title null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "scheduledDate": {
            scheduledDate = scheduledDateAdapter.read(jsonReader);
            break;
          }
          case "assignees": {
            assignees = assigneesAdapter.read(jsonReader);
            break;
          }
          case "location": {
            location = locationAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed with skipValue, so the reader stays positioned at the next
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key appears twice, the later value wins, because each case simply overwrites its
      // local.
      return new AutoValue_CreateChecklistAttributes(title, scheduledDate, assignees, location);
    }
  }

}
