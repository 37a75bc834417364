/*
 * Converts RFI comment attributes to and from a JSON object with snake_case keys, using Gson. The
 * abstract class passes its six strings to its superclass. The nested GsonTypeAdapter keeps one
 * String delegate per field. write always emits created_at, created_by, body and rfi_id, and it
 * adds synced_at and updated_at only when they are set. read fills six locals from whatever keys
 * appear and builds an AutoValue_RfiCommentAttributes from them.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "CheckReturnValue", "StaticOrDefaultInterfaceMethod"})
abstract class $AutoValue_RfiCommentAttributes extends $$AutoValue_RfiCommentAttributes {

    $AutoValue_RfiCommentAttributes(String createdAt, String syncedAt, String updatedAt, String createdBy, String body, String rfiId) {
        super(createdAt, syncedAt, updatedAt, createdBy, body, rfiId);
    }

    // The key names written here and matched in read must be kept identical, or values will
    // silently be lost on a round trip.
    public static final class GsonTypeAdapter extends TypeAdapter<RfiCommentAttributes> {
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<String> bodyAdapter;
        private final TypeAdapter<String> rfiIdAdapter;
        /**
         * Each field gets its own String delegate from the supplied Gson, so any String adapter
         * registered on that Gson also governs these values.
         */
        public GsonTypeAdapter(Gson gson) {
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.syncedAtAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            this.createdByAdapter = gson.getAdapter(String.class);
            this.bodyAdapter = gson.getAdapter(String.class);
            this.rfiIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, RfiCommentAttributes object) throws IOException {
            jsonWriter.beginObject();
            // created_at is written unconditionally and comes first, so even a null creation time
            // produces a created_at key.
            jsonWriter.name("created_at");
            String createdAt = object.getCreatedAt();
            createdAtAdapter.write(jsonWriter, createdAt);
            // synced_at and updated_at are the only optional keys here; for example, an unsynced
            // comment with no edits writes just the four required keys.
            String syncedAt = object.getSyncedAt();
            if (syncedAt != null) {
                jsonWriter.name("synced_at");
                syncedAtAdapter.write(jsonWriter, syncedAt);
            }
            String updatedAt = object.getUpdatedAt();
            if (updatedAt != null) {
                jsonWriter.name("updated_at");
                updatedAtAdapter.write(jsonWriter, updatedAt);
            }
            // created_by, body and rfi_id follow in this fixed order whatever their values; a null
            // body is passed to the delegate rather than being dropped.
            jsonWriter.name("created_by");
            String createdBy = object.getCreatedBy();
            createdByAdapter.write(jsonWriter, createdBy);
            jsonWriter.name("body");
            String body = object.getBody();
            bodyAdapter.write(jsonWriter, body);
            jsonWriter.name("rfi_id");
            String rfiId = object.getRfiId();
            rfiIdAdapter.write(jsonWriter, rfiId);
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RfiCommentAttributes read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String createdAt = null;
            String syncedAt = null;
            String updatedAt = null;
            String createdBy = null;
            String body = null;
            String rfiId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null-valued keys are skipped before the switch, so a JSON null for body leaves
                // body null, exactly as if the key were missing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "created_at": {
                        createdAt = createdAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "synced_at": {
                        syncedAt = syncedAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "updated_at": {
                        updatedAt = updatedAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "created_by": {
                        createdBy = createdByAdapter.read(jsonReader);
                        continue;
                    }
                    case "body": {
                        body = bodyAdapter.read(jsonReader);
                        continue;
                    }
                    case "rfi_id": {
                        rfiId = rfiIdAdapter.read(jsonReader);
                        continue;
                    }
                    // Any key outside the six known names has its whole value skipped, including
                    // nested objects or arrays, so parsing continues at the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The values are passed to the constructor in its parameter order, created_at through
            // rfi_id; swapping two of these same-typed strings would still compile.
            return new AutoValue_RfiCommentAttributes(
                    createdAt,
                    syncedAt,
                    updatedAt,
                    createdBy,
                    body,
                    rfiId);
        }
    }

}
