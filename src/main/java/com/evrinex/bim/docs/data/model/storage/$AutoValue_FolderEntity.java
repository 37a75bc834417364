/*
 * Sits between the generated FolderEntity value class and its Parcelable subclass, forwarding all
 * sixteen constructor arguments upward and supplying a Gson TypeAdapter that maps JSON objects to
 * FolderEntity and back. Reading collects each known key into a local that starts at a default,
 * skips nulls and unknown keys, then builds an AutoValue_FolderEntity from the locals in
 * constructor order. Writing emits the urn, doc_type, folder_type, boolean and timestamp keys
 * every time, and each nullable key only when its getter returns non-null. Most keys are
 * snake_case, but syncStatus and fileSyncProgress are camelCase, and fileSyncProgress carries the
 * order value in both directions.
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
 * Base class of FolderEntity with a GSON TypeAdapter for serialization and deserialization of FolderEntity objects
 */
@SuppressWarnings("MagicNumber")
abstract class $AutoValue_FolderEntity extends $$AutoValue_FolderEntity {

    /**
     * Argument order is shared with the superclass, with GsonTypeAdapter.read and with the
     * Parcelable subclass, so adding or moving a field means changing all of them together.
     */
    $AutoValue_FolderEntity(
            String urn,
            @Nullable String parentUrn,
            @Nullable String title,
            String docType,
            @Nullable String projectId,
            boolean deleted,
            boolean hasSubfolders,
            String folderType,
            @Nullable String permissionType,
            @Nullable String extraParentPermissionType,
            boolean isRoot,
            long lastModifiedTimestamp,
            @Nullable String path,
            @Nullable String viewOption,
            @Nullable String syncStatus,
            @Nullable Integer order) {
        super(
                urn,
                parentUrn,
                title,
                docType,
                projectId,
                deleted,
                hasSubfolders,
                folderType,
                permissionType,
                extraParentPermissionType,
                isRoot,
                lastModifiedTimestamp,
                path,
                viewOption,
                syncStatus,
                order);
    }

    /**
     * Holds one Gson adapter per serialized field, fetched once in the constructor so that read
     * and write do not look adapters up on every call.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FolderEntity> {
        private final TypeAdapter<String> urnAdapter;
        private final TypeAdapter<String> parentUrnAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> docTypeRawAdapter;
        private final TypeAdapter<String> projectIdAdapter;
        private final TypeAdapter<Boolean> deletedAdapter;
        private final TypeAdapter<Boolean> hasSubFoldersAdapter;
        private final TypeAdapter<String> folderTypeRawAdapter;
        private final TypeAdapter<String> permissionTypeRawAdapter;
        private final TypeAdapter<String> parentPermissionTypeRawAdapter;
        private final TypeAdapter<Boolean> isRootAdapter;
        private final TypeAdapter<Long> lastModifiedAdapter;
        private final TypeAdapter<String> pathAdapter;
        private final TypeAdapter<String> viewOptionAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        /**
         * Reads and writes the nullable Integer that the constructor takes as order, under the
         * JSON key fileSyncProgress.
         */
        private final TypeAdapter<Integer> fileSyncProgressAdapter;

