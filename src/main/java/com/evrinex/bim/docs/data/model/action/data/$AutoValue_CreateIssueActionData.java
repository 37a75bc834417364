/*
 * Holds the Gson adapter for CreateIssueActionData. read walks one JSON object, fills three locals
 * by key and builds an AutoValue_CreateIssueActionData. write emits the same three keys from the
 * object's accessors, so whatever write stores, read can rebuild. The constructor only passes the
 * three fields up to its superclass.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value type whose Gson adapter maps issueType, containerId and issue to the JSON keys
 * "issue_type", "containerId" and "issue".
 */
abstract class $AutoValue_CreateIssueActionData extends $$AutoValue_CreateIssueActionData {
  $AutoValue_CreateIssueActionData(String issueType, String containerId, IssueEntity issue) {
    super(issueType, containerId, issue);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateIssueActionData> {
    private final TypeAdapter<String> issueTypeAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<IssueEntity> issueAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      // The issue is read and written by whatever adapter this Gson instance has for IssueEntity,
      // so the nested JSON shape is decided there.
      this.issueAdapter = gson.getAdapter(IssueEntity.class);
    }

    /**
     * Missing keys and keys with JSON null leave the field null. Unknown keys are ignored. If a
     * key repeats, the last value wins.
     */
    @Override public CreateIssueActionData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null object rather than one with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String issueType = null;
      String containerId = null;
      IssueEntity issue = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed here so it never reaches the typed adapters and the field keeps
        // its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            break;
          }
          // This key is camelCase, unlike "issue_type". It must match the name used in write so
          // that stored data reads back.
          case "containerId": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "issue": {
            issue = issueAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The object is built even when all three fields are still null.
      return new AutoValue_CreateIssueActionData(issueType, containerId, issue);
    }

    /**
     * Every key is always written, even when its value is null. Whether a null is emitted or
     * dropped depends on the writer's serializeNulls setting.
     */
    @Override public void write(JsonWriter jsonWriter, CreateIssueActionData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      // Writes getIssueTypeString under the key that read stores into issueType.
      issueTypeAdapter.write(jsonWriter, object.getIssueTypeString());
      jsonWriter.name("containerId");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("issue");
      issueAdapter.write(jsonWriter, object.issue());
      jsonWriter.endObject();
    }
  }
}
