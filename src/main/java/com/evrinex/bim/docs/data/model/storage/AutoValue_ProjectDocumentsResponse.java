/*
 * Wraps the list of documents in a project response and converts it to and from JSON, where the
 * list sits under the key project_documents rather than documents. The adapter reads only that
 * key, skips every other key, and writes that single key back.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ProjectDocumentsResponse extends ProjectDocumentsResponseValue {

    AutoValue_ProjectDocumentsResponse(
            List<FileEntity> documents) {
        super(documents);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProjectDocumentsResponse> {
        private final TypeAdapter<List<FileEntity>> documentsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.documentsAdapter = gson.getAdapter(new TypeToken<List<FileEntity>>() {});
        }

        /**
         * If project_documents is absent or JSON null, the list stays null rather than becoming
         * empty. Any other key is consumed and dropped.
         */
        @Override
        public ProjectDocumentsResponse read(JsonReader reader) throws IOException {
            reader.beginObject();
            List<FileEntity> documents = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    // The JSON key differs from the getter name getDocuments, and the same literal
                    // is used in write below. Changing one literal without the other means written
                    // output no longer reads back.
                    case "project_documents": {
                        documents = this.documentsAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_ProjectDocumentsResponse(
                    documents);
        }

        /**
         * Writes only project_documents, so no other field from the incoming JSON survives a read
         * followed by a write.
         */
        @Override
        public void write(JsonWriter writer, ProjectDocumentsResponse object) throws IOException {
            writer.beginObject();
            writer.name("project_documents");
            this.documentsAdapter.write(writer, object.getDocuments());
            writer.endObject();
        }
    }
}
