/*
 * Converts SyncIssueActionData to and from a JSON object with six members. Three are strings:
 * issue_type, container_id and issue_id. Three are booleans: save_issue, include_activities and
 * override_local_changes. The nested GsonTypeAdapter obtains all six delegate adapters from Gson
 * in its constructor and reuses them. Read loops over the members in any order, discards nulls and
 * unknown keys, and passes the collected values to AutoValue_SyncIssueActionData. Write emits the
 * six keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncIssueActionData extends $$AutoValue_SyncIssueActionData {
  $AutoValue_SyncIssueActionData(String issueType, String containerId, String issueId,
      boolean saveIssue, boolean includeActivities, boolean overrideLocalChanges) {
    super(issueType, containerId, issueId, saveIssue, includeActivities, overrideLocalChanges);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncIssueActionData> {
    private final TypeAdapter<String> issueTypeAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> issueIdAdapter;
    private final TypeAdapter<Boolean> saveIssueAdapter;
    private final TypeAdapter<Boolean> includeActivitiesAdapter;
    private final TypeAdapter<Boolean> overrideLocalChangesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.issueIdAdapter = gson.getAdapter(String.class);
      this.saveIssueAdapter = gson.getAdapter(Boolean.class);
      this.includeActivitiesAdapter = gson.getAdapter(Boolean.class);
      this.overrideLocalChangesAdapter = gson.getAdapter(Boolean.class);
    }

    @Override public SyncIssueActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      String containerId = null;
      String issueId = null;
      // The three flags start false, so a missing or null key reads as false. For example,
      // {"issue_id":"i1","save_issue":true} gives saveIssue true, includeActivities false and
      // overrideLocalChanges false.
      boolean saveIssue = false;
      boolean includeActivities = false;
      boolean overrideLocalChanges = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls first keeps the Boolean adapters below from returning null into the
        // primitive locals, where unboxing would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            break;
          }
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "issue_id": {
            issueId = issueIdAdapter.read(jsonReader);
            break;
          }
          case "save_issue": {
            saveIssue = saveIssueAdapter.read(jsonReader);
            break;
          }
          case "include_activities": {
            includeActivities = includeActivitiesAdapter.read(jsonReader);
            break;
          }
          case "override_local_changes": {
            overrideLocalChanges = overrideLocalChangesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The three strings are passed as collected, so any of them is null here if its key was
      // absent or null.
      return new AutoValue_SyncIssueActionData(issueType, containerId, issueId, saveIssue, includeActivities, overrideLocalChanges);
    }

    @Override public void write(JsonWriter jsonWriter, SyncIssueActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      // issue_type is taken from getIssueTypeString(), and read hands that string back as the
      // constructor's first argument, so both must agree on the string form.
      issueTypeAdapter.write(jsonWriter, object.getIssueTypeString());
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("issue_id");
      issueIdAdapter.write(jsonWriter, object.issueId());
      jsonWriter.name("save_issue");
      // Each primitive flag is boxed for its adapter, so all three flag keys are written with true
      // or false.
      saveIssueAdapter.write(jsonWriter, object.saveIssue());
      jsonWriter.name("include_activities");
      includeActivitiesAdapter.write(jsonWriter, object.includeActivities());
      jsonWriter.name("override_local_changes");
      overrideLocalChangesAdapter.write(jsonWriter, object.overrideLocalChanges());
      jsonWriter.endObject();
    }
  }
}
