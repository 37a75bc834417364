/*
 * Concrete FileAdditionalInfoEntity built from a file urn, a project id and an optional view time,
 * with a Gson TypeAdapter that reads a JSON object into it and writes it back. The adapter reads
 * file_urn, project_id and extra_view_time and skips nulls and unknown keys. It writes the first
 * two keys every time and the view time only when it is set.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * FileAdditionalInfoEntity implementation with a GSON TypeAdapter for serialization and deserialization of
 * FileAdditionalInfoEntity objects
 */
@SuppressWarnings("MagicNumber")
final class AutoValue_FileAdditionalInfoEntity extends FileAdditionalInfoRecord {

    AutoValue_FileAdditionalInfoEntity(
            String fileUrn,
            String projectId,
            @Nullable Long viewTime) {
        super(fileUrn, projectId, viewTime);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FileAdditionalInfoEntity> {
        private final TypeAdapter<String> fileUrnAdapter;
        private final TypeAdapter<String> projectIdAdapter;
        private final TypeAdapter<Long> viewTimeAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.fileUrnAdapter = gson.getAdapter(String.class);
            this.projectIdAdapter = gson.getAdapter(String.class);
            this.viewTimeAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Consumes one JSON object; for {"file_urn":"f","extra_view_time":null} the null is
         * skipped, which gives fileUrn f, projectId null and viewTime null.
         */
        @Override
        public FileAdditionalInfoEntity read(JsonReader reader) throws IOException {
            String fileUrn = null;
            String projectId = null;
            Long viewTime = null;

            reader.beginObject();
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "file_urn": {
                        fileUrn = this.fileUrnAdapter.read(reader);
                        break;
                    }
                    case "project_id": {
                        projectId = this.projectIdAdapter.read(reader);
                        break;
                    }
                    // The view time is read through the Long adapter and kept boxed, so it stays
                    // null when the key is absent.
                    case "extra_view_time": {
                        viewTime = this.viewTimeAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            // A missing file_urn or project_id is not rejected; it reaches the constructor as
            // null.
            return new AutoValue_FileAdditionalInfoEntity(fileUrn, projectId, viewTime);
        }

        @Override
        public void write(JsonWriter writer, FileAdditionalInfoEntity object) throws IOException {
            writer.beginObject();
            writer.name("file_urn");
            this.fileUrnAdapter.write(writer, object.getFileUrn());
            writer.name("project_id");
            this.projectIdAdapter.write(writer, object.getProjectId());
            // Leaving out a null view time makes the key absent rather than null, which read
            // treats the same way.
            if (object.getViewTime() != null) {
                writer.name("extra_view_time");
                this.viewTimeAdapter.write(writer, object.getViewTime());
            }
            writer.endObject();
        }
    }

}
