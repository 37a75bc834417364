/*
 * Server response wrapper holding a folder's attributes, with a Gson TypeAdapter that reads the
 * attributes key of a JSON object into a FolderEntity and writes it back under the same key. Both
 * directions go through whatever adapter the Gson instance supplies for FolderEntity.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Api model that represents server response for metadata request for a folder
 */
final class AutoValue_FolderMetadataResponse extends FolderMetadata {

    AutoValue_FolderMetadataResponse(FolderEntity attributes) {
        super(attributes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FolderMetadataResponse> {
        private final TypeAdapter<FolderEntity> folderAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.folderAdapter = gson.getAdapter(FolderEntity.class);
        }

        /**
         * Only attributes is kept and other keys are skipped; a missing or null attributes key
         * leaves the response holding null.
         */
        @Override
        public FolderMetadataResponse read(JsonReader reader) throws IOException {
            FolderEntity attributes = null;

            reader.beginObject();
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "attributes": {
                        attributes = this.folderAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            return new AutoValue_FolderMetadataResponse(attributes);
        }

        /**
         * attributes is always written, and even a null value is passed to the FolderEntity
         * adapter.
         */
        @Override
        public void write(JsonWriter writer, FolderMetadataResponse object) throws IOException {
            writer.beginObject();
            writer.name("attributes");
            this.folderAdapter.write(writer, object.getAttributes());
            writer.endObject();
        }
    }

}
