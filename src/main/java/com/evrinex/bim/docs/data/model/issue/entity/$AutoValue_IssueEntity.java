/*
 * Serializes an issue entity to JSON and back with Gson, using the same key names as the field
 * issue entity's adapter but IssueAttributes for the nested attributes. Construction resolves
 * eight delegate adapters from the supplied Gson. read loops over the object's keys, routes each
 * known one to its delegate, skips the rest, and creates AutoValue_IssueEntity only after
 * endObject. write outputs the keys in declaration order and leaves out null values, except for
 * attributes.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter; the constructor passes the eight values on untouched.
 */
abstract class $AutoValue_IssueEntity extends $$AutoValue_IssueEntity {

    $AutoValue_IssueEntity(
            String type,
            String id,
            String containerId,
            String syncStatus,
            Integer syncCounter,
            String tempLocalId,
            IssueAttributes attrs,
            BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tempLocalId, attrs, relationships);
    }

    /**
     * Keeps no state between calls: its fields are final delegates, and read and write hold
     * everything else in locals.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IssueEntity> {
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<Integer> syncCounterAdapter;
        private final TypeAdapter<String> tmpLocalIdAdapter;
        private final TypeAdapter<IssueAttributes> attrsAdapter;
        private final TypeAdapter<BaseIssueRelationships> relationshipsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
            // syncCounter is a boxed Integer, so it can be absent without a default value being
            // made up.
            this.syncCounterAdapter = gson.getAdapter(Integer.class);
            this.tmpLocalIdAdapter = gson.getAdapter(String.class);
            this.attrsAdapter = gson.getAdapter(IssueAttributes.class);
            this.relationshipsAdapter = gson.getAdapter(BaseIssueRelationships.class);
        }

        @Override
        public IssueEntity read(JsonReader jsonReader) throws IOException {
            // Throws if the next token is not the start of an object, before any field is read.
            jsonReader.beginObject();

            // Values default to null and are overwritten only when their key appears with a
            // non-null value; if a key repeats, the last occurrence wins.
            String type = null;
            String id = null;
            String containerId = null;
            String syncStatus = null;
            Integer syncCounter = null;
            String tempLocalId = null;
            IssueAttributes attrs = null;
            BaseIssueRelationships relationships = null;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // This check runs before the switch, so a JSON null for any key, known or not, is
                // consumed here and never passed to a delegate.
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
                    // Keys outside the known eight are skipped whole, nested content included.
                    // Reading {"type":"issue","extra_sync_status":"dirty","x":[1,2]} gives type
                    // "issue", syncStatus "dirty" and null everywhere else.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Missing fields are passed as null; nothing here checks that any of them were
            // present.
            return new AutoValue_IssueEntity(type, id, containerId, syncStatus,
                    syncCounter, tempLocalId, attrs, relationships);
        }

        @Override
        public void write(JsonWriter jsonWriter, IssueEntity model) throws IOException {
            jsonWriter.beginObject();
            // Null properties are simply not written, and a later read turns them back into null.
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
            // attributes has no null guard, so its key is always present in the output.
            jsonWriter.name("attributes");
            attrsAdapter.write(jsonWriter, model.getAttributes());
            // relationships is optional, like the scalar fields.
            if (model.getRelationships() != null) {
                jsonWriter.name("relationships");
                relationshipsAdapter.write(jsonWriter, model.getRelationships());
            }
            jsonWriter.endObject();
        }
    }
}
