/*
 * Converts SyncProjectUsersActionData to and from a JSON object holding a single project_id key,
 * using a nested Gson TypeAdapter. write emits project_id unconditionally. read skips nulls and
 * any other key, then hands the last non-null project_id it saw to
 * AutoValue_SyncProjectUsersActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncProjectUsersActionData extends $$AutoValue_SyncProjectUsersActionData {

    $AutoValue_SyncProjectUsersActionData(String projectId) {
        super(projectId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SyncProjectUsersActionData> {
        private final TypeAdapter<String> projectIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.projectIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter writer, SyncProjectUsersActionData object) throws IOException {
            writer.beginObject();
            writer.name("project_id");
            projectIdAdapter.write(writer, object.getProjectId());
            writer.endObject();
        }

        @Override
        public SyncProjectUsersActionData read(JsonReader reader) throws IOException {
            reader.beginObject();
            // Stays null when project_id is absent or null, as for {} or {"project_id":null}. If
            // the key repeats, the last non-null value is kept.
            String projectId = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "project_id": {
                        projectId = projectIdAdapter.read(reader);
                        continue;
                    }
                    // Any other key, such as a stray container_id, is skipped together with its
                    // whole value.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_SyncProjectUsersActionData(projectId);
        }
    }
}
