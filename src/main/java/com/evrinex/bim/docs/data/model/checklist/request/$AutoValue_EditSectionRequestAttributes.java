/*
 * Adds a Gson adapter for the attributes level, mapping the JSON keys "status" and "assignees" to
 * the two optional fields. The list adapter is looked up through a TypeToken so Gson knows the
 * elements are ChecklistAssignee. Unlike the outer levels, reading accepts missing keys, because
 * both fields may be null.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_EditSectionRequestAttributes extends $$AutoValue_EditSectionRequestAttributes {

  $AutoValue_EditSectionRequestAttributes(
      String status,
      List<ChecklistAssignee> assignees) {
    super(status, assignees);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionRequestAttributes> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<List<ChecklistAssignee>> assigneesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the generic argument, which a plain List.class
      // lookup would lose.
      this.assigneesAdapter = gson.getAdapter(new TypeToken<List<ChecklistAssignee>>() {});
    }

    @Override
    public EditSectionRequestAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tempStatus = null;
      List<ChecklistAssignee> tempAssignees = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped, so {"status": null} and a missing status both yield a null
        // field.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            tempStatus = statusAdapter.read(jsonReader);
            break;
          }
          case "assignees": {
            tempAssignees = assigneesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditSectionRequestAttributes(tempStatus, tempAssignees);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionRequestAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Null fields are left out entirely rather than written as null, so a request built by
      // fromSectionStatus carries no assignees key.
      if (object.getStatus() != null) {
        jsonWriter.name("status");
        statusAdapter.write(jsonWriter, object.getStatus());
      }
      if (object.getAssignees() != null) {
        jsonWriter.name("assignees");
        assigneesAdapter.write(jsonWriter, object.getAssignees());
      }
      jsonWriter.endObject();
    }

  }

}
