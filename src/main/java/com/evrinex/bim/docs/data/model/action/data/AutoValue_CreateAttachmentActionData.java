/*
 * Holds the attachment-creation action record of seven strings and turns it into a JSON object and
 * back through Gson. The subclass only forwards its constructor arguments to the parent. The
 * nested adapter writes each field under a fixed key, and its read method collects those keys in
 * any order into a new instance. Keys that are absent, null-valued or unknown leave the matching
 * field null, so a write followed by a read gives back the same seven values.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateAttachmentActionData extends CreateAttachmentActionData {

  /**
   * Passes all seven strings to the parent in the same positional order, and the read method below
   * depends on that order when it builds the instance.
   */
  AutoValue_CreateAttachmentActionData(
      String attachment,
      String containerId,
      String projectId,
      String localId,
      String filePath,
      String state,
      String issueType) {
    super(attachment, containerId, projectId, localId, filePath, state, issueType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateAttachmentActionData2> {

    private final TypeAdapter<String> attachmentAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<String> localIdAdapter;
    private final TypeAdapter<String> pathAdapter;
    private final TypeAdapter<String> stateRawAdapter;
    private final TypeAdapter<String> issueTypeAdapter;

    /**
     * Fetches one String adapter per field once, at construction, so that every write and read
     * reuses them; each one is whatever String adapter the supplied Gson resolves.
     */
    public GsonTypeAdapter(Gson gson) {
      this.attachmentAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.localIdAdapter = gson.getAdapter(String.class);
      this.pathAdapter = gson.getAdapter(String.class);
      this.stateRawAdapter = gson.getAdapter(String.class);
      this.issueTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(
        JsonWriter jsonWriter, CreateAttachmentActionData2 object) throws IOException {
      // The keys mix styles: "attachment" and "containerId" are camel case and the rest are snake
      // case. The read method matches these exact spellings, so a key renamed here must be renamed
      // there too. Each getter is written even when it is null; whether it then shows up as a JSON
      // null or is dropped depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("attachment");
      attachmentAdapter.write(jsonWriter, object.getAttachment());
      jsonWriter.name("containerId");
      containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("project_id");
      projectIdAdapter.write(jsonWriter, object.getProjectId());
      jsonWriter.name("local_id");
      localIdAdapter.write(jsonWriter, object.getLocalId());
      jsonWriter.name("file_path");
      pathAdapter.write(jsonWriter, object.getFilePath());
      jsonWriter.name("state");
      stateRawAdapter.write(jsonWriter, object.getState());
      jsonWriter.name("issue_type");
      issueTypeAdapter.write(jsonWriter, object.getIssueType());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CreateAttachmentActionData2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String attachment = null;
      String containerId = null;
      String projectId = null;
      String localId = null;
      String filePath = null;
      String state = null;
      String issueType = null;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A JSON null is consumed without calling an adapter and the loop moves on, so the local
        // keeps its null default; for example {"state": null} yields a null state.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (jsonName) {
          case "attachment": {
            attachment = attachmentAdapter.read(jsonReader);
            continue;
          }
          case "containerId": {
            containerId = containerIdAdapter.read(jsonReader);
            continue;
          }
          case "project_id": {
            projectId = projectIdAdapter.read(jsonReader);
            continue;
          }
          case "local_id": {
            localId = localIdAdapter.read(jsonReader);
            continue;
          }
          case "file_path": {
            filePath = pathAdapter.read(jsonReader);
            continue;
          }
          case "state": {
            state = stateRawAdapter.read(jsonReader);
            continue;
          }
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            continue;
          }
          // Any key not listed, for example "extra": {"a": 1}, is skipped whole, including nested
          // content, so payloads with extra fields still parse.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateAttachmentActionData(
          attachment,
          containerId,
          projectId,
          localId,
          filePath,
          state,
          issueType);
    }

  }

}
