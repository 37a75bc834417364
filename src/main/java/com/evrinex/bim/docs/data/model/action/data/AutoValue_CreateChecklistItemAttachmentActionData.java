/*
 * Holds the checklist-item attachment action record (container id, item id, file path, local id
 * and an optional local attachment entity) and maps it to and from a JSON object with Gson. The
 * subclass forwards its constructor arguments to the parent. The nested adapter writes the four
 * strings under fixed keys and adds the "local_attachment" object only when one is present. Its
 * read method gathers keys in any order into a new instance, and absent, null-valued or unknown
 * keys leave the matching field null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateChecklistItemAttachmentActionData extends CreateChecklistItemAttachmentActionData {

  /**
   * Forwards the five values to the parent in the positional order that read uses when it
   * constructs an instance.
   */
  AutoValue_CreateChecklistItemAttachmentActionData(
      String containerId,
      String itemId,
      String filePath,
      String localId,
      ChecklistItemAttachmentEntity localAttachment) {
    super(containerId, itemId, filePath, localId, localAttachment);
  }

  /**
   * Class for serializing and deserializing {@link CreateChecklistItemAttachmentActionData} objects using Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistItemAttachmentActionData2> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<String> pathAdapter;
    private final TypeAdapter<String> localIdAdapter;
    private final TypeAdapter<ChecklistItemAttachmentEntity> localAttachmentAdapter;

    /**
     * Uses four String adapters plus an adapter for ChecklistItemAttachmentEntity, all taken from
     * the same Gson, so the entity is serialized with whatever adapter that Gson resolves for its
     * class.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.pathAdapter = gson.getAdapter(String.class);
      this.localIdAdapter = gson.getAdapter(String.class);
      this.localAttachmentAdapter = gson.getAdapter(ChecklistItemAttachmentEntity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(
        JsonWriter jsonWriter, CreateChecklistItemAttachmentActionData2 object) throws IOException {
      // The key spellings here must match the cases in read exactly: "containerId" and "itemId"
      // are camel case, while "file_path" and "local_id" are snake case.
      jsonWriter.beginObject();
      jsonWriter.name("containerId");
      containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("itemId");
      itemIdAdapter.write(jsonWriter, object.getItemId());
      jsonWriter.name("file_path");
      pathAdapter.write(jsonWriter, object.getFilePath());
      jsonWriter.name("local_id");
      localIdAdapter.write(jsonWriter, object.getLocalId());
      // A null local attachment is left out entirely rather than written, so the output has no
      // "local_attachment" key. On the way back, read treats a missing key and an explicit null
      // alike and leaves the field null.
      if (object.getLocalAttachment() != null) {
        jsonWriter.name("local_attachment");
        localAttachmentAdapter.write(jsonWriter, object.getLocalAttachment());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CreateChecklistItemAttachmentActionData2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String itemId = null;
      String filePath = null;
      String localId = null;
      ChecklistItemAttachmentEntity localAttachment = null;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A JSON null is skipped before the switch, so the entity adapter is never asked to read a
        // null and the field stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (jsonName) {
          case "containerId": {
            containerId = containerIdAdapter.read(jsonReader);
            continue;
          }
          case "itemId": {
            itemId = itemIdAdapter.read(jsonReader);
            continue;
          }
          case "file_path": {
            filePath = pathAdapter.read(jsonReader);
            continue;
          }
          case "local_id": {
            localId = localIdAdapter.read(jsonReader);
            continue;
          }
          case "local_attachment": {
            localAttachment = localAttachmentAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped along with their whole value, including nested objects,
          // so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateChecklistItemAttachmentActionData(
          containerId,
          itemId,
          filePath,
          localId,
          localAttachment);
    }

  }

}
