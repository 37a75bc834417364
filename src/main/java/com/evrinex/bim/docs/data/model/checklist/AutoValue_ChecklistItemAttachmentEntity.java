/*
 * Converts checklist item attachment entities to and from JSON with Gson streaming, and holds the
 * concrete type that reading builds. Besides ids, a sync status, three counters and removal
 * fields, the entity carries a nested attributes object. That object is read and written through
 * whatever adapter the Gson instance returns for ChecklistItemAttachmentAttributes. Reading
 * collects twelve values from keys in any order and builds the entity once the object ends.
 * Writing always emits id, attributes, checklistId, itemId, isRemoved and deletionStatus, and
 * leaves out the other properties when they are null.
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
 * Concrete value holder that forwards its twelve constructor arguments unchanged, and in order, to
 * ChecklistItemAttachmentCursorMapper.
 */
final class AutoValue_ChecklistItemAttachmentEntity extends ChecklistItemAttachmentCursorMapper {

  AutoValue_ChecklistItemAttachmentEntity(
      String id,
      String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      ChecklistItemAttachmentAttributes attributes,
      String checklistId,
      String itemId,
      Boolean isRemoved,
      String deletionStatus,
      @Nullable String tmpLocalId) {
    super(
        id,
        containerId,
        syncStatus,
        syncCounter,
        treeSyncCounter,
        treeErrorCounter,
        attributes,
        checklistId,
        itemId,
        isRemoved,
        deletionStatus,
        tmpLocalId);
  }

  /**
   * Gson adapter for attachment entities; each delegate is resolved once from the Gson passed to
   * the constructor.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistItemAttachmentEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<Integer> treeSyncCounterAdapter;
    private final TypeAdapter<Integer> treeErrorCounterAdapter;
    private final TypeAdapter<ChecklistItemAttachmentAttributes> attrsAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<Boolean> isRemovedAdapter;
    private final TypeAdapter<String> deletionStatusAdapter;
    private final TypeAdapter<String> tmpLocalIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeSyncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeErrorCounterAdapter = gson.getAdapter(Integer.class);
      this.attrsAdapter = gson.getAdapter(ChecklistItemAttachmentAttributes.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.isRemovedAdapter = gson.getAdapter(Boolean.class);
      this.deletionStatusAdapter = gson.getAdapter(String.class);
      this.tmpLocalIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ChecklistItemAttachmentEntity read(JsonReader jsonReader) throws IOException {
      // The reader must be positioned at the start of an object, otherwise beginObject throws.
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      Integer treeSyncCounter = null;
      Integer treeSyncErrorCounter = null;
      ChecklistItemAttachmentAttributes attrs = null;
      String checklistId = null;
      String itemId = null;
      Boolean isRemoved = null;
      String deletionStatus = null;
      String tmpLocalId = null;
      // Each pass consumes one name and its value, either by skipping a null, reading it with a
      // delegate, or skipping an unknown key, so the next pass always starts at a name or at the
      // object's end.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the local null, so {"isRemoved":null} yields an entity whose
        // isRemoved is null even though that parameter carries no @Nullable mark.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          // Container id and sync status use "extra_"-prefixed keys in both directions, unlike the
          // camelCase keys of the other properties.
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
          // The "treeErrorCounter" key fills the local treeSyncErrorCounter, which goes to the
          // treeErrorCounter constructor parameter and is written back from
          // getTreeSyncErrorCounter.
          case "treeErrorCounter": {
            treeSyncErrorCounter = this.treeErrorCounterAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          }
          case "checklistId": {
            checklistId = this.checklistIdAdapter.read(jsonReader);
            break;
          }
          case "itemId": {
            itemId = this.itemIdAdapter.read(jsonReader);
            break;
          }
          case "isRemoved": {
            isRemoved = this.isRemovedAdapter.read(jsonReader);
            break;
          }
          case "deletionStatus": {
            deletionStatus = this.deletionStatusAdapter.read(jsonReader);
            break;
          }
          case "tmpLocalId": {
            tmpLocalId = this.tmpLocalIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Three Integer counters sit side by side, so their order here must stay syncCounter,
      // treeSyncCounter, treeErrorCounter to match the constructor.
      return new AutoValue_ChecklistItemAttachmentEntity(id, containerId, syncStatus, syncCounter,
          treeSyncCounter, treeSyncErrorCounter, attrs, checklistId, itemId, isRemoved,
          deletionStatus, tmpLocalId);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistItemAttachmentEntity object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.getId());
      // containerId is written only when non-null, even though the constructor does not mark it
      // @Nullable.
      String containerId = object.getContainerId();
      if (containerId != null) {
        jsonWriter.name("extra_container_id");
        this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      }
      // The written status comes from getSyncStatusValue, while reading passes the raw
      // "extra_sync_status" string to the constructor's syncStatus parameter.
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
      Integer treeSyncErrorCounter = object.getTreeSyncErrorCounter();
      if (treeSyncErrorCounter != null) {
        jsonWriter.name("treeErrorCounter");
        this.treeErrorCounterAdapter.write(jsonWriter, object.getTreeSyncErrorCounter());
      }
      // These five properties are written without a null check, so each key is always emitted and
      // its value goes to the delegate as is.
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.name("checklistId");
      this.checklistIdAdapter.write(jsonWriter, object.getChecklistId());
      jsonWriter.name("itemId");
      this.itemIdAdapter.write(jsonWriter, object.getItemId());
      jsonWriter.name("isRemoved");
      this.isRemovedAdapter.write(jsonWriter, object.getIsRemoved());
      jsonWriter.name("deletionStatus");
      this.deletionStatusAdapter.write(jsonWriter, object.getDeletionStatus());
      // tmpLocalId is the last optional property; when it is null its key is left out, and reading
      // then leaves it null.
      String tmpLocalId = object.getTmpLocalId();
      if (tmpLocalId != null) {
        jsonWriter.name("tmpLocalId");
        this.tmpLocalIdAdapter.write(jsonWriter, object.getTmpLocalId());
      }
      jsonWriter.endObject();
    }
  }
}
