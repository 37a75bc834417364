/*
 * Reads and writes a field issue entity as a Gson JSON object. The type adapter looks up one
 * delegate adapter per property when it is built. read then collects values by key, in any order,
 * into locals and constructs AutoValue_FieldIssueEntity at the end, while write emits the keys in
 * a fixed order. Null fields are left out on write and treated as absent on read, so a value that
 * was null before writing comes back as null.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Its constructor only passes the eight values through to the parent.
 */
abstract class $AutoValue_FieldIssueEntity extends $$AutoValue_FieldIssueEntity {

    $AutoValue_FieldIssueEntity(
            String type,
            String id,
            String containerId,
            String syncStatus,
            Integer syncCounter,
            String tempLocalId,
            FieldIssueAttributes attrs,
            BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tempLocalId, attrs, relationships);
    }

    /**
     * The delegate adapters are final and set once in the constructor; read and write keep all
     * per-call data in locals.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FieldIssueEntity> {
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<Integer> syncCounterAdapter;
        private final TypeAdapter<String> tmpLocalIdAdapter;
        private final TypeAdapter<FieldIssueAttributes> attrsAdapter;
        private final TypeAdapter<BaseIssueRelationships> relationshipsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
            this.syncCounterAdapter = gson.getAdapter(Integer.class);
            this.tmpLocalIdAdapter = gson.getAdapter(String.class);
            // Nested attributes and relationships are handled by whichever adapters the Gson
            // instance supplies for those classes, so their JSON shape is decided there.
            this.attrsAdapter = gson.getAdapter(FieldIssueAttributes.class);
            this.relationshipsAdapter = gson.getAdapter(BaseIssueRelationships.class);
        }

        @Override
        public FieldIssueEntity read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();

            // Each property starts as null, so any key missing from the input leaves its
            // constructor argument null.
            String type = null;
            String id = null;
            String containerId = null;
            String syncStatus = null;
            Integer syncCounter = null;
            String tempLocalId = null;
            FieldIssueAttributes attrs = null;
            BaseIssueRelationships relationships = null;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so the delegate adapters only ever see
                // non-null values and the field keeps its null start.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "extra_container_id":
                        containerId = containerIdAdapter.read(jsonReader);
                        break;
                    case "extra_sync_status":
                        syncStatus = syncStatusAdapter.read(jsonReader);
                        break;
                    // This key is "syncCounter", not an extra_ name like its neighbours; write
                    // uses the same spelling, so reading and writing stay in step.
                    case "syncCounter":
                        syncCounter = syncCounterAdapter.read(jsonReader);
                        break;
                    case "extra_tmp_local_id":
                        tempLocalId = tmpLocalIdAdapter.read(jsonReader);
                        break;
                    case "attributes":
                        attrs = attrsAdapter.read(jsonReader);
                        break;
                    case "relationships":
                        relationships = relationshipsAdapter.read(jsonReader);
                        break;
                    // Unknown keys are consumed with skipValue, which also steps over nested
                    // objects or arrays, so extra fields in the input don't stop parsing. For
                    // example, {"id":"7","type":null,"foo":{"a":1}} yields id "7" and every other
                    // field null.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_FieldIssueEntity(type, id, containerId, syncStatus,
                    syncCounter, tempLocalId, attrs, relationships);
        }

        @Override
        public void write(JsonWriter jsonWriter, FieldIssueEntity model) throws IOException {
            jsonWriter.beginObject();
            // Each optional property is written only when non-null, so these six keys never appear
            // with a null value.
            if (model.getType() != null) {
                jsonWriter.name("type");
                typeAdapter.write(jsonWriter, model.getType());
            }
            if (model.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, model.getId());
            }
            if (model.getContainerId() != null) {
                jsonWriter.name("extra_container_id");
                containerIdAdapter.write(jsonWriter, model.getContainerId());
            }
            if (model.getSyncStatus() != null) {
                jsonWriter.name("extra_sync_status");
                syncStatusAdapter.write(jsonWriter, model.getSyncStatus());
            }
            if (model.getSyncCounter() != null) {
                jsonWriter.name("syncCounter");
                syncCounterAdapter.write(jsonWriter, model.getSyncCounter());
            }
            if (model.getTmpLocalId() != null) {
                jsonWriter.name("extra_tmp_local_id");
                tmpLocalIdAdapter.write(jsonWriter, model.getTmpLocalId());
            }
            // Unlike the others, the attributes key is written with no null check, and a null is
            // handed to the attributes adapter.
            jsonWriter.name("attributes");
            attrsAdapter.write(jsonWriter, model.getAttributes());
            if (model.getRelationships() != null) {
                jsonWriter.name("relationships");
                relationshipsAdapter.write(jsonWriter, model.getRelationships());
            }
            jsonWriter.endObject();
        }
    }
}
