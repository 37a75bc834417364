/*
 * Wraps a single required FolderEntity as the attributes of a folder metadata response; equality
 * and hashing depend only on that folder, and equals accepts any FolderMetadataResponse whose
 * attributes are equal.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
abstract class FolderMetadata extends FolderMetadataResponse {

    private final FolderEntity folder;

    FolderMetadata(FolderEntity folder) {
        Objects.requireNonNull(folder, "Null folder");
        this.folder = folder;
    }

    @Override
    @SerializedName("attributes")
    public FolderEntity getAttributes() {
        return folder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FolderMetadataResponse) {
            FolderMetadataResponse that = (FolderMetadataResponse) o;
            return folder.equals(that.getAttributes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 keeps the hash in step with equals, since both depend only on the
        // folder.
        return folder.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "FolderMetadataResponse{folder=" + folder + "}";
    }

}
