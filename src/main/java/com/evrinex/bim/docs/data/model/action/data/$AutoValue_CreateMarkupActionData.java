/*
 * Serializes CreateMarkupActionData to JSON and back with Gson, using nine string properties, each
 * under a snake_case name. The abstract class sits between $$AutoValue_CreateMarkupActionData and
 * AutoValue_CreateMarkupActionData and only passes constructor arguments upward.
 * GsonTypeAdapter.write leaves out any property whose value is null. GsonTypeAdapter.read treats
 * an absent name and a JSON null the same way, so a null property round-trips as a missing key.
 * Names the adapter does not recognize are skipped on read, and the result is always built as an
 * AutoValue_CreateMarkupActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Gson adapter of CreateMarkupActionData.
 */
abstract class $AutoValue_CreateMarkupActionData extends $$AutoValue_CreateMarkupActionData {
    /**
     * Takes the nine values in the same order in which read passes them to the
     * AutoValue_CreateMarkupActionData constructor, and forwards them unchanged.
     */
    $AutoValue_CreateMarkupActionData(String containerId, String id, String markupMetadata, String revisionNumber, String screenContent, String startingVersion, String status, String svgContent, String targetUrn) {
        super(containerId, id, markupMetadata, revisionNumber, screenContent, startingVersion, status, svgContent, targetUrn);
    }

    /**
     * Built from a Gson instance, so every per-property adapter comes from that instance's
     * registered String handling instead of being hard-wired.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupActionData> {
        /**
         * Each of the nine fields is filled by its own gson.getAdapter(String.class) call in the
         * constructor. A custom String adapter registered on that Gson therefore applies to every
         * property alike.
         */
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> markupMetadataAdapter;
        private final TypeAdapter<String> revisionNumberAdapter;
        private final TypeAdapter<String> screenContentAdapter;
        private final TypeAdapter<String> startingVersionAdapter;
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> svgContentAdapter;
        private final TypeAdapter<String> targetUrnAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.markupMetadataAdapter = gson.getAdapter(String.class);
            this.revisionNumberAdapter = gson.getAdapter(String.class);
            this.screenContentAdapter = gson.getAdapter(String.class);
            this.startingVersionAdapter = gson.getAdapter(String.class);
            this.statusAdapter = gson.getAdapter(String.class);
            this.svgContentAdapter = gson.getAdapter(String.class);
            this.targetUrnAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CreateMarkupActionData object) throws IOException {
            // A null object is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Properties are written in a fixed order from container_id to target_urn. Null ones
            // are omitted, so an object with only id "m1" and status "open" becomes
            // {"id":"m1","status":"open"}.
            jsonWriter.beginObject();
            if (object.getContainerId() != null) {
                jsonWriter.name("container_id");
                containerIdAdapter.write(jsonWriter, object.getContainerId());
            }
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getMarkupMetadata() != null) {
                jsonWriter.name("markup_metadata");
                markupMetadataAdapter.write(jsonWriter, object.getMarkupMetadata());
            }
            if (object.getRevisionNumber() != null) {
                jsonWriter.name("revision_number");
                revisionNumberAdapter.write(jsonWriter, object.getRevisionNumber());
            }
            if (object.getScreenContent() != null) {
                jsonWriter.name("screen_content");
                screenContentAdapter.write(jsonWriter, object.getScreenContent());
            }
            if (object.getStartingVersion() != null) {
                jsonWriter.name("starting_version");
                startingVersionAdapter.write(jsonWriter, object.getStartingVersion());
            }
            if (object.getStatus() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getStatus());
            }
            if (object.getSvgContent() != null) {
                jsonWriter.name("svg_content");
                svgContentAdapter.write(jsonWriter, object.getSvgContent());
            }
            if (object.getTargetUrn() != null) {
                jsonWriter.name("target_urn");
                targetUrnAdapter.write(jsonWriter, object.getTargetUrn());
            }
            jsonWriter.endObject();
        }

        @Override
        public CreateMarkupActionData read(JsonReader jsonReader) throws IOException {
            // A JSON null where the object should be yields null, not an empty instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // All nine locals start as null, so any name missing from the JSON reaches the
            // constructor as null.
            String containerId = null;
            String id = null;
            String markupMetadata = null;
            String revisionNumber = null;
            String screenContent = null;
            String startingVersion = null;
            String status = null;
            String svgContent = null;
            String targetUrn = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null value must be consumed with nextNull before the loop goes on.
                // Otherwise the next nextName call would find a value instead of a name. The
                // matching local keeps its earlier value, which is null unless the same name
                // already appeared.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matches the exact snake_case names that write emits. If a name appears twice,
                // the later non-null value overwrites the earlier one.
                switch (_name) {
                    case "container_id": {
                        containerId = containerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "markup_metadata": {
                        markupMetadata = markupMetadataAdapter.read(jsonReader);
                        break;
                    }
                    case "revision_number": {
                        revisionNumber = revisionNumberAdapter.read(jsonReader);
                        break;
                    }
                    case "screen_content": {
                        screenContent = screenContentAdapter.read(jsonReader);
                        break;
                    }
                    case "starting_version": {
                        startingVersion = startingVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        status = statusAdapter.read(jsonReader);
                        break;
                    }
                    case "svg_content": {
                        svgContent = svgContentAdapter.read(jsonReader);
                        break;
                    }
                    case "target_urn": {
                        targetUrn = targetUrnAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes a whole unknown value, including a nested object or
                    // array, so the reader stays aligned for the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Closes the object only after hasNext reports that no names are left. This leaves the
            // reader positioned after the closing brace for any enclosing adapter.
            jsonReader.endObject();
            // All nine arguments are Strings, so passing them out of the constructor's parameter
            // order would still compile but would swap values silently.
            return new AutoValue_CreateMarkupActionData(containerId, id, markupMetadata, revisionNumber, screenContent, startingVersion, status, svgContent, targetUrn);
        }
    }
}
