/*
 * Pairs a final assignee value with a Gson adapter for an object with the keys "assigneeId" and
 * "name". Reading always produces this class and passes the id as the first constructor argument
 * and the name as the second. Writing accepts any EditSectionAssignee and takes its values from
 * getAssigneeId and getName.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditSectionAssigneeEntity extends EditSectionAssigneeBase {

  AutoValue_EditSectionAssigneeEntity(
      final String assignee,
      final String name) {
    super(assignee, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionAssignee> {
    private final TypeAdapter<String> oxygenIdAdapter;
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.oxygenIdAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public EditSectionAssignee read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tempAssigneeId = null;
      String tempName = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values and unknown keys are skipped, so either field may reach the constructor as
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "assigneeId": {
            tempAssigneeId = oxygenIdAdapter.read(jsonReader);
            break;
          }
          case "name": {
            tempName = nameAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditSectionAssigneeEntity(tempAssigneeId, tempName);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionAssignee object) throws IOException {
      jsonWriter.beginObject();
      // The id key is written even when getAssigneeId is null; the String adapter then emits a
      // null value, which JsonWriter drops together with the name unless null serialization is on.
      jsonWriter.name("assigneeId");
      oxygenIdAdapter.write(jsonWriter, object.getAssigneeId());
      if (object.getName() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.endObject();
    }

  }

}
