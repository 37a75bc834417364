/*
 * Holds one page of a folder listing (its subfolders, its documents, and whether another page
 * follows) and converts it to and from JSON with the keys folders, documents and has_next_page.
 * The two list adapters are looked up through TypeToken so that Gson knows the element types. The
 * value is built only after the whole object has been consumed.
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

final class AutoValue_FolderResponse extends FolderResponse {

    AutoValue_FolderResponse(
            List<FolderEntity> folders,
            List<FileEntity> documents,
            boolean hasNextPage) {
        super(folders, documents, hasNextPage);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FolderResponse2> {
        private final TypeAdapter<List<FolderEntity>> foldersAdapter;
        private final TypeAdapter<List<FileEntity>> documentsAdapter;
        private final TypeAdapter<Boolean> hasNextPageAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the generic element type, which a plain
            // List.class lookup would lose, so each element is parsed as its entity type rather
            // than as a generic map.
            this.foldersAdapter = gson.getAdapter(new TypeToken<List<FolderEntity>>() {});
            this.documentsAdapter = gson.getAdapter(new TypeToken<List<FileEntity>>() {});
            this.hasNextPageAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * A missing or null folders or documents list stays null rather than empty. A missing or
         * null has_next_page leaves the flag false, so a response without it is read as the last
         * page.
         */
        @Override
        public FolderResponse2 read(JsonReader reader) throws IOException {
            reader.beginObject();
            List<FolderEntity> folders = null;
            List<FileEntity> documents = null;
            boolean hasNextPage = false;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "folders": {
                        folders = this.foldersAdapter.read(reader);
                        break;
                    }
                    case "documents": {
                        documents = this.documentsAdapter.read(reader);
                        break;
                    }
                    case "has_next_page": {
                        // The boxed Boolean is unboxed into the primitive here; the JSON-null
                        // check above keeps this line from throwing on an explicit null.
                        hasNextPage = this.hasNextPageAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_FolderResponse(
                    folders,
                    documents,
                    hasNextPage);
        }

        /**
         * Writes all three keys. The reader matches keys by name, so it accepts them in any order.
         */
        @Override
        public void write(JsonWriter writer, FolderResponse2 object) throws IOException {
            writer.beginObject();
            writer.name("folders");
            this.foldersAdapter.write(writer, object.getFolders());
            writer.name("documents");
            this.documentsAdapter.write(writer, object.getDocuments());
            writer.name("has_next_page");
            this.hasNextPageAdapter.write(writer, object.hasNextPage());
            writer.endObject();
        }
    }
}
