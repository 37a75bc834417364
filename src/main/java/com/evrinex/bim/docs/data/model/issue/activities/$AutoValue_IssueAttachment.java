/*
 * Holds the constructor and the Gson type adapter for IssueAttachment. read walks one JSON object,
 * fills five locals by key and builds an AutoValue_IssueAttachment from them. write emits the same
 * keys that read accepts, and the nested "attributes" object goes through the
 * IssueAttachmentAttributes adapter taken from the same Gson.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IssueAttachment extends $$AutoValue_IssueAttachment {
    /**
     * Forwards all five values to the superclass in this exact order. Only containerId and
     * extraTmpLocalId are marked nullable.
     */
    $AutoValue_IssueAttachment(
            String issueTypeRaw,
            @Nullable String containerId,
            String id,
            IssueAttachmentAttributes attributes,
            @Nullable String extraTmpLocalId) {
        super(issueTypeRaw, containerId, id, attributes, extraTmpLocalId);
    }

    /**
     * An instance holds only the delegate adapters resolved in its constructor, so read and write
     * do no per-call lookups.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IssueAttachment> {
        private final TypeAdapter<String> issueTypeRawAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<IssueAttachmentAttributes> attrsAdapter;
        private final TypeAdapter<String> tmpLocalIdAdapter;

        /**
         * Each property gets its own delegate field, even though four of them are String.
         */
        public GsonTypeAdapter(Gson gson) {
            this.issueTypeRawAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.attrsAdapter = gson.getAdapter(IssueAttachmentAttributes.class);
            this.tmpLocalIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public IssueAttachment read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String issueTypeRaw = null;
            String containerId = null;
            String id = null;
            IssueAttachmentAttributes attrs = null;
            String tmpLocalId = null;
            // Keys may come in any order. A repeated key overwrites the earlier value, so the last
            // one wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and skipped, so that property stays null just
                // as if its key were absent.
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
                    case "attributes": {
                        attrs = this.attrsAdapter.read(jsonReader);
                        continue;
                    }
                    // The key "extra_tmp_local_id" fills extraTmpLocalId. The other keys match the
                    // property names unchanged.
                    case "extra_tmp_local_id": {
                        tmpLocalId = this.tmpLocalIdAdapter.read(jsonReader);
                        continue;
                    }
                    // The values of unknown keys are skipped so the reader lands on the next name.
                    // Without this, nextName would throw on the unread value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject needs every member consumed, which the reads and skips above guarantee.
            jsonReader.endObject();
            // Every property whose key was missing or null is passed as null here.
            return new AutoValue_IssueAttachment(issueTypeRaw, containerId, id, attrs, tmpLocalId);
        }

        @Override
        public void write(JsonWriter jsonWriter, IssueAttachment object) throws IOException {
            jsonWriter.beginObject();

            // Optional values are written only when non-null, so their keys are omitted rather
            // than emitted as JSON null.
            if (object.getIssueTypeRaw() != null) {
                jsonWriter.name("issueTypeRaw");
                this.issueTypeRawAdapter.write(jsonWriter, object.getIssueTypeRaw());
            }

            if (object.getContainerId() != null) {
                jsonWriter.name("containerId");
                this.containerIdAdapter.write(jsonWriter, object.getContainerId());
            }

            // id and attributes are written with no null check, unlike the optional fields around
            // them.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());

            jsonWriter.name("attributes");
            this.attrsAdapter.write(jsonWriter, object.getAttributes());

            // Written under the same "extra_tmp_local_id" key that read maps back to
            // extraTmpLocalId.
            if (object.getExtraTmpLocalId() != null) {
                jsonWriter.name("extra_tmp_local_id");
                this.tmpLocalIdAdapter.write(jsonWriter, object.getExtraTmpLocalId());
            }
            jsonWriter.endObject();
        }
    }

}
