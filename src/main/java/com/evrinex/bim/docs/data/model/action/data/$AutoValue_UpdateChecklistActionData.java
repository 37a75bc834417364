/*
 * Converts UpdateChecklistActionData to and from a two-key JSON object with container_id and
 * checklist, using a nested Gson TypeAdapter. The checklist key carries the value of getId, and
 * read maps it back into the id constructor argument, so the property and its JSON key differ in
 * name. Both keys are always written, and read skips nulls and unknown keys.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateChecklistActionData extends $$AutoValue_UpdateChecklistActionData {

    $AutoValue_UpdateChecklistActionData(String containerId, String id) {
        super(containerId, id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateChecklistActionData> {
        private final TypeAdapter<String> containerIdAdapter;
        /**
         * Carries the id property, despite its name, because the id is written and read under the
         * checklist key.
         */
        private final TypeAdapter<String> checklistAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.checklistAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter writer, UpdateChecklistActionData object) throws IOException {
            writer.beginObject();
            writer.name("container_id");
            containerIdAdapter.write(writer, object.getContainerId());
            // The key is checklist, not id. Renaming either this or the matching case in read
            // breaks the round trip.
            writer.name("checklist");
            checklistAdapter.write(writer, object.getId());
            writer.endObject();
        }

        @Override
        public UpdateChecklistActionData read(JsonReader reader) throws IOException {
            reader.beginObject();
            String containerId = null;
            // Both stay null unless the input holds a non-null value under container_id or
            // checklist. An id key in the input is skipped as unknown, so {"id":"x"} yields a null
            // id.
            String id = null;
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
                    case "checklist": {
                        id = checklistAdapter.read(reader);
                        continue;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_UpdateChecklistActionData(
                containerId,
                id);
        }
    }
}
