/*
 * Converts ChecklistSectionAttributes to and from a JSON object with Gson's streaming API. The
 * abstract class forwards eight constructor arguments to $$AutoValue_ChecklistSectionAttributes.
 * The nested GsonTypeAdapter asks the Gson it receives for its eight delegates once, at
 * construction. write names permittedAttributes, permittedActions and instanceRevision only when
 * their getter is non-null, and always names urn, index, title, status and assignees. read fills
 * locals key by key, skipping nulls and unknown keys, and constructs
 * AutoValue_ChecklistSectionAttributes after the closing brace.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ChecklistSectionAttributes extends $$AutoValue_ChecklistSectionAttributes {

  /**
   * Arguments go to the superclass unchanged and in this order. read below passes its locals
   * positionally in the same order.
   */
  $AutoValue_ChecklistSectionAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      String title,
      Integer sortOrder,
      String name,
      String status,
      List<ChecklistAssignee> assignees) {
    super(permittedAttributes, permittedActions, instanceRevision, title, sortOrder, name, status, assignees);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionAttributes> {
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<String> urnAdapter;
    /**
     * The JSON key "index" holds the sort order as an Integer in both write and read.
     */
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> titleAdapter;
    /**
     * Status is carried as a raw String rather than a dedicated type, so a JSON string value is
     * kept as is.
     */
    private final TypeAdapter<String> statusRawAdapter;
    private final TypeAdapter<List<ChecklistAssignee>> assigneesAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The TypeToken subclasses keep the List element types, String here and ChecklistAssignee
      // below, which a Class literal cannot express.
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.statusRawAdapter = gson.getAdapter(String.class);
      this.assigneesAdapter = gson.getAdapter(new TypeToken<List<ChecklistAssignee>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistSectionAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Example: a section whose permittedAttributes, permittedActions and instanceRevision are
      // all null writes an object that begins with "urn".
      if (object.getPermittedAttributes() != null) {
        jsonWriter.name("permittedAttributes");
        permittedAttributesAdapter.write(jsonWriter, object.getPermittedAttributes());
      }
      if (object.getPermittedActions() != null) {
        jsonWriter.name("permittedActions");
        permittedActionsAdapter.write(jsonWriter, object.getPermittedActions());
      }
      if (object.getInstanceRevision() != null) {
        jsonWriter.name("instanceRevision");
        instanceRevisionAdapter.write(jsonWriter, object.getInstanceRevision());
      }
      jsonWriter.name("urn");
      urnAdapter.write(jsonWriter, object.getName());
      // "index" is always named, so a null sort order still reaches the Integer delegate.
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.getSortOrder());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("status");
      statusRawAdapter.write(jsonWriter, object.getStatusValue());
      jsonWriter.name("assignees");
      assigneesAdapter.write(jsonWriter, object.getAssignees());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistSectionAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // All eight locals start as null, so any key missing from the input gives a null constructor
      // argument.
      List<String> tmpPermittedAttributes = null;
      List<String> tmpPermittedActions = null;
      String tmpInstanceRevision = null;
      String tmpTitle = null;
      Integer tmpSortOrder = null;
      String tmpName = null;
      String tmpStatus = null;
      List<ChecklistAssignee> tmpAssignees = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here without reaching a delegate, so "status": null and an
        // absent status both yield null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "permittedAttributes": {
            tmpPermittedAttributes = permittedAttributesAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            tmpPermittedActions = permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "instanceRevision": {
            tmpInstanceRevision = instanceRevisionAdapter.read(jsonReader);
            break;
          }
          case "urn": {
            tmpTitle = urnAdapter.read(jsonReader);
            break;
          }
          // Example: {"index":2} sets tmpSortOrder to 2 and leaves every other slot null.
          case "index": {
            tmpSortOrder = indexAdapter.read(jsonReader);
            break;
          }
          case "title": {
            tmpName = titleAdapter.read(jsonReader);
            break;
          }
          case "status": {
            tmpStatus = statusRawAdapter.read(jsonReader);
            break;
          }
          case "assignees": {
            tmpAssignees = assigneesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with any nested value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistSectionAttributes(
          tmpPermittedAttributes,
          tmpPermittedActions,
          tmpInstanceRevision,
          tmpTitle,
          tmpSortOrder,
          tmpName,
          tmpStatus,
          tmpAssignees);
    }
  }
}
