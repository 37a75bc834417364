/*
 * Holds the callout-sync action record (project id, folder URN and file URN) and maps it to and
 * from a JSON object with Gson. The subclass forwards its values to SyncCalloutsActionDataBase.
 * The adapter writes all three under camel-case keys, and read gathers them in any order into a
 * new instance. Keys that are missing, null-valued or unknown leave the matching field null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncCalloutsActionData extends SyncCalloutsActionDataBase {

  AutoValue_SyncCalloutsActionData(
      String projectId,
      String folderUrn,
      String fileUrn) {
    super(projectId, folderUrn, fileUrn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncCalloutsActionData> {

    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<String> folderUrnAdapter;
    private final TypeAdapter<String> fileUrnAdapter;

    /**
     * Takes one String adapter per field from the same Gson at construction, and write and read
     * reuse them.
     */
    public GsonTypeAdapter(Gson gson) {
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.folderUrnAdapter = gson.getAdapter(String.class);
      this.fileUrnAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(
        JsonWriter jsonWriter, SyncCalloutsActionData object) throws IOException {
      // The keys "projectId", "folderUrn" and "fileUrn" must match the read cases exactly. Each
      // value is written even when null, and the writer's serializeNulls setting decides whether
      // it shows up as a JSON null.
      jsonWriter.beginObject();
      jsonWriter.name("projectId");
      projectIdAdapter.write(jsonWriter, object.getProjectId());
      jsonWriter.name("folderUrn");
      folderUrnAdapter.write(jsonWriter, object.getFolderUrn());
      jsonWriter.name("fileUrn");
      fileUrnAdapter.write(jsonWriter, object.getFileUrn());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SyncCalloutsActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String projectId = null;
      String folderUrn = null;
      String fileUrn = null;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A JSON null is skipped before the switch, so {"fileUrn": null} leaves fileUrn null
        // rather than calling the adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (jsonName) {
          case "projectId": {
            projectId = projectIdAdapter.read(jsonReader);
            continue;
          }
          case "folderUrn": {
            folderUrn = folderUrnAdapter.read(jsonReader);
            continue;
          }
          case "fileUrn": {
            fileUrn = fileUrnAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped with their full value, so only the three listed keys
          // reach the constructor.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncCalloutsActionData(
          projectId,
          folderUrn,
          fileUrn);
    }

  }

}
