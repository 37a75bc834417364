/*
 * Holds one page of a folder listing: the subfolders, the documents and whether another page
 * follows. Both lists are required, and equals and hashCode cover all three values. toBuilder
 * copies the page into the nested Builder, whose build checks every value before it creates a new
 * instance.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
abstract class FolderResponse extends FolderResponse2 {

    private final List<FolderEntity> folders;
    private final List<FileEntity> documents;
    // A primitive, so it is always set on a built instance; the Builder uses a Boolean instead so
    // that it can tell unset from false.
    private final boolean hasNextPage;

    FolderResponse(List<FolderEntity> folders, List<FileEntity> documents, boolean hasNextPage) {
        Objects.requireNonNull(folders, "Null folders");
        this.folders = folders;
        Objects.requireNonNull(documents, "Null documents");
        this.documents = documents;
        this.hasNextPage = hasNextPage;
    }

    @Override
    @SerializedName("folders")
    public List<FolderEntity> getFolders() {
        // Returns the same list instance that was handed to the constructor.
        return folders;
    }

    @Override
    @SerializedName("documents")
    public List<FileEntity> getDocuments() {
        return documents;
    }

    @Override
    @SerializedName("has_next_page")
    public boolean hasNextPage() {
        return hasNextPage;
    }

    @Override
    public FolderResponse2.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FolderResponse2) {
            FolderResponse2 that = (FolderResponse2) o;
            return folders.equals(that.getFolders())
                    && documents.equals(that.getDocuments())
                    && hasNextPage == that.hasNextPage();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The page flag adds 1231 for true and 1237 for false, the values Boolean.hashCode uses,
        // after the two list hashes are mixed with 1000003.
        return ((folders.hashCode() ^ 1000003) * 1000003 ^ documents.hashCode()) * 1000003
                ^ (hasNextPage ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "FolderResponse{folders=" + folders + ", documents=" + documents + ", hasNextPage=" + hasNextPage + "}";
    }

    static final class Builder extends FolderResponse2.Builder {
        private List<FolderEntity> folders;
        private List<FileEntity> documents;
        private Boolean hasNextPage;

        Builder() {
        }

        /**
         * Copies all three values, so build on an unchanged copy succeeds and yields an equal
         * response.
         */
        private Builder(FolderResponse2 source) {
            folders = source.getFolders();
            documents = source.getDocuments();
            hasNextPage = source.hasNextPage();
        }

        @Override
        public FolderResponse2.Builder setFolders(List<FolderEntity> folders) {
            Objects.requireNonNull(folders, "Null folders");
            this.folders = folders;
            return this;
        }

        @Override
        public FolderResponse2 build() {
            // Every unset value is named in one message, e.g. a Builder made with the no-argument
            // constructor and only folders set fails with "Missing required properties: documents
            // hasNextPage".
            String missing = "";
            if (folders == null) {
                missing = missing + " folders";
            }
            if (documents == null) {
                missing = missing + " documents";
            }
            if (hasNextPage == null) {
                missing = missing + " hasNextPage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FolderResponse(folders, documents, hasNextPage);
        }

    }
}
