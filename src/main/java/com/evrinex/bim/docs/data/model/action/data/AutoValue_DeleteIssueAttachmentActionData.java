/*
 * Holds a three-string record for deleting an issue attachment and maps it to and from a flat JSON
 * object with Gson. The subclass forwards its three values to the parent. The adapter writes them
 * under the keys "issue_type", "containerId" and "attachmentId", and read collects the same keys
 * in any order into a new instance, leaving absent, null-valued or unknown keys as null fields.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeleteIssueAttachmentActionData extends DeleteIssueAttachmentActionData {

  AutoValue_DeleteIssueAttachmentActionData(
      String issueType,
      String containerId,
      String attachmentId) {
    super(issueType, containerId, attachmentId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DeleteIssueAttachmentActionData2> {

    private final TypeAdapter<String> issueTypeAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> attachmentIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.attachmentIdAdapter = gson.getAdapter(String.class);
    }

    /**
     * The "issue_type" value comes from getIssueTypeString(), while read stores that key's string
     * as the first constructor argument, so a round trip carries the issue type as a string. Null
     * getters are still written, and whether they appear as JSON null depends on the writer's
     * serializeNulls setting.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(
        JsonWriter jsonWriter, DeleteIssueAttachmentActionData2 object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      issueTypeAdapter.write(jsonWriter, object.getIssueTypeString());
      jsonWriter.name("containerId");
      containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("attachmentId");
      attachmentIdAdapter.write(jsonWriter, object.getAttachmentId());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DeleteIssueAttachmentActionData2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      String containerId = null;
      String attachmentId = null;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Consumes a JSON null without calling the adapter; for example {"attachmentId": null,
        // "containerId": "c1"} yields a null attachment id and containerId "c1".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (jsonName) {
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            continue;
          }
          case "containerId": {
            containerId = containerIdAdapter.read(jsonReader);
            continue;
          }
          case "attachmentId": {
            attachmentId = attachmentIdAdapter.read(jsonReader);
            continue;
          }
          // An unknown key has its value skipped whole, so only the three listed keys affect the
          // result.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DeleteIssueAttachmentActionData(
          issueType,
          containerId,
          attachmentId);
    }

  }

}
