/*
 * Holds the constructor and the Gson type adapter for IssueComment. read collects five properties
 * into locals by key and builds an AutoValue_IssueComment from them. The nested "attributes"
 * object goes through the IssueCommentAttributes adapter from the same Gson. Sync status travels
 * under the key "extra_sync_status", and write reads it back through getExtraSyncStatus.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IssueComment extends $$AutoValue_IssueComment {
    /**
     * Forwards values by position. syncStatus comes fourth and attributes last, the same order in
     * which write emits their keys.
     */
    $AutoValue_IssueComment(
            String issueTypeRaw,
            @Nullable String containerId,
            String id,
            @Nullable String syncStatus,
            IssueCommentAttributes attributes) {
        super(issueTypeRaw, containerId, id, syncStatus, attributes);
    }

    /**
     * An instance holds only delegates resolved once in its constructor, so read and write need no
     * further lookups.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IssueComment> {
        private final TypeAdapter<String> issueTypeRawAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<IssueCommentAttributes> attrsAdapter;

        /**
         * One delegate per property: four String adapters and one for the nested
         * IssueCommentAttributes object.
         */
        public GsonTypeAdapter(Gson gson) {
            this.issueTypeRawAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
            this.attrsAdapter = gson.getAdapter(IssueCommentAttributes.class);
        }

        @Override
        public IssueComment read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String issueTypeRaw = null;
            String containerId = null;
            String id = null;
            String syncStatus = null;
            IssueCommentAttributes attrs = null;
            // Keys may arrive in any order, and a repeated key keeps its last value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and skipped, leaving that local null as if the
                // key were missing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "issueTypeRaw": {
                        issueTypeRaw = this.issueTypeRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "containerId": {
                        containerId = this.containerIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    }
                    // The JSON key "extra_sync_status" fills the constructor's syncStatus
                    // argument. In the IssueAttachmentAttributes adapter, by contrast, the key is
                    // "syncStatus".
                    case "extra_sync_status": {
                        syncStatus = this.syncStatusAdapter.read(jsonReader);
                        continue;
                    }
                    case "attributes": {
                        attrs = this.attrsAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys have their values skipped so that nextName can read the next
                    // member.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Any property whose key was missing or null is passed as null.
            return new AutoValue_IssueComment(issueTypeRaw, containerId, id, syncStatus, attrs);
        }

        @Override
        public void write(JsonWriter jsonWriter, IssueComment object) throws IOException {
            jsonWriter.beginObject();

            // issueTypeRaw and containerId are written only when non-null, so absent values
            // produce no key.
            if (object.getIssueTypeRaw() != null) {
                jsonWriter.name("issueTypeRaw");
                this.issueTypeRawAdapter.write(jsonWriter, object.getIssueTypeRaw());
            }

            if (object.getContainerId() != null) {
                jsonWriter.name("containerId");
                this.containerIdAdapter.write(jsonWriter, object.getContainerId());
            }

            // id is written with no null check.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());

            // Uses the same "extra_sync_status" key that read maps to syncStatus, and omits it
            // when null.
            if (object.getExtraSyncStatus() != null) {
                jsonWriter.name("extra_sync_status");
                this.syncStatusAdapter.write(jsonWriter, object.getExtraSyncStatus());
            }

            // attributes is always written, as the last member of the object.
            jsonWriter.name("attributes");
            this.attrsAdapter.write(jsonWriter, object.getAttributes());

            jsonWriter.endObject();
        }
    }

}
