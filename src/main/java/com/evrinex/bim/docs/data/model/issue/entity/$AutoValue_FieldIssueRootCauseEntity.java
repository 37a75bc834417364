/*
 * Converts a field issue root cause, made of an id and a metadata attributes object, to and from
 * JSON with Gson. read takes the two known keys in any order, skips the rest and then builds
 * AutoValue_FieldIssueRootCauseEntity; write emits both keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor just forwards the id and attributes to the parent.
 */
abstract class $AutoValue_FieldIssueRootCauseEntity extends $$AutoValue_FieldIssueRootCauseEntity {

    $AutoValue_FieldIssueRootCauseEntity(
            String id,
            FieldIssueMetadataAttributes attrs) {
        super(id, attrs);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FieldIssueRootCauseEntity> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<FieldIssueMetadataAttributes> attrsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            // The attributes format is set by whatever adapter the Gson instance provides for
            // FieldIssueMetadataAttributes.
            this.attrsAdapter = gson.getAdapter(FieldIssueMetadataAttributes.class);
        }

        @Override
        public FieldIssueRootCauseEntity read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();

            // Both start as null, which is what a missing key or an explicit JSON null leaves
            // behind.
            String id = null;
            FieldIssueMetadataAttributes attrs = null;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "attributes":
                        attrs = attrsAdapter.read(jsonReader);
                        break;
                    // Any other key, such as "type" or "links", is skipped whole, so the reader is
                    // left at the next name.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Fields not found in the input reach the constructor as null; for {"id":"rc1"}, attrs
            // stays null.
            return new AutoValue_FieldIssueRootCauseEntity(id, attrs);
        }

        @Override
        public void write(JsonWriter jsonWriter, FieldIssueRootCauseEntity model) throws IOException {
            jsonWriter.beginObject();
            // Both fields are always written, even when null. The id comes from getEntityId(), while
            // read fills the same field from "id".
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, model.getEntityId());

            jsonWriter.name("attributes");
            attrsAdapter.write(jsonWriter, model.getAttributes());

            jsonWriter.endObject();
        }
    }
}
