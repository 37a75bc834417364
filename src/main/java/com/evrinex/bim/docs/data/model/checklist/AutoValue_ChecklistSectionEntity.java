/*
 * Converts checklist section entities to and from JSON with Gson streaming, and holds the concrete
 * type that reading builds. Reading accepts eight keys in any order, skips JSON nulls and unknown
 * keys, and passes the collected values to the constructor when the object ends, with absent ones
 * as null. Writing always emits id and attributes, and every other property, checklistId included,
 * only when it is non-null, so those nulls survive a write-then-read round trip.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value holder that forwards its eight constructor arguments, in order, to
 * ChecklistSectionEntityRowBase.
 */
final class AutoValue_ChecklistSectionEntity extends ChecklistSectionEntityRowBase {

  AutoValue_ChecklistSectionEntity(
      String id,
      String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      String checklistId,
      ChecklistSectionAttributes attributes) {
    super(
        id,
        containerId,
        syncStatus,
        syncCounter,
        treeSyncCounter,
        treeErrorCounter,
        checklistId,
        attributes);
  }

  /**
   * Gson adapter for section entities; delegates come from the Gson given to the constructor, and
   * the attributes delegate is whatever Gson provides for ChecklistSectionAttributes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<Integer> treeSyncCounterAdapter;
    private final TypeAdapter<Integer> treeErrorCounterAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<ChecklistSectionAttributes> attrsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeSyncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeErrorCounterAdapter = gson.getAdapter(Integer.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(ChecklistSectionAttributes.class);
    }

    @Override
    public ChecklistSectionEntity read(JsonReader jsonReader) throws IOException {
      // Throws unless the next token starts an object; endObject below likewise needs the loop to
      // have consumed every name and value pair.
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      Integer treeSyncCounter = null;
      Integer treeSyncErrorCounter = null;
      String checklistId = null;
      ChecklistSectionAttributes attrs = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a JSON null here keeps each delegate from being asked to read a null token; the
        // matching local simply stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          // The same "extra_"-prefixed keys are used for container id and sync status when writing
          // below, so both directions agree.
          case "extra_container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          case "extra_sync_status": {
            syncStatus = this.syncStatusAdapter.read(jsonReader);
            break;
          }
          case "syncCounter": {
            syncCounter = this.syncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeSyncCounter": {
            treeSyncCounter = this.treeSyncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeErrorCounter": {
            treeSyncErrorCounter = this.treeErrorCounterAdapter.read(jsonReader);
            break;
          }
          case "checklistId": {
            checklistId = this.checklistIdAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, so {"id":"s1","extra":{"a":1}} reads
          // as id "s1" with every other property null.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The local treeSyncErrorCounter goes into the treeErrorCounter parameter; the argument
      // order must match the constructor because several neighbouring parameters share a type.
      return new AutoValue_ChecklistSectionEntity(id, containerId, syncStatus, syncCounter,
          treeSyncCounter, treeSyncErrorCounter, checklistId, attrs);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistSectionEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.getId());
      String containerId = object.getContainerId();
      if (containerId != null) {
        jsonWriter.name("extra_container_id");
        this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      }
      String syncStatus = object.getSyncStatusValue();
      if (syncStatus != null) {
        jsonWriter.name("extra_sync_status");
        this.syncStatusAdapter.write(jsonWriter, object.getSyncStatusValue());
      }
      Integer syncCounter = object.getSyncCounter();
      if (syncCounter != null) {
        jsonWriter.name("syncCounter");
        this.syncCounterAdapter.write(jsonWriter, object.getSyncCounter());
      }
      Integer treeSyncCounter = object.getTreeSyncCounter();
      if (treeSyncCounter != null) {
        jsonWriter.name("treeSyncCounter");
        this.treeSyncCounterAdapter.write(jsonWriter, object.getTreeSyncCounter());
      }
      Integer treeErrorCounter = object.getTreeSyncErrorCounter();
      if (treeErrorCounter != null) {
        jsonWriter.name("treeErrorCounter");
        this.treeErrorCounterAdapter.write(jsonWriter, object.getTreeSyncErrorCounter());
      }
      // Unlike the attachment entity adapter, this one treats checklistId as optional: a null
      // value drops the "checklistId" key instead of writing it.
      String checklistId = object.getChecklistId();
      if (checklistId != null) {
        jsonWriter.name("checklistId");
        this.checklistIdAdapter.write(jsonWriter, object.getChecklistId());
      }
      // attributes has no null check, so its key is always written and the nested delegate decides
      // how to write the value, null included.
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }
  }
}
