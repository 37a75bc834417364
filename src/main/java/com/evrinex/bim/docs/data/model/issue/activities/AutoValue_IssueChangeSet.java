/*
 * Converts an issue change set to and from JSON using Gson. The final class passes its four values
 * to IssueChangeSetContent. Its nested GsonTypeAdapter writes issueTypeRaw and containerId only
 * when set and always writes id and attributes. When reading, it ignores null and unknown keys and
 * builds a new AutoValue_IssueChangeSet from whatever it found. The attributes object is handled
 * entirely by the delegate Gson supplies for IssueChangeSetAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "CheckReturnValue", "StaticOrDefaultInterfaceMethod"})
final class AutoValue_IssueChangeSet extends IssueChangeSetContent {

    // read calls this constructor with arguments in this exact order, so adding or reordering
    // parameters means changing that call as well.
    AutoValue_IssueChangeSet(String issueTypeRaw, String containerId, String id, IssueChangeSetAttributes attributes) {
        super(issueTypeRaw, containerId, id, attributes);
    }

    // The adapter is declared for the IssueChangeSet type but always produces
    // AutoValue_IssueChangeSet instances.
    public static final class GsonTypeAdapter extends TypeAdapter<IssueChangeSet> {
        private final TypeAdapter<String> issueTypeRawAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<IssueChangeSetAttributes> attrsAdapter;
        /**
         * All delegates come from the supplied Gson, so the attributes delegate reflects whatever
         * adapter that Gson resolves for IssueChangeSetAttributes.
         */
        public GsonTypeAdapter(Gson gson) {
            this.issueTypeRawAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.attrsAdapter = gson.getAdapter(IssueChangeSetAttributes.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, IssueChangeSet object) throws IOException {
            jsonWriter.beginObject();
            // issueTypeRaw and containerId are left out entirely when null, giving for example
            // {"id":…,"attributes":…} for a change set with neither.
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
            // id and attributes are named unconditionally, and a null in either is passed to its
            // delegate unchanged.
            jsonWriter.name("id");
            String id = object.getId();
            idAdapter.write(jsonWriter, id);
            jsonWriter.name("attributes");
            IssueChangeSetAttributes attributes = object.getAttributes();
            attrsAdapter.write(jsonWriter, attributes);
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public IssueChangeSet read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String issueTypeRaw = null;
            String containerId = null;
            String id = null;
            IssueChangeSetAttributes attrs = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed here before the switch, so no delegate ever sees a JSON
                // null for these keys.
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
                    case "attributes": {
                        attrs = attrsAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole; if a known key repeats, the last value wins.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Any key that never appeared stays null in the new instance; nothing here checks that
            // id or attributes were found.
            return new AutoValue_IssueChangeSet(
                    issueTypeRaw,
                    containerId,
                    id,
                    attrs);
        }
    }

}
