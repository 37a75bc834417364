/*
 * Pairs a ChecklistItemIssueCreateResponse.CreateStatus with a FieldIssueResponse2 and maps them
 * to a JSON object with the keys "issueCreateStatus" and "issueApiResponse". The nested adapter is
 * typed on ChecklistItemIssueCreateResponse2 and hands each value to an adapter that Gson supplies
 * at construction. write emits only the non-null parts. read gathers known keys in any order and
 * then builds an AutoValue_ChecklistItemIssueCreateResponse.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.issue.response.FieldIssueResponse2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistItemIssueCreateResponse extends ChecklistItemIssueCreateResponse {

  /**
   * Passes status and issue result to the superclass; neither is checked for null here.
   */
  AutoValue_ChecklistItemIssueCreateResponse(
      ChecklistItemIssueCreateResponse.CreateStatus status,
      FieldIssueResponse2 issueResult) {
    super(
        status,
        issueResult);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistItemIssueCreateResponse2> {
    private final TypeAdapter<ChecklistItemIssueCreateResponse.CreateStatus> issueCreateStatusAdapter;
    private final TypeAdapter<FieldIssueResponse2> issueApiResponseAdapter;
    /**
     * Both delegate adapters come from Gson, so the JSON form of the status and of the issue
     * result is set by those adapters, not here.
     */
    public GsonTypeAdapter(Gson gson) {
      this.issueCreateStatusAdapter = gson.getAdapter(ChecklistItemIssueCreateResponse.CreateStatus.class);
      this.issueApiResponseAdapter = gson.getAdapter(FieldIssueResponse2.class);
    }
    /**
     * Each key is written only when its getter returns non-null, so an object with neither value
     * becomes {}.
     */
    @Override
    public void write(JsonWriter jsonWriter, ChecklistItemIssueCreateResponse2 object) throws IOException {
      jsonWriter.beginObject();
      if (object.getStatus() != null) {
        jsonWriter.name("issueCreateStatus");
        issueCreateStatusAdapter.write(jsonWriter, object.getStatus());
      }
      if (object.getIssueResult() != null) {
        jsonWriter.name("issueApiResponse");
        issueApiResponseAdapter.write(jsonWriter, object.getIssueResult());
      }
      jsonWriter.endObject();
    }
    @Override
    public ChecklistItemIssueCreateResponse2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ChecklistItemIssueCreateResponse.CreateStatus issueCreateStatus = null;
      FieldIssueResponse2 issueApiResponse = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving that part null unless an earlier duplicate
        // key set it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // The JSON keys differ from the getter names: "issueCreateStatus" feeds getStatus and
        // "issueApiResponse" feeds getIssueResult. write uses the same keys, so changing a name in
        // one place only breaks round trips.
        switch (_name) {
          case "issueCreateStatus": {
            issueCreateStatus = issueCreateStatusAdapter.read(jsonReader);
            break;
          }
          case "issueApiResponse": {
            issueApiResponse = issueApiResponseAdapter.read(jsonReader);
            break;
          }
          // Unknown keys, such as extra response fields, are skipped with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Both arguments are null when the input was {} or held only unknown or null keys.
      return new AutoValue_ChecklistItemIssueCreateResponse(
          issueCreateStatus,
          issueApiResponse);
    }
  }

}
