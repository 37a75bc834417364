/*
 * Holds a checklist section item, with its container id, sync status, sync counters and section
 * placement, and converts it to and from JSON with Gson. The nested adapter resolves one delegate
 * per field, read() gathers values from a JSON object into locals and builds the entity, and
 * write() emits them under their JSON keys. The nested attributes object is parsed and written by
 * whatever adapter Gson supplies for ChecklistItemAttributes. The expanded value has no JSON key
 * in either direction, and read() always passes null for it.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

/**
 * The constructor only forwards all thirteen values, in order, to ChecklistSectionItemEntity.
 */
final class AutoValue_ChecklistSectionItemEntity extends ChecklistSectionItemEntity {

  AutoValue_ChecklistSectionItemEntity(String id, String containerId, String syncStatus, Integer syncCounter, Integer treeSyncCounter, Integer treeErrorCounter, String checklistId, String sectionId, Integer sectionIndex, ChecklistItemAttributes attrs, List<String> attachmentsUrnList, Boolean autoGenerateIssue, Boolean expanded) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, checklistId, sectionId, sectionIndex, attrs, attachmentsUrnList, autoGenerateIssue, expanded);
  }

  /**
   * read() always builds this concrete class. write() takes any ChecklistSectionItem and reads it
   * only through getters, several of which differ in name from their JSON keys:
   * getSyncStatusValue, getTreeSyncErrorCounter, getIdx and getAttachmentNames.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionItem> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<Integer> treeSyncCounterAdapter;
    private final TypeAdapter<Integer> treeErrorCounterAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> sectionIdAdapter;
    private final TypeAdapter<Integer> sectionIndexAdapter;
    private final TypeAdapter<ChecklistItemAttributes> attrsAdapter;
    private final TypeAdapter<List<String>> attachmentsUrnListAdapter;
    /**
     * No adapter exists for expanded, because that value is never read from or written to JSON.
     */
    private final TypeAdapter<Boolean> autoGenerateIssueAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeSyncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeErrorCounterAdapter = gson.getAdapter(Integer.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.sectionIdAdapter = gson.getAdapter(String.class);
      this.sectionIndexAdapter = gson.getAdapter(Integer.class);
      // This lookup goes through Gson's registry, so the attributes format depends on whatever
      // adapter Gson holds for ChecklistItemAttributes.
      this.attrsAdapter = gson.getAdapter(ChecklistItemAttributes.class);
      // An anonymous TypeToken keeps the String element type of the list.
      this.attachmentsUrnListAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
      this.autoGenerateIssueAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public ChecklistSectionItem read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // Requires a JSON object. All locals start null, so any missing key leaves its field null.
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      Integer treeSyncCounter = null;
      Integer treeErrorCounter = null;
      String checklistId = null;
      String sectionId = null;
      Integer sectionIndex = null;
      ChecklistItemAttributes attrs = null;
      List<String> attachmentsUrnList = null;
      Boolean autoGenerateIssue = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are skipped, so a null value and an absent key give the same result.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          // Container id and sync status use the extra_-prefixed keys, while the counters and ids
          // use plain names. write() emits these exact strings, so renaming a key on one side
          // breaks the round trip.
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
            treeErrorCounter = this.treeErrorCounterAdapter.read(jsonReader);
            break;
          }
          case "checklistId": {
            checklistId = this.checklistIdAdapter.read(jsonReader);
            break;
          }
          case "sectionId": {
            sectionId = this.sectionIdAdapter.read(jsonReader);
            break;
          }
          case "sectionIndex": {
            sectionIndex = this.sectionIndexAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          }
          case "attachmentsUrnList": {
            attachmentsUrnList = this.attachmentsUrnListAdapter.read(jsonReader);
            break;
          }
          case "autoGenerateIssue": {
            autoGenerateIssue = this.autoGenerateIssueAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The final null fills expanded, so every parsed item starts without an expanded value
      // whatever the input holds.
      return new AutoValue_ChecklistSectionItemEntity(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, checklistId, sectionId, sectionIndex, attrs, attachmentsUrnList, autoGenerateIssue, null);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, ChecklistSectionItem object) throws IOException {
      // id and attributes are written with no null check. Every other field is written only when
      // non-null. For example, an item with only id and attributes set serialises to just those
      // two keys.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.getId());
      if (object.getContainerId() != null) {
        jsonWriter.name("extra_container_id");
        this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      }
      if (object.getSyncStatusValue() != null) {
        jsonWriter.name("extra_sync_status");
        this.syncStatusAdapter.write(jsonWriter, object.getSyncStatusValue());
      }
      if (object.getSyncCounter() != null) {
        jsonWriter.name("syncCounter");
        this.syncCounterAdapter.write(jsonWriter, object.getSyncCounter());
      }
      if (object.getTreeSyncCounter() != null) {
        jsonWriter.name("treeSyncCounter");
        this.treeSyncCounterAdapter.write(jsonWriter, object.getTreeSyncCounter());
      }
      if (object.getTreeSyncErrorCounter() != null) {
        jsonWriter.name("treeErrorCounter");
        this.treeErrorCounterAdapter.write(jsonWriter, object.getTreeSyncErrorCounter());
      }
      if (object.getChecklistId() != null) {
        jsonWriter.name("checklistId");
        this.checklistIdAdapter.write(jsonWriter, object.getChecklistId());
      }
      if (object.getSectionId() != null) {
        jsonWriter.name("sectionId");
        this.sectionIdAdapter.write(jsonWriter, object.getSectionId());
      }
      // The sectionIndex key takes its value from getIdx(), which read() fills through the
      // sectionIndex constructor slot.
      if (object.getIdx() != null) {
        jsonWriter.name("sectionIndex");
        this.sectionIndexAdapter.write(jsonWriter, object.getIdx());
      }
      // The nested attributes go through attrsAdapter, so their JSON shape is whatever that
      // adapter writes.
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.getAttributes());
      // The attachmentsUrnList key takes its value from getAttachmentNames().
      if (object.getAttachmentNames() != null) {
        jsonWriter.name("attachmentsUrnList");
        this.attachmentsUrnListAdapter.write(jsonWriter, object.getAttachmentNames());
      }
      if (object.getAutoGenerateIssue() != null) {
        jsonWriter.name("autoGenerateIssue");
        this.autoGenerateIssueAdapter.write(jsonWriter, object.getAutoGenerateIssue());
      }
      jsonWriter.endObject();
    }
  }

}
