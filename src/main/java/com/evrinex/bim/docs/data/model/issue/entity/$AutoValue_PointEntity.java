/*
 * Converts point issue entities to and from JSON with Gson, through a streaming adapter nested in
 * an abstract class whose constructor only passes its eight values up the hierarchy. The adapter
 * fetches one delegate adapter per property from the Gson instance when it is built. read collects
 * the object's keys into local variables and builds an AutoValue_PointEntity from them, and write
 * emits the same keys back. Null properties are left out on write and stay null on read, so nulls
 * survive a round trip.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PointEntity extends $$AutoValue_PointEntity {

  $AutoValue_PointEntity(
      String type,
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      String tmpLocalId,
      PointAttributes attributes,
      BaseIssueRelationships relationships) {
    // Forwards all eight values unchanged and in parameter order.
    super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PointEntity> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<String> tmpLocalIdAdapter;
    private final TypeAdapter<PointAttributes> attrsAdapter;
    private final TypeAdapter<BaseIssueRelationships> relationshipsAdapter;

    /**
     * Looks up every delegate once, so each read and write reuses them. Each of the four String
     * properties keeps its own reference to the String adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.tmpLocalIdAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(PointAttributes.class);
      this.relationshipsAdapter = gson.getAdapter(BaseIssueRelationships.class);
    }

    @Override
    public PointEntity read(JsonReader jsonReader) throws IOException {
      // Throws if the next token does not start an object. Every local starts at null, so a key
      // missing from the JSON leaves that property null.
      jsonReader.beginObject();
      String type = null;
      String id = null;
      String containerId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      String tmpLocalId = null;
      PointAttributes attrs = null;
      BaseIssueRelationships relationships = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped. The property stays null, or keeps a value set by an
        // earlier occurrence of the same key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys match by exact, case-sensitive string. The container id, sync status and temporary
        // local id keys carry an extra_ prefix, but syncCounter does not. If a key appears twice,
        // the later non-null value wins.
        switch (_name) {
          case "type": {
            type = this.typeAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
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
          case "extra_tmp_local_id": {
            tmpLocalId = this.tmpLocalIdAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          }
          case "relationships": {
            relationships = this.relationshipsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields in the payload do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace once every member has been read or skipped.
      jsonReader.endObject();
      // Attributes and relationships may still be null here if their keys were absent or null.
      return new AutoValue_PointEntity(
          type, id, containerId, syncStatus, syncCounter, tmpLocalId, attrs, relationships);
    }

    @Override
    public void write(JsonWriter jsonWriter, PointEntity object) throws IOException {
      // Writes keys in a fixed order, each only when its getter returns non-null. For example, an
      // entity with only an id and attributes set produces just those two keys.
      jsonWriter.beginObject();
      if (object.getType() != null) {
        jsonWriter.name("type");
        this.typeAdapter.write(jsonWriter, object.getType());
      }
      if (object.getId() != null) {
        jsonWriter.name("id");
        this.idAdapter.write(jsonWriter, object.getId());
      }
      if (object.getContainerId() != null) {
        jsonWriter.name("extra_container_id");
        this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      }
      if (object.getSyncStatus() != null) {
        jsonWriter.name("extra_sync_status");
        this.syncStatusAdapter.write(jsonWriter, object.getSyncStatus());
      }
      if (object.getSyncCounter() != null) {
        jsonWriter.name("syncCounter");
        this.syncCounterAdapter.write(jsonWriter, object.getSyncCounter());
      }
      if (object.getTmpLocalId() != null) {
        jsonWriter.name("extra_tmp_local_id");
        this.tmpLocalIdAdapter.write(jsonWriter, object.getTmpLocalId());
      }
      // Unlike every other property, attributes has no null check. Its key is always written, and
      // a null value is left to the attributes adapter to handle.
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.getAttributes());
      if (object.getRelationships() != null) {
        jsonWriter.name("relationships");
        this.relationshipsAdapter.write(jsonWriter, object.getRelationships());
      }
      jsonWriter.endObject();
    }
  }

}
