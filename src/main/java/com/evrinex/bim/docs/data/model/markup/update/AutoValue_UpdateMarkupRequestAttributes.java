/*
 * Concrete update attributes plus the Gson adapter that turns them into the attributes JSON object
 * and back. The adapter looks up one delegate adapter per field when built. It writes present
 * fields under snake_case keys and always writes status. On reading it collects values in any key
 * order before passing them to the constructor, whose null check on status is the only
 * required-field rule.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateMarkupRequestAttributes extends AbstractUpdateMarkupRequestAttributes {
    /**
     * Parameters are in field order with status last; callers normally go through
     * UpdateMarkupRequestAttributes.create, which takes status first and reorders.
     */
    AutoValue_UpdateMarkupRequestAttributes(String targetUrn, String startingVersion, ResourceUrns resourceUrns, String description, CreateMarkupRequestAttributesTags tags, JsonObject markupMetadata, Integer closeVersion, String status) {
        super(targetUrn, startingVersion, resourceUrns, description, tags, markupMetadata, closeVersion, status);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateMarkupRequestAttributes> {
        private final TypeAdapter<String> targetUrnAdapter;
        private final TypeAdapter<String> startingVersionAdapter;
        private final TypeAdapter<ResourceUrns> resourceUrnsAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<CreateMarkupRequestAttributesTags> tagsAdapter;
        private final TypeAdapter<JsonObject> markupMetadataAdapter;
        private final TypeAdapter<Integer> closeVersionAdapter;
        private final TypeAdapter<String> statusAdapter;

        /**
         * All delegates are fetched once here from the given Gson, so whatever adapter that
         * instance resolves for each type, including ResourceUrns and the tags type, is used for
         * every later write and read.
         */
        public GsonTypeAdapter(Gson gson) {
            this.targetUrnAdapter = gson.getAdapter(String.class);
            this.startingVersionAdapter = gson.getAdapter(String.class);
            this.resourceUrnsAdapter = gson.getAdapter(ResourceUrns.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.tagsAdapter = gson.getAdapter(CreateMarkupRequestAttributesTags.class);
            this.markupMetadataAdapter = gson.getAdapter(JsonObject.class);
            this.closeVersionAdapter = gson.getAdapter(Integer.class);
            this.statusAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, UpdateMarkupRequestAttributes object) throws IOException {
            // Keys come out in a fixed order: target_urn, starting_version, resource_urns,
            // description, tags, markup_metadata, close_version, status.
            jsonWriter.beginObject();
            // Each optional field is written only when non-null, so an absent value leaves its key
            // out rather than writing null. For example, attributes with only status and
            // description set produce just those two keys.
            if (object.getTargetUrn() != null) {
                jsonWriter.name("target_urn");
                targetUrnAdapter.write(jsonWriter, object.getTargetUrn());
            }
            if (object.getStartingVersion() != null) {
                jsonWriter.name("starting_version");
                startingVersionAdapter.write(jsonWriter, object.getStartingVersion());
            }
            if (object.getResourceUrns() != null) {
                jsonWriter.name("resource_urns");
                resourceUrnsAdapter.write(jsonWriter, object.getResourceUrns());
            }
            if (object.getDescription() != null) {
                jsonWriter.name("description");
                descriptionAdapter.write(jsonWriter, object.getDescription());
            }
            if (object.getTags() != null) {
                jsonWriter.name("tags");
                tagsAdapter.write(jsonWriter, object.getTags());
            }
            if (object.getMarkupMetadata() != null) {
                jsonWriter.name("markup_metadata");
                markupMetadataAdapter.write(jsonWriter, object.getMarkupMetadata());
            }
            if (object.getCloseVersion() != null) {
                jsonWriter.name("close_version");
                closeVersionAdapter.write(jsonWriter, object.getCloseVersion());
            }
            // Status is written unconditionally; it cannot be null because the constructor
            // rejected a null status.
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.getStatus());
            jsonWriter.endObject();
        }
        @Override
        public UpdateMarkupRequestAttributes read(JsonReader jsonReader) throws IOException {
            String targetUrn = null;
            String startingVersion = null;
            ResourceUrns resourceUrns = null;
            String description = null;
            CreateMarkupRequestAttributesTags tags = null;
            JsonObject markupMetadata = null;
            Integer closeVersion = null;
            String status = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped without assignment, so the field stays null; for the
                // status key that leads to the same failure as a missing status.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "target_urn" : {
                        targetUrn = targetUrnAdapter.read(jsonReader);
                        break;
                    }
                    case "starting_version" : {
                        startingVersion = startingVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "resource_urns" : {
                        resourceUrns = resourceUrnsAdapter.read(jsonReader);
                        break;
                    }
                    case "description" : {
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    }
                    case "tags" : {
                        tags = tagsAdapter.read(jsonReader);
                        break;
                    }
                    case "markup_metadata" : {
                        markupMetadata = markupMetadataAdapter.read(jsonReader);
                        break;
                    }
                    case "close_version" : {
                        closeVersion = closeVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "status" : {
                        status = statusAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped so extra fields in the object do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: reading {"status":"published","close_version":null,"extra":1} yields status
            // published with every other field null, while {"description":"x"} throws
            // NullPointerException("Null status") here.
            return new AutoValue_UpdateMarkupRequestAttributes(targetUrn, startingVersion, resourceUrns, description, tags, markupMetadata, closeVersion, status);
        }
    }

}
