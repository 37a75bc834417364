/*
 * Converts an RFI comment to and from a JSON object using Gson. The abstract class passes its five
 * values to its superclass. Its nested GsonTypeAdapter holds one delegate adapter per field, and
 * each delegate is taken from the Gson instance the adapter is built with. write emits the fields
 * in a fixed order and leaves out issueTypeRaw, containerId and syncStatus when they are null.
 * read accepts keys in any order, ignores unknown keys and JSON nulls, and builds an
 * AutoValue_RfiComment from whatever it found.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "CheckReturnValue", "StaticOrDefaultInterfaceMethod"})
abstract class $AutoValue_RfiComment extends $$AutoValue_RfiComment {

    $AutoValue_RfiComment(String issueTypeRaw, String containerId, String id, String syncStatus, RfiCommentAttributes attributes) {
        super(issueTypeRaw, containerId, id, syncStatus, attributes);
    }

    // The only fields are the delegate adapters fixed in the constructor; write and read keep
    // their working state in locals.
    public static final class GsonTypeAdapter extends TypeAdapter<RfiComment> {
        private final TypeAdapter<String> issueTypeRawAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<RfiCommentAttributes> attrsAdapter;
        /**
         * The delegates are looked up once here so write and read need not query Gson on every
         * call. The attributes delegate is whatever Gson supplies for RfiCommentAttributes, so the
         * nested object follows that adapter's rules.
         */
        public GsonTypeAdapter(Gson gson) {
            this.issueTypeRawAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
            this.attrsAdapter = gson.getAdapter(RfiCommentAttributes.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, RfiComment object) throws IOException {
            jsonWriter.beginObject();
            // Optional fields get a key only when non-null, so a comment with no issue type
            // produces no issueTypeRaw key at all rather than a JSON null.
            String issueTypeRaw = object.getIssueTypeRaw();
            if (issueTypeRaw != null) {
                jsonWriter.name("issueTypeRaw");
                issueTypeRawAdapter.write(jsonWriter, issueTypeRaw);
            }
            String containerId = object.getContainerId();
            if (containerId != null) {
                jsonWriter.name("containerId");
                containerIdAdapter.write(jsonWriter, containerId);
            }
            // id and attributes are always given a key, even when null; the null value is handed
            // to the delegate unchanged.
            jsonWriter.name("id");
            String id = object.getId();
            idAdapter.write(jsonWriter, id);
            String syncStatus = object.getSyncStatus();
            if (syncStatus != null) {
                // The sync status is stored under extra_sync_status rather than its Java name, and
                // read matches the same key, so the two strings must change together.
                jsonWriter.name("extra_sync_status");
                syncStatusAdapter.write(jsonWriter, syncStatus);
            }
            jsonWriter.name("attributes");
            RfiCommentAttributes attributes = object.getAttributes();
            attrsAdapter.write(jsonWriter, attributes);
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RfiComment read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String issueTypeRaw = null;
            String containerId = null;
            String id = null;
            String syncStatus = null;
            RfiCommentAttributes attrs = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key is consumed and ignored, so the local keeps its null;
                // for example {"id":null} reads the same as an object with no id key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "issueTypeRaw": {
                        issueTypeRaw = issueTypeRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "containerId": {
                        containerId = containerIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "extra_sync_status": {
                        syncStatus = syncStatusAdapter.read(jsonReader);
                        continue;
                    }
                    case "attributes": {
                        attrs = attrsAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped so extra fields do not stop parsing. A repeated
                    // known key overwrites the earlier value, so the last one wins.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // No key is required; anything not found stays null and is passed to the constructor
            // as is.
            return new AutoValue_RfiComment(
                    issueTypeRaw,
                    containerId,
                    id,
                    syncStatus,
                    attrs);
        }
    }

}