        /**
         * Takes the String, Boolean, Long and Integer adapters from the given Gson instance;
         * construction does no JSON work.
         */
        public GsonTypeAdapter(Gson gson) {
            this.urnAdapter = gson.getAdapter(String.class);
            this.parentUrnAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.docTypeRawAdapter = gson.getAdapter(String.class);
            this.projectIdAdapter = gson.getAdapter(String.class);
            this.deletedAdapter = gson.getAdapter(Boolean.class);
            this.hasSubFoldersAdapter = gson.getAdapter(Boolean.class);
            this.folderTypeRawAdapter = gson.getAdapter(String.class);
            this.permissionTypeRawAdapter = gson.getAdapter(String.class);
            this.parentPermissionTypeRawAdapter = gson.getAdapter(String.class);
            this.isRootAdapter = gson.getAdapter(Boolean.class);
            this.lastModifiedAdapter = gson.getAdapter(Long.class);
            this.pathAdapter = gson.getAdapter(String.class);
            this.viewOptionAdapter = gson.getAdapter(String.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
            this.fileSyncProgressAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Expects the reader to be at the start of a JSON object and consumes it through its
         * closing brace; for example {"urn":"a","deleted":true,"x":1} yields urn a, deleted true,
         * every other string null, the other booleans false, timestamp 0 and order null.
         */
        @Override
        public FolderEntity read(JsonReader reader) throws IOException {
            // These defaults stand for keys that are absent or JSON null: null for objects, false
            // for booleans and 0 for the timestamp.
            String urn = null;
            String parentUrn = null;
            String title = null;
            String docType = null;
            String projectId = null;
            boolean deleted = false;
            boolean hasSubFolder = false;
            String folderType = null;
            String permissionType = null;
            String extraParentPermissionType = null;
            boolean isRoot = false;
            long lastModified = 0;
            String path = null;
            String viewOption = null;
            String syncStatus = null;
            Integer fileSyncProgress = null;

            reader.beginObject();
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is consumed and ignored before dispatch, which also keeps the
                // boolean and long locals from receiving a null wrapper, since unboxing null would
                // throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }

                // Keys are matched exactly and case-sensitively; if a key repeats, the last
                // non-null value wins.
                switch (_name) {
                    case "urn": {
                        urn = this.urnAdapter.read(reader);
                        break;
                    }
                    case "parent_urn": {
                        parentUrn = this.parentUrnAdapter.read(reader);
                        break;
                    }
                    case "title": {
                        title = this.titleAdapter.read(reader);
                        break;
                    }
                    case "doc_type": {
                        docType = this.docTypeRawAdapter.read(reader);
                        break;
                    }
                    case "project_id": {
                        projectId = this.projectIdAdapter.read(reader);
                        break;
                    }
                    case "deleted": {
                        deleted = this.deletedAdapter.read(reader);
                        break;
                    }
                    case "has_subfolders": {
                        hasSubFolder = this.hasSubFoldersAdapter.read(reader);
                        break;
                    }
                    case "folder_type": {
                        folderType = this.folderTypeRawAdapter.read(reader);
                        break;
                    }
                    case "permission_type": {
                        permissionType = this.permissionTypeRawAdapter.read(reader);
                        break;
                    }
                    case "extra_parent_permission_type": {
                        extraParentPermissionType = this.parentPermissionTypeRawAdapter.read(reader);
                        break;
                    }
                    case "is_root": {
                        isRoot = this.isRootAdapter.read(reader);
                        break;
                    }
                    case "last_modified_timestamp": {
                        lastModified = this.lastModifiedAdapter.read(reader);
                        break;
                    }
                    case "path": {
                        path = this.pathAdapter.read(reader);
                        break;
                    }
                    case "view_option": {
                        viewOption = this.viewOptionAdapter.read(reader);
                        break;
                    }
                    case "syncStatus": {
                        syncStatus = this.syncStatusAdapter.read(reader);
                        break;
                    }
                    case "fileSyncProgress": {
                        fileSyncProgress = this.fileSyncProgressAdapter.read(reader);
                        break;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not break parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            // No required key is checked here; a payload without urn, doc_type or folder_type
            // passes null for them to the constructor.
            return new AutoValue_FolderEntity(
                    urn,
                    parentUrn,
                    title,
                    docType,
                    projectId,
                    deleted,
                    hasSubFolder,
                    folderType,
                    permissionType,
                    extraParentPermissionType,
                    isRoot,
                    lastModified,
                    path,
                    viewOption,
                    syncStatus,
                    fileSyncProgress);
        }

        /**
         * Writes keys in a fixed order that mirrors read, and each field comes back with the same
         * value on reading, since an omitted nullable key reads back as null.
         */
        @Override
        public void write(JsonWriter writer, FolderEntity object) throws IOException {
            writer.beginObject();
            // urn, doc_type and folder_type are written even when null, so their keys are always
            // present; whether a null value appears in the output depends on the writer's
            // serializeNulls setting.
            writer.name("urn");
            this.urnAdapter.write(writer, object.getUrn());
            if (object.getParentUrn() != null) {
                writer.name("parent_urn");
                this.parentUrnAdapter.write(writer, object.getParentUrn());
            }
            if (object.getTitle() != null) {
                writer.name("title");
                this.titleAdapter.write(writer, object.getTitle());
            }
            writer.name("doc_type");
            this.docTypeRawAdapter.write(writer, object.getDocType());
            if (object.getProjectId() != null) {
                writer.name("project_id");
                this.projectIdAdapter.write(writer, object.getProjectId());
            }
            writer.name("deleted");
            this.deletedAdapter.write(writer, object.isDeleted());
            writer.name("has_subfolders");
            this.hasSubFoldersAdapter.write(writer, object.hasSubfolders());
            writer.name("folder_type");
            this.folderTypeRawAdapter.write(writer, object.getFolderType());
            if (object.getPermissionType() != null) {
                writer.name("permission_type");
                this.permissionTypeRawAdapter.write(writer, object.getPermissionType());
            }
            if (object.getExtraParentPermissionType() != null) {
                writer.name("extra_parent_permission_type");
                this.parentPermissionTypeRawAdapter.write(writer, object.getExtraParentPermissionType());
            }
            writer.name("is_root");
            this.isRootAdapter.write(writer, object.isRoot());
            writer.name("last_modified_timestamp");
            this.lastModifiedAdapter.write(writer, object.getLastModifiedTimestamp());
            if (object.getPath() != null) {
                writer.name("path");
                this.pathAdapter.write(writer, object.getPath());
            }
            if (object.getViewOption() != null) {
                writer.name("view_option");
                this.viewOptionAdapter.write(writer, object.getViewOption());
            }
            // The raw string form of the sync status is written, and read passes that string back
            // through the constructor's syncStatus argument.
            if (object.getSyncStatusRaw() != null) {
                writer.name("syncStatus");
                this.syncStatusAdapter.write(writer, object.getSyncStatusRaw());
            }
            // order is serialized under fileSyncProgress, the same key that read maps into the
            // constructor's last argument.
            if (object.getOrder() != null) {
                writer.name("fileSyncProgress");
                this.fileSyncProgressAdapter.write(writer, object.getOrder());
            }
            writer.endObject();
        }
    }

}
