/*
 * Serializes CreateRfiRequest to JSON and back with Gson. The entity sits under the key "data",
 * and its body is delegated to the RfiEntity adapter from the supplied Gson. The abstract class
 * only passes the entity to its parent; the nested adapter holds the conversion logic. Reads
 * always finish by building an AutoValue_CreateRfiRequest, so the document must contain a non-null
 * "data" member.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Gson adapter of CreateRfiRequest.
 */
abstract class $AutoValue_CreateRfiRequest extends $$AutoValue_CreateRfiRequest {
    $AutoValue_CreateRfiRequest(RfiEntity entity) {
        super(entity);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateRfiRequest> {
        private final TypeAdapter<RfiEntity> entityAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The RfiEntity adapter is obtained once per adapter instance, from whatever Gson is
            // supplied.
            this.entityAdapter = gson.getAdapter(RfiEntity.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CreateRfiRequest object) throws IOException {
            // A null request is written as JSON null, not as {}.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            if (object.getEntity() != null) {
                jsonWriter.name("data");
                entityAdapter.write(jsonWriter, object.getEntity());
            }
            jsonWriter.endObject();
        }

        @Override
        public CreateRfiRequest read(JsonReader jsonReader) throws IOException {
            // JSON null is read back as a null request, matching write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            RfiEntity entity = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Members with null values are consumed and ignored, so "data": null leaves entity
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A second "data" key overwrites the first.
                switch (_name) {
                    case "data": {
                        entity = entityAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised members are skipped with all nested content, so extra keys are
                    // harmless.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Lacking a non-null "data", entity remains null and construction throws
            // NullPointerException("Null entity").
            return new AutoValue_CreateRfiRequest(entity);
        }
    }
}
