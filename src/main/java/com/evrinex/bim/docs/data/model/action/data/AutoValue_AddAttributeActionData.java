/*
 * Builds values from an issue type, a container id and an attribute id, and converts
 * AddAttributeActionData2 values to and from JSON through a nested Gson TypeAdapter. The JSON
 * mixes key styles: issue_type is snake_case while containerId and attributeId are camelCase, and
 * read and write use the same spellings. write always emits all three keys. read skips JSON nulls
 * and unknown keys and passes the three strings, in constructor order, to
 * AutoValue_AddAttributeActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AddAttributeActionData extends AddAttributeActionData {

    /**
     * Passes the three strings unchanged and in order to the AddAttributeActionData constructor.
     */
    AutoValue_AddAttributeActionData(String issueType, String containerId, String attributeId) {
        super(issueType, containerId, attributeId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AddAttributeActionData2> {
        private final TypeAdapter<String> issueTypeAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> attributeIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.issueTypeAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.attributeIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter writer, AddAttributeActionData2 object) throws IOException {
            writer.beginObject();
            writer.name("issue_type");
            issueTypeAdapter.write(writer, object.getIssueTypeString());
            // A snake_case container_id key is not recognised here; read skips it and leaves
            // containerId null.
            writer.name("containerId");
            containerIdAdapter.write(writer, object.getContainerId());
            writer.name("attributeId");
            attributeIdAdapter.write(writer, object.getAttributeId());
            writer.endObject();
        }

        @Override
        public AddAttributeActionData2 read(JsonReader reader) throws IOException {
            reader.beginObject();
            String issueType = null;
            String containerId = null;
            // Each stays null when its key is missing or null. For example,
            // {"issue_type":"t","attributeId":"a"} yields a null containerId.
            String attributeId = null;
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
                    case "containerId": {
                        containerId = containerIdAdapter.read(reader);
                        continue;
                    }
                    case "attributeId": {
                        attributeId = attributeIdAdapter.read(reader);
                        continue;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_AddAttributeActionData(
                issueType,
                containerId,
                attributeId);
        }
    }
}
