/*
 * Converts UpdateChecklistSectionActionData to and from JSON with the keys container_id,
 * checklist_id, id and request, using a nested Gson TypeAdapter. The section id travels under the
 * plain id key. request is a nested EditSectionRequest, handled by whatever adapter the supplied
 * Gson returns for that class. All four keys are always written, and read skips JSON nulls and
 * unknown keys before building AutoValue_UpdateChecklistSectionActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateChecklistSectionActionData extends $$AutoValue_UpdateChecklistSectionActionData {

    $AutoValue_UpdateChecklistSectionActionData(String containerId, String checklistId, String sectionId, EditSectionRequest request) {
        super(containerId, checklistId, sectionId, request);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateChecklistSectionActionData> {
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> checklistIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<EditSectionRequest> requestAdapter;

        /**
         * The EditSectionRequest adapter comes from the Gson passed in, so the nested object's
         * JSON shape is decided by that Gson's configuration, not by this class.
         */
        public GsonTypeAdapter(Gson gson) {
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.checklistIdAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.requestAdapter = gson.getAdapter(EditSectionRequest.class);
        }

        @Override
        public void write(JsonWriter writer, UpdateChecklistSectionActionData object) throws IOException {
            writer.beginObject();
            writer.name("container_id");
            containerIdAdapter.write(writer, object.getContainerId());
            writer.name("checklist_id");
            checklistIdAdapter.write(writer, object.getChecklistId());
            writer.name("id");
            // getSectionId is written under id, and read maps id back to the third constructor
            // argument, the section id.
            idAdapter.write(writer, object.getSectionId());
            writer.name("request");
            requestAdapter.write(writer, object.getRequest());
            writer.endObject();
        }

        @Override
        public UpdateChecklistSectionActionData read(JsonReader reader) throws IOException {
            reader.beginObject();
            String containerId = null;
            String checklistId = null;
            String id = null;
            // All four stay null when their key is missing or null; {"container_id":"c"} leaves
            // checklistId, id and request null.
            EditSectionRequest request = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "container_id": {
                        containerId = containerIdAdapter.read(reader);
                        continue;
                    }
                    case "checklist_id": {
                        checklistId = checklistIdAdapter.read(reader);
                        continue;
                    }
                    case "id": {
                        id = idAdapter.read(reader);
                        continue;
                    }
                    case "request": {
                        // Consumes the whole nested object for request. Because of the null check
                        // above, a request of null leaves request null without calling this
                        // adapter.
                        request = requestAdapter.read(reader);
                        continue;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_UpdateChecklistSectionActionData(
                containerId,
                checklistId,
                id,
                request);
        }
    }
}
