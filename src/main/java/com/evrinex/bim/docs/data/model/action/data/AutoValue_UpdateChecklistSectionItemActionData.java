/*
 * Converts a checklist section item update action value to and from JSON with Gson, covering
 * container, checklist and section ids, a section index, an item id, an EditSectionItemRequest and
 * a temporary issue id. The writer emits every key in a fixed order but omits issue_tmp_id when it
 * is null. The reader takes keys in any order, skips nulls and unknown keys, and passes whatever
 * it found to the constructor, leaving missing fields null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateChecklistSectionItemActionData
    extends UpdateChecklistSectionItemActionDataBase {

  AutoValue_UpdateChecklistSectionItemActionData(
      String containerId,
      String checklistId,
      String sectionId,
      Integer index,
      String id,
      EditSectionItemRequest request,
      String issueTmpId) {
    super(containerId, checklistId, sectionId, index, id, request, issueTmpId);
  }

  public static final class GsonTypeAdapter
      extends TypeAdapter<UpdateChecklistSectionItemActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> sectionIdAdapter;
    /**
     * The Integer adapter handles section_index, the value the constructor takes as index and the
     * writer reads back through getSectionIndex().
     */
    private final TypeAdapter<Integer> sectionIndexAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<EditSectionItemRequest> requestAdapter;
    private final TypeAdapter<String> issueTmpIdAdapter;

    /**
     * All seven adapters are fetched from Gson once here, and each of the five string fields is
     * looked up by String.class and kept in its own field for its own key.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.sectionIdAdapter = gson.getAdapter(String.class);
      this.sectionIndexAdapter = gson.getAdapter(Integer.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.requestAdapter = gson.getAdapter(EditSectionItemRequest.class);
      this.issueTmpIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        UpdateChecklistSectionItemActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("checklist_id");
      checklistIdAdapter.write(jsonWriter, object.getChecklistId());
      jsonWriter.name("section_id");
      sectionIdAdapter.write(jsonWriter, object.getSectionId());
      jsonWriter.name("section_index");
      sectionIndexAdapter.write(jsonWriter, object.getSectionIndex());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("request");
      requestAdapter.write(jsonWriter, object.getRequest());
      // Leaving the key out when it is null reads back the same as writing a null value, since the
      // reader skips either.
      if (object.getIssueTmpId() != null) {
        jsonWriter.name("issue_tmp_id");
        issueTmpIdAdapter.write(jsonWriter, object.getIssueTmpId());
      }
      jsonWriter.endObject();
    }

    @Override
    public UpdateChecklistSectionItemActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpContainerId = null;
      String tmpChecklistId = null;
      String tmpSectionId = null;
      Integer tmpSectionIndex = null;
      String tmpId = null;
      EditSectionItemRequest tmpRequest = null;
      String tmpIssueTmpId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its key ignored, so the matching temporary stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            tmpContainerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "checklist_id": {
            tmpChecklistId = checklistIdAdapter.read(jsonReader);
            break;
          }
          case "section_id": {
            tmpSectionId = sectionIdAdapter.read(jsonReader);
            break;
          }
          case "section_index": {
            // Example: {"section_id":"s1","section_index":2,"issue_tmp_id":null,"extra":true}
            // gives sectionId "s1" and index 2, skips issue_tmp_id and "extra", and leaves the
            // other fields null.
            tmpSectionIndex = sectionIndexAdapter.read(jsonReader);
            break;
          }
          case "id": {
            tmpId = idAdapter.read(jsonReader);
            break;
          }
          case "request": {
            tmpRequest = requestAdapter.read(jsonReader);
            break;
          }
          case "issue_tmp_id": {
            tmpIssueTmpId = issueTmpIdAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys must be skipped to keep the reader aligned on the next name, and a
            // repeated known key simply overwrites the earlier value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order follows the constructor, not the JSON, so the section index is the fourth
      // argument and the item id the fifth.
      return new AutoValue_UpdateChecklistSectionItemActionData(
          tmpContainerId, tmpChecklistId, tmpSectionId, tmpSectionIndex,
          tmpId, tmpRequest,
          tmpIssueTmpId);
    }
  }
}
