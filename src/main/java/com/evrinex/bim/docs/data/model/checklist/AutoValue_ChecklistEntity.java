/*
 * Holds a checklist entity's values and converts them to and from a JSON object through a Gson
 * TypeAdapter over ChecklistEntity2. Several properties use JSON keys that differ from their
 * names: containerId is "extra_container_id", syncStatus is "extra_sync_status",
 * treeSyncErrorCounter is "treeErrorCounter", tagMap is
 * "delimiterSeparatedChecklistAndSectionAssignees" and priorityValue is "errorType". The adapter
 * keeps one delegate per property, fetched from Gson at construction. write and read use the same
 * key set, so changing a key in one method but not the other breaks round-tripping. Attributes,
 * meta and relationships are handled by whichever adapters Gson provides for those types.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
final class AutoValue_ChecklistEntity extends AbstractChecklistEntity2 {

  /**
   * Takes values in the same order that read passes them. All eleven go straight to
   * AbstractChecklistEntity2, with no checks in this class.
   */
  AutoValue_ChecklistEntity(
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      Integer treeSyncCounter,
      Integer treeSyncErrorCounter,
      ChecklistAttributes attributes,
      ChecklistMeta meta,
      ChecklistRelationships relationships,
      Map<String, Set<String>> tagMap,
      Integer priorityValue) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, attributes, meta, relationships, tagMap, priorityValue);
  }

  /**
   * Accepts any ChecklistEntity2 on write, but read always builds an AutoValue_ChecklistEntity, so
   * a written value comes back as this class.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistEntity2> {
    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> containerIdAdapter;

    private final TypeAdapter<String> syncStatusAdapter;

    private final TypeAdapter<Integer> syncCounterAdapter;

    private final TypeAdapter<Integer> treeSyncCounterAdapter;

    private final TypeAdapter<Integer> treeErrorCounterAdapter;

    private final TypeAdapter<ChecklistAttributes> attrsAdapter;

    private final TypeAdapter<ChecklistMeta> metaAdapter;

    private final TypeAdapter<ChecklistRelationships> relationshipsAdapter;

    /**
     * Handles the tag map as a JSON object from string keys to arrays of strings. The TypeToken
     * keeps the generic Set<String> value type, which a plain class literal would lose.
     */
    private final TypeAdapter<Map<String, Set<String>>> delimiterSeparatedChecklistAndSectionAssigneesAdapter;

    /**
     * Carries priorityValue, which is read and written under the JSON key "errorType".
     */
    private final TypeAdapter<Integer> errorTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeSyncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeErrorCounterAdapter = gson.getAdapter(Integer.class);
      this.attrsAdapter = gson.getAdapter(ChecklistAttributes.class);
      this.metaAdapter = gson.getAdapter(ChecklistMeta.class);
      this.relationshipsAdapter = gson.getAdapter(ChecklistRelationships.class);
      this.delimiterSeparatedChecklistAndSectionAssigneesAdapter = gson.getAdapter(new TypeToken<Map<String, Set<String>>>() {});
      this.errorTypeAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ChecklistEntity2 object) throws IOException {
      jsonWriter.beginObject();
      // id and attributes are always named on write, while every other property is skipped when
      // null. For example, a null meta produces no "meta" key at all.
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
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.getAttributes());
      if (object.getMeta() != null) {
        jsonWriter.name("meta");
        this.metaAdapter.write(jsonWriter, object.getMeta());
      }
      if (object.getRelationships() != null) {
        jsonWriter.name("relationships");
        this.relationshipsAdapter.write(jsonWriter, object.getRelationships());
      }
      // When present, tagMap is written as a JSON object such as {"a": ["x", "y"]}. A null map
      // leaves the key out, and read then leaves tagMap null.
      if (object.getTagMap() != null) {
        jsonWriter.name("delimiterSeparatedChecklistAndSectionAssignees");
        this.delimiterSeparatedChecklistAndSectionAssigneesAdapter.write(jsonWriter, object.getTagMap());
      }

      if (object.getPriorityValue() != null) {
        jsonWriter.name("errorType");
        this.errorTypeAdapter.write(jsonWriter, object.getPriorityValue());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ChecklistEntity2 read(JsonReader jsonReader) throws IOException {
      String id = null;
      String containerId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      Integer treeSyncCounter = null;
      Integer treeSyncErrorCounter = null;
      ChecklistAttributes attrs = null;
      ChecklistMeta meta = null;
      ChecklistRelationships relationships = null;
      Map<String, Set<String>> tagMap = null;
      Integer priorityValue = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String fieldName = jsonReader.nextName();
        // A null value for any key, known or not, is skipped here, so an explicit null and a
        // missing key both leave the property null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Cases match JSON keys exactly and are case-sensitive. For example, a key "syncStatus" in
        // place of "extra_sync_status" falls to default and is ignored.
        switch (fieldName) {
          case "id":
              id = this.idAdapter.read(jsonReader);
              break;

          case "extra_container_id":
              containerId = this.containerIdAdapter.read(jsonReader);
              break;

          case "extra_sync_status":
              syncStatus = this.syncStatusAdapter.read(jsonReader);
              break;

          case "syncCounter":
              syncCounter = this.syncCounterAdapter.read(jsonReader);
              break;

          case "treeSyncCounter":
              treeSyncCounter = this.treeSyncCounterAdapter.read(jsonReader);
              break;

          case "treeErrorCounter":
              treeSyncErrorCounter = this.treeErrorCounterAdapter.read(jsonReader);
              break;

          case "attributes":
              attrs = this.attrsAdapter.read(jsonReader);
              break;

          case "meta":
              meta = this.metaAdapter.read(jsonReader);
              break;

          case "relationships":
              relationships = this.relationshipsAdapter.read(jsonReader);
              break;

          case "delimiterSeparatedChecklistAndSectionAssignees":
              tagMap = this.delimiterSeparatedChecklistAndSectionAssigneesAdapter.read(jsonReader);
              break;

          case "errorType":
              priorityValue = this.errorTypeAdapter.read(jsonReader);
              break;

          // Unrecognised keys are skipped along with their full nested value. A duplicated key
          // simply overwrites the earlier assignment.
          default:
              jsonReader.skipValue();
              break;
        }
      }
      jsonReader.endObject();
      // Arguments are passed in the constructor's parameter order, and any field never seen in the
      // input is passed as null.
      return new AutoValue_ChecklistEntity(
          id,
          containerId,
          syncStatus,
          syncCounter,
          treeSyncCounter,
          treeSyncErrorCounter,
          attrs,
          meta,
          relationships,
          tagMap,
          priorityValue);
    }
  }
}
