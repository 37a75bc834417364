/*
 * Reads and writes CreatePointRequest as JSON through Gson. The entity is placed under "data", and
 * its body is delegated to the PointEntity adapter from the given Gson. The abstract class only
 * forwards the entity to its parent, and the nested adapter carries out the conversion. Every
 * successful read creates an AutoValue_CreatePointRequest, so the input needs a non-null "data"
 * member.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Gson adapter of CreatePointRequest.
 */
abstract class $AutoValue_CreatePointRequest extends $$AutoValue_CreatePointRequest {
    $AutoValue_CreatePointRequest(PointEntity entity) {
        super(entity);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreatePointRequest> {
        private final TypeAdapter<PointEntity> entityAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The PointEntity adapter is fetched once per adapter. The Gson instance supplied
            // determines which one is used.
            this.entityAdapter = gson.getAdapter(PointEntity.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CreatePointRequest object) throws IOException {
            // A null request is emitted as JSON null instead of an empty object.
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
        public CreatePointRequest read(JsonReader jsonReader) throws IOException {
            // JSON null maps back to a null request, matching write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            PointEntity entity = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null-valued members are read and dropped, so "data": null leaves entity unset.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // When "data" appears more than once, the last value wins.
                switch (_name) {
                    case "data": {
                        entity = entityAdapter.read(jsonReader);
                        break;
                    }
                    // Other members are skipped entirely, nested values included, so unexpected
                    // keys do not fail the read.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If no non-null "data" was present, entity is null and the constructor throws
            // NullPointerException("Null entity").
            return new AutoValue_CreatePointRequest(entity);
        }
    }
}
