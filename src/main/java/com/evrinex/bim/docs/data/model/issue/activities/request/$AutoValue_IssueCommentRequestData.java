/*
 * Maps IssueCommentRequestData to a JSON object with a "type" string and an "attributes" object,
 * and back again. The nested GsonTypeAdapter gets a String adapter and an
 * IssueCommentRequestDataAttrs adapter from Gson once, at construction, and sends each member
 * through the matching one in both directions. Writing always puts type before attributes. Reading
 * accepts the members in any order and builds the value only after the closing brace.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Gson adapter of IssueCommentRequestData.
 */
abstract class $AutoValue_IssueCommentRequestData extends $$AutoValue_IssueCommentRequestData {
    $AutoValue_IssueCommentRequestData(String type, IssueCommentRequestDataAttrs attributes) {
        super(type, attributes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentRequestData> {
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<IssueCommentRequestDataAttrs> attributesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            this.attributesAdapter = gson.getAdapter(IssueCommentRequestDataAttrs.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, IssueCommentRequestData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each member is written only when it is non-null, so a value with both fields null
            // becomes {}.
            if (object.getType() != null) {
                jsonWriter.name("type");
                typeAdapter.write(jsonWriter, object.getType());
            }
            if (object.getAttributes() != null) {
                jsonWriter.name("attributes");
                attributesAdapter.write(jsonWriter, object.getAttributes());
            }
            jsonWriter.endObject();
        }

        @Override
        public IssueCommentRequestData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String type = null;
            IssueCommentRequestDataAttrs attributes = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON null is treated the same as a missing member: the local stays null and the
                // loop moves on to the next name.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "attributes": {
                        attributes = attributesAdapter.read(jsonReader);
                        break;
                    }
                    // Names other than "type" and "attributes" are skipped with their whole value,
                    // so extra fields don't stop parsing; a repeated name keeps its last value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_IssueCommentRequestData(type, attributes);
        }
    }
}
