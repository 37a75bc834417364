/*
 * Converts the attributes of an issue change set to and from JSON using Gson. The final class
 * passes event, timestamps, author and changes to IssueChangeSetAttributesContent. Its nested
 * GsonTypeAdapter always writes all five keys, null or not. The nested changes value is delegated
 * to whatever adapter Gson provides for IssueChanges. When reading, it drops null and unknown
 * keys, so an absent key and a null key both yield a null field.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "CheckReturnValue", "StaticOrDefaultInterfaceMethod"})
final class AutoValue_IssueChangeSetAttributes extends IssueChangeSetAttributesContent {

    // read passes values in this parameter order: event, created_at, synced_at, created_by,
    // changes.
    AutoValue_IssueChangeSetAttributes(String event, String createdAt, String syncedAt, String createdBy, IssueChanges changes) {
        super(event, createdAt, syncedAt, createdBy, changes);
    }

    // Its only fields are the five delegates assigned in the constructor.
    public static final class GsonTypeAdapter extends TypeAdapter<IssueChangeSetAttributes> {
        private final TypeAdapter<String> eventRawAdapter;
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<IssueChanges> changesAdapter;
        /**
         * The changes delegate is resolved through Gson, so the rules for that nested object,
         * including any null handling, live in that adapter.
         */
        public GsonTypeAdapter(Gson gson) {
            this.eventRawAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.syncedAtAdapter = gson.getAdapter(String.class);
            this.createdByAdapter = gson.getAdapter(String.class);
            this.changesAdapter = gson.getAdapter(IssueChanges.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, IssueChangeSetAttributes object) throws IOException {
            jsonWriter.beginObject();
            // Every key is written unconditionally here, so a null synced_at still gets its name
            // and the null goes to the String delegate.
            jsonWriter.name("event");
            String event = object.getEvent();
            eventRawAdapter.write(jsonWriter, event);
            // The fixed order is event, created_at, synced_at, created_by, changes, though read
            // does not rely on any order.
            jsonWriter.name("created_at");
            String createdAt = object.getCreatedAt();
            createdAtAdapter.write(jsonWriter, createdAt);
            jsonWriter.name("synced_at");
            String syncedAt = object.getSyncedAt();
            syncedAtAdapter.write(jsonWriter, syncedAt);
            jsonWriter.name("created_by");
            String createdBy = object.getCreatedBy();
            createdByAdapter.write(jsonWriter, createdBy);
            // changes is always named, so its delegate must be able to write a null value when a
            // change set carries no changes.
            jsonWriter.name("changes");
            IssueChanges changes = object.getChanges();
            changesAdapter.write(jsonWriter, changes);
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public IssueChangeSetAttributes read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String event = null;
            String createdAt = null;
            String syncedAt = null;
            String createdBy = null;
            IssueChanges changes = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped before dispatch; for example {"synced_at":null} leaves
                // syncedAt null, matching an object with no synced_at key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "event": {
                        event = eventRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "created_at": {
                        createdAt = createdAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "synced_at": {
                        syncedAt = syncedAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "created_by": {
                        createdBy = createdByAdapter.read(jsonReader);
                        continue;
                    }
                    case "changes": {
                        changes = changesAdapter.read(jsonReader);
                        continue;
                    }
                    // Any other key is skipped with its whole value; repeating a known key keeps
                    // the last value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Nothing is required; missing keys stay null in the instance built here.
            return new AutoValue_IssueChangeSetAttributes(
                    event,
                    createdAt,
                    syncedAt,
                    createdBy,
                    changes);
        }
    }

}
