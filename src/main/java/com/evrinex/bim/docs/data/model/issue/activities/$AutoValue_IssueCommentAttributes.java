/*
 * Holds the constructor and the Gson type adapter for IssueCommentAttributes, the type that
 * IssueComment's adapter handles under "attributes". read maps six snake_case keys to String
 * locals and builds AutoValue_IssueCommentAttributes from them. write emits the same keys.
 * synced_at and updated_at appear only when non-null, while created_at, created_by, body and
 * issue_id are always written.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IssueCommentAttributes extends $$AutoValue_IssueCommentAttributes {
    /**
     * updatedAt comes third, before createdBy. Callers and the read path must keep this positional
     * order, since all six arguments are Strings and a swap would not fail to compile.
     */
    $AutoValue_IssueCommentAttributes(
            String createdAt,
            @Nullable String syncedAt,
            @Nullable String updatedAt,
            String createdBy,
            String body,
            String issueId) {
        super(createdAt, syncedAt, updatedAt, createdBy, body, issueId);
    }

    /**
     * All six properties are Strings, but each keeps its own delegate field.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentAttributes> {
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<String> bodyAdapter;
        private final TypeAdapter<String> issueIdAdapter;

        /**
         * The delegates are resolved once here and reused for every read and write.
         */
        public GsonTypeAdapter(Gson gson) {
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.syncedAtAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            this.createdByAdapter = gson.getAdapter(String.class);
            this.bodyAdapter = gson.getAdapter(String.class);
            this.issueIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public IssueCommentAttributes read(JsonReader jsonReader) throws IOException {
            // Expects the reader at the start of a JSON object; beginObject throws on any other
            // token.
            jsonReader.beginObject();
            String createdAt = null;
            String syncedAt = null;
            String updatedAt = null;
            String createdBy = null;
            String body = null;
            String issueId = null;
            // Each pass reads one name and consumes one value. Keys may come in any order, and a
            // repeated key keeps its last value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit nulls are skipped, so the matching local keeps its initial null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    // Each key maps one-to-one to its property; for example, "issue_id" fills
                    // issueId.
                    case "created_at": {
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "synced_at": {
                        syncedAt = this.syncedAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "updated_at": {
                        updatedAt = this.updatedAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "created_by": {
                        createdBy = this.createdByAdapter.read(jsonReader);
                        continue;
                    }
                    case "body": {
                        body = this.bodyAdapter.read(jsonReader);
                        continue;
                    }
                    case "issue_id": {
                        issueId = this.issueIdAdapter.read(jsonReader);
                        continue;
                    }
                    // Values of unknown keys are skipped so the loop stays aligned on names.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow constructor order, with updatedAt before createdBy. Keys that were
            // absent give null arguments.
            return new AutoValue_IssueCommentAttributes(createdAt, syncedAt, updatedAt, createdBy, body, issueId);
        }

        @Override
        public void write(JsonWriter jsonWriter, IssueCommentAttributes object) throws IOException {
            jsonWriter.beginObject();

            // created_at is written with no null check.
            jsonWriter.name("created_at");
            this.createdAtAdapter.write(jsonWriter, object.getCreatedAt());

            // synced_at and updated_at are left out when null, so the output carries only the
            // timestamps that are set.
            if (object.getSyncedAt() != null) {
                jsonWriter.name("synced_at");
                this.syncedAtAdapter.write(jsonWriter, object.getSyncedAt());
            }

            if (object.getUpdatedAt() != null) {
                jsonWriter.name("updated_at");
                this.updatedAtAdapter.write(jsonWriter, object.getUpdatedAt());
            }

            // created_by, body and issue_id are written unconditionally.
            jsonWriter.name("created_by");
            this.createdByAdapter.write(jsonWriter, object.getCreatedBy());

            jsonWriter.name("body");
            this.bodyAdapter.write(jsonWriter, object.getBody());

            jsonWriter.name("issue_id");
            this.issueIdAdapter.write(jsonWriter, object.getIssueId());

            // Closes the object started at the top of write.
            jsonWriter.endObject();
        }
    }

}
