/*
 * Converts CreateIssueRequest to and from JSON with Gson. The entity goes under the key "data",
 * and its body is handled by the IssueEntity adapter obtained from the given Gson. The abstract
 * class only passes the entity upward, while its nested adapter does the reading and writing.
 * Reading always constructs an AutoValue_CreateIssueRequest, which requires a non-null "data"
 * member in the input.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Gson adapter of CreateIssueRequest.
 */
abstract class $AutoValue_CreateIssueRequest extends $$AutoValue_CreateIssueRequest {
    $AutoValue_CreateIssueRequest(IssueEntity entity) {
        super(entity);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateIssueRequest> {
        private final TypeAdapter<IssueEntity> entityAdapter;

        public GsonTypeAdapter(Gson gson) {
            // This looks up the IssueEntity adapter once, when the adapter is built. Which
            // implementation it gets depends on the Gson instance passed in.
            this.entityAdapter = gson.getAdapter(IssueEntity.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CreateIssueRequest object) throws IOException {
            // A null request becomes JSON null rather than {}.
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
        public CreateIssueRequest read(JsonReader jsonReader) throws IOException {
            // JSON null reads back as a null request, the inverse of write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            IssueEntity entity = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A member with a null value is consumed and skipped, so "data": null leaves
                // entity null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated "data" key replaces the earlier value, so the last one wins.
                switch (_name) {
                    case "data": {
                        entity = entityAdapter.read(jsonReader);
                        break;
                    }
                    // Any other member is skipped along with its nested content, so additional
                    // keys are tolerated.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Without a non-null "data" member, entity is null here and construction throws
            // NullPointerException("Null entity").
            return new AutoValue_CreateIssueRequest(entity);
        }
    }
}
