/*
 * Converts UpdateIssueActionData to and from a JSON object with issue_type, container_id and issue
 * keys, using a nested Gson TypeAdapter. The issue type is written from getIssueTypeString and
 * read back as a plain string, and the issue id travels under the issue key. All three keys are
 * always written. read skips JSON nulls and unknown keys and passes the values in constructor
 * order to AutoValue_UpdateIssueActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateIssueActionData extends $$AutoValue_UpdateIssueActionData {

    $AutoValue_UpdateIssueActionData(String issueType, String containerId, String issueId) {
        super(issueType, containerId, issueId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateIssueActionData> {
        private final TypeAdapter<String> issueTypeAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> issueAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.issueTypeAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.issueAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter writer, UpdateIssueActionData object) throws IOException {
            writer.beginObject();
            writer.name("issue_type");
            // The string form from getIssueTypeString is written, and read passes that same string
            // back as the first constructor argument.
            issueTypeAdapter.write(writer, object.getIssueTypeString());
            writer.name("container_id");
            containerIdAdapter.write(writer, object.getContainerId());
            // The issue id is stored under issue, not issue_id, and read matches the same key.
            writer.name("issue");
            issueAdapter.write(writer, object.getIssueId());
            writer.endObject();
        }

        @Override
        public UpdateIssueActionData read(JsonReader reader) throws IOException {
            reader.beginObject();
            String issueType = null;
            String containerId = null;
            // Each stays null when its key is absent or null. For {"issue":"i1"}, only issueId is
            // set.
            String issueId = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "issue_type": {
                        issueType = issueTypeAdapter.read(reader);
                        continue;
                    }
                    case "container_id": {
                        containerId = containerIdAdapter.read(reader);
                        continue;
                    }
                    case "issue": {
                        issueId = issueAdapter.read(reader);
                        continue;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_UpdateIssueActionData(
                issueType,
                containerId,
                issueId);
        }
    }
}
