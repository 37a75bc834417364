/*
 * Holds a folder permission made of four strings (urn, folder type, permission type and view
 * option) and converts it to and from a JSON object with snake_case keys through a Gson type
 * adapter. Reading walks the object's keys once, collects each value in a local variable, and
 * builds the value only after the closing brace. Writing emits the same four keys in a fixed
 * order. Both directions share the four String adapters that the adapter's constructor fetches
 * from the Gson instance.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes every field straight to the superclass constructor and keeps no state of its own.
 */
final class AutoValue_FolderPermission extends FolderPermission {

    AutoValue_FolderPermission(
            String urn,
            String folderType,
            String permissionType,
            String viewOption) {
        super(urn, folderType, permissionType, viewOption);
    }

    /**
     * Keeps one String adapter per field, so each field is converted by whatever String handling
     * the supplied Gson instance has.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FolderPermission2> {
        private final TypeAdapter<String> urnAdapter;
        private final TypeAdapter<String> folderTypeAdapter;
        private final TypeAdapter<String> permissionTypeAdapter;
        private final TypeAdapter<String> viewOptionAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.urnAdapter = gson.getAdapter(String.class);
            this.folderTypeAdapter = gson.getAdapter(String.class);
            this.permissionTypeAdapter = gson.getAdapter(String.class);
            this.viewOptionAdapter = gson.getAdapter(String.class);
        }

        /**
         * Expects the reader to be at the start of a JSON object. A key that is absent, or whose
         * value is JSON null, leaves its field null. Unknown keys are skipped, so extra fields in
         * the input do not break parsing. If a key repeats, its last value wins.
         */
        @Override
        public FolderPermission2 read(JsonReader reader) throws IOException {
            reader.beginObject();
            String urn = null;
            String folderType = null;
            String permissionType = null;
            String viewOption = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // The null token is consumed here so the field adapters below never receive it;
                // without skipValue the reader would stay on that token and the next nextName call
                // would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "urn": {
                        urn = this.urnAdapter.read(reader);
                        break;
                    }
                    case "folder_type": {
                        folderType = this.folderTypeAdapter.read(reader);
                        break;
                    }
                    case "permission_type": {
                        permissionType = this.permissionTypeAdapter.read(reader);
                        break;
                    }
                    case "view_option": {
                        viewOption = this.viewOptionAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_FolderPermission(
                    urn,
                    folderType,
                    permissionType,
                    viewOption);
        }

        /**
         * Names all four keys in a fixed order. A null field is still handed to the String
         * adapter, so whether the key appears with a JSON null depends on the writer's
         * serializeNulls setting.
         */
        @Override
        public void write(JsonWriter writer, FolderPermission2 object) throws IOException {
            writer.beginObject();
            writer.name("urn");
            this.urnAdapter.write(writer, object.getUrn());
            writer.name("folder_type");
            this.folderTypeAdapter.write(writer, object.getFolderType());
            writer.name("permission_type");
            this.permissionTypeAdapter.write(writer, object.getPermissionType());
            writer.name("view_option");
            this.viewOptionAdapter.write(writer, object.getViewOption());
            writer.endObject();
        }
    }
}
