/*
 * Holds the concrete value class and its Gson adapter for a checklist signature entity record. The
 * constructor hands all seven values unchanged to ChecklistSignatureWritableEntity. The nested
 * adapter reads one JSON object into those values and writes an entity back out. Container id and
 * sync status travel under the keys "extra_container_id" and "extra_sync_status". Apart from id
 * and attributes, each value is written only when non-null, so after a write and a read, any
 * absent value comes back null.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_ChecklistSignatureEntity extends ChecklistSignatureWritableEntity {

  AutoValue_ChecklistSignatureEntity(
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      Integer treeSyncCounter,
      Integer treeErrorCounter,
      ChecklistSignatureAttributes attributes) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureEntity> {
    private final TypeAdapter<String> idAdapter;
    /**
     * These two adapters serve the container id and sync status, which read and write under keys
     * of the same extra_ form.
     */
    private final TypeAdapter<String> extra_containerIdAdapter;
    private final TypeAdapter<String> extra_syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<Integer> treeSyncCounterAdapter;
    private final TypeAdapter<Integer> treeErrorCounterAdapter;
    private final TypeAdapter<ChecklistSignatureAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      idAdapter = gson.getAdapter(String.class);
      extra_containerIdAdapter = gson.getAdapter(String.class);
      extra_syncStatusAdapter = gson.getAdapter(String.class);
      syncCounterAdapter = gson.getAdapter(Integer.class);
      treeSyncCounterAdapter = gson.getAdapter(Integer.class);
      treeErrorCounterAdapter = gson.getAdapter(Integer.class);
      attributesAdapter = gson.getAdapter(ChecklistSignatureAttributes.class);
    }

    @Override
    public ChecklistSignatureEntity read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String extra_containerId = null;
      String extra_syncStatus = null;
      Integer syncCounter = null;
      Integer treeSyncCounter = null;
      Integer treeErrorCounter = null;
      ChecklistSignatureAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped here, so it has the same effect as the key being absent and the
        // matching local stays null.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          // The key names in this switch must stay identical to the ones write emits, or a written
          // value would be dropped on the next read.
          case "extra_container_id": {
            extra_containerId = extra_containerIdAdapter.read(jsonReader);
            break;
          }
          case "extra_sync_status": {
            extra_syncStatus = extra_syncStatusAdapter.read(jsonReader);
            break;
          }
          case "syncCounter": {
            syncCounter = syncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeSyncCounter": {
            treeSyncCounter = treeSyncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeErrorCounter": {
            treeErrorCounter = treeErrorCounterAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The argument order follows the constructor: id, container id, sync status, sync counter,
      // tree sync counter, tree error counter, attributes.
      return new AutoValue_ChecklistSignatureEntity(
          id,
          extra_containerId,
          extra_syncStatus,
          syncCounter,
          treeSyncCounter,
          treeErrorCounter,
          attributes);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, ChecklistSignatureEntity object) throws IOException {
      jsonWriter.beginObject();
      // The id and attributes keys are written unconditionally, while the five optional values
      // below are left out entirely when null rather than written as JSON null.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      if (object.getContainerId() != null) {
        jsonWriter.name("extra_container_id");
        extra_containerIdAdapter.write(jsonWriter, object.getContainerId());
      }
      // The sync status comes from getSyncStatusValue(). Its String is stored under
      // "extra_sync_status" and reaches the constructor as syncStatus on the next read.
      if (object.getSyncStatusValue() != null) {
        jsonWriter.name("extra_sync_status");
        extra_syncStatusAdapter.write(jsonWriter, object.getSyncStatusValue());
      }
      if (object.getSyncCounter() != null) {
        jsonWriter.name("syncCounter");
        syncCounterAdapter.write(jsonWriter, object.getSyncCounter());
      }
      if (object.getTreeSyncCounter() != null) {
        jsonWriter.name("treeSyncCounter");
        treeSyncCounterAdapter.write(jsonWriter, object.getTreeSyncCounter());
      }
      // The accessor is getTreeSyncErrorCounter() but the key is "treeErrorCounter", which read
      // maps to the treeErrorCounter constructor argument.
      if (object.getTreeSyncErrorCounter() != null) {
        jsonWriter.name("treeErrorCounter");
        treeErrorCounterAdapter.write(jsonWriter, object.getTreeSyncErrorCounter());
      }
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }
  }

}
