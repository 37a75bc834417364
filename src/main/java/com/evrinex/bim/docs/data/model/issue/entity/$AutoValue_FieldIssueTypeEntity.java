/*
 * Converts a field issue type, an id plus a metadata attributes object, to and from JSON with
 * Gson. The adapter's two delegates are fetched once from the Gson given to its constructor. read
 * scans the object's keys, keeps "id" and "attributes", skips the rest and builds
 * AutoValue_FieldIssueTypeEntity, while write emits both keys in order.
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
 * Only forwards the two values to the parent constructor.
 */
abstract class $AutoValue_FieldIssueTypeEntity extends $$AutoValue_FieldIssueTypeEntity {

    $AutoValue_FieldIssueTypeEntity(
            String id,
            FieldIssueMetadataAttributes attrs) {
        super(id, attrs);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FieldIssueTypeEntity> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<FieldIssueMetadataAttributes> attrsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.attrsAdapter = gson.getAdapter(FieldIssueMetadataAttributes.class);
        }

        @Override
        public FieldIssueTypeEntity read(JsonReader jsonReader) throws IOException {
            // The input must be a JSON object; beginObject rejects any other token.
            jsonReader.beginObject();

            // An absent key or a JSON null leaves the matching value null when the entity is
            // built.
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
                    // Unrecognised keys are skipped along with any nested content they hold.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_FieldIssueTypeEntity(id, attrs);
        }

        @Override
        public void write(JsonWriter jsonWriter, FieldIssueTypeEntity model) throws IOException {
            jsonWriter.beginObject();
            // The id is always written from getEntityId(), with no null check. A null id is passed
            // straight to the String adapter.
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, model.getEntityId());

            // The attributes key is written unconditionally too, so a null attributes object
            // reaches its adapter.
            jsonWriter.name("attributes");
            attrsAdapter.write(jsonWriter, model.getAttributes());

            jsonWriter.endObject();
        }
    }
}
