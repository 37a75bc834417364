/*
 * Converts UpdateMarkupActionData, a twelve-property value, to and from a JSON object through a
 * nested Gson TypeAdapter with one delegate adapter per property. write always emits container_id,
 * id and status, and adds each of the other nine keys only when its value is non-null, so a sparse
 * update produces a short object. read accepts keys in any order, skips JSON nulls and unknown
 * keys, and leaves every missing property null. It passes all twelve values to
 * AutoValue_UpdateMarkupActionData in the same order this constructor forwards them to its
 * superclass.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateMarkupActionData extends $$AutoValue_UpdateMarkupActionData {

    /**
     * The twelve arguments are forwarded in unchanged order. read's constructor call must list
     * them in this same order, because eleven are Strings and a swap would still compile.
     */
    $AutoValue_UpdateMarkupActionData(String containerId, String id, String status, String svgContent, String screenContent, String targetUrn, String startingVersion, String revisionNumber, String markupMetadata, Integer closeVersion, String description, String requestId) {
        super(containerId, id, status, svgContent, screenContent, targetUrn, startingVersion, revisionNumber, markupMetadata, closeVersion, description, requestId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateMarkupActionData> {
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> svgContentAdapter;
        private final TypeAdapter<String> screenContentAdapter;
        private final TypeAdapter<String> targetUrnAdapter;
        private final TypeAdapter<String> startingVersionAdapter;
        private final TypeAdapter<String> revisionNumberAdapter;
        private final TypeAdapter<String> markupMetadataAdapter;
        /**
         * close_version is the only numeric property. It is a boxed Integer, so it can be null
         * like the strings and travels as a JSON number.
         */
        private final TypeAdapter<Integer> closeVersionAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> requestIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.statusAdapter = gson.getAdapter(String.class);
            this.svgContentAdapter = gson.getAdapter(String.class);
            this.screenContentAdapter = gson.getAdapter(String.class);
            this.targetUrnAdapter = gson.getAdapter(String.class);
            this.startingVersionAdapter = gson.getAdapter(String.class);
            this.revisionNumberAdapter = gson.getAdapter(String.class);
            this.markupMetadataAdapter = gson.getAdapter(String.class);
            this.closeVersionAdapter = gson.getAdapter(Integer.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.requestIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter writer, UpdateMarkupActionData object) throws IOException {
            // container_id, id and status are written even when null, since nothing checks them
            // here.
            writer.beginObject();
            writer.name("container_id");
            containerIdAdapter.write(writer, object.getContainerId());
            writer.name("id");
            idAdapter.write(writer, object.getId());
            writer.name("status");
            statusAdapter.write(writer, object.getStatus());
            // Each optional property follows the same pattern: its key is written only together
            // with a non-null value. For an object with only svgContent and description set
            // besides the first three, the output keys are container_id, id, status, svg_content
            // and description, in that order.
            if (object.getSvgContent() != null) {
                writer.name("svg_content");
                svgContentAdapter.write(writer, object.getSvgContent());
            }
            if (object.getScreenContent() != null) {
                writer.name("screen_content");
                screenContentAdapter.write(writer, object.getScreenContent());
            }
            if (object.getTargetUrn() != null) {
                writer.name("target_urn");
                targetUrnAdapter.write(writer, object.getTargetUrn());
            }
            if (object.getStartingVersion() != null) {
                writer.name("starting_version");
                startingVersionAdapter.write(writer, object.getStartingVersion());
            }
            if (object.getRevisionNumber() != null) {
                writer.name("revision_number");
                revisionNumberAdapter.write(writer, object.getRevisionNumber());
            }
            if (object.getMarkupMetadata() != null) {
                writer.name("markup_metadata");
                markupMetadataAdapter.write(writer, object.getMarkupMetadata());
            }
            // getCloseVersion returns an Integer, so this null check keeps a missing version out
            // of the output instead of emitting a close_version key.
            if (object.getCloseVersion() != null) {
                writer.name("close_version");
                closeVersionAdapter.write(writer, object.getCloseVersion());
            }
            if (object.getDescription() != null) {
                writer.name("description");
                descriptionAdapter.write(writer, object.getDescription());
            }
            if (object.getRequestId() != null) {
                writer.name("request_id");
                requestIdAdapter.write(writer, object.getRequestId());
            }
            writer.endObject();
        }

        @Override
        public UpdateMarkupActionData read(JsonReader reader) throws IOException {
            // Every local starts null, closeVersion included, because all twelve properties are
            // reference types. A missing key therefore reaches the constructor as null.
            reader.beginObject();
            String containerId = null;
            String id = null;
            String status = null;
            String svgContent = null;
            String screenContent = null;
            String targetUrn = null;
            String startingVersion = null;
            String revisionNumber = null;
            String markupMetadata = null;
            Integer closeVersion = null;
            String description = null;
            String requestId = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null for any key is consumed and dropped, which has the same effect as
                // leaving the key out. For example, {"id":"m1","status":null} yields id m1 and
                // status null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "container_id": {
                        containerId = containerIdAdapter.read(reader);
                        continue;
                    }
                    case "id": {
                        id = idAdapter.read(reader);
                        continue;
                    }
                    case "status": {
                        status = statusAdapter.read(reader);
                        continue;
                    }
                    case "svg_content": {
                        svgContent = svgContentAdapter.read(reader);
                        continue;
                    }
                    case "screen_content": {
                        screenContent = screenContentAdapter.read(reader);
                        continue;
                    }
                    case "target_urn": {
                        targetUrn = targetUrnAdapter.read(reader);
                        continue;
                    }
                    case "starting_version": {
                        startingVersion = startingVersionAdapter.read(reader);
                        continue;
                    }
                    case "revision_number": {
                        revisionNumber = revisionNumberAdapter.read(reader);
                        continue;
                    }
                    case "markup_metadata": {
                        markupMetadata = markupMetadataAdapter.read(reader);
                        continue;
                    }
                    case "close_version": {
                        // Reads close_version through Gson's Integer adapter, so a number such as
                        // 3 becomes Integer 3, and a value that is not an int makes the adapter
                        // throw.
                        closeVersion = closeVersionAdapter.read(reader);
                        continue;
                    }
                    case "description": {
                        description = descriptionAdapter.read(reader);
                        continue;
                    }
                    case "request_id": {
                        requestId = requestIdAdapter.read(reader);
                        continue;
                    }
                    // Keys outside the twelve known ones are skipped with their full value, nested
                    // or not.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Construction happens only after endObject succeeds, so input that ends early throws
            // from the reader before any instance exists.
            return new AutoValue_UpdateMarkupActionData(
                containerId,
                id,
                status,
                svgContent,
                screenContent,
                targetUrn,
                startingVersion,
                revisionNumber,
                markupMetadata,
                closeVersion,
                description,
                requestId);
        }
    }
}
