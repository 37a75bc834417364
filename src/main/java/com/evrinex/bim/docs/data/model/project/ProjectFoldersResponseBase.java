/*
 * Immutable holder for the folder list of a ProjectsFoldersResponse. It adds the null check,
 * toString, equals and hashCode.
 */
package com.evrinex.bim.docs.data.model.project;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ProjectFoldersResponseBase extends ProjectsFoldersResponse {
    private final List<FolderEntity> folders;

    /**
     * A null list throws NullPointerException. The reference is kept as passed, so later changes
     * the caller makes to that list show in getFolders, equals and hashCode.
     */
    ProjectFoldersResponseBase(List<FolderEntity> folders) {
        if (folders == null) {
            throw new NullPointerException("Null folders");
        } else {
            this.folders = folders;
        }
    }

    @Override
    @SerializedName("folders")
    public List<FolderEntity> getFolders() {
        return this.folders;
    }

    @Override
    public String toString() {
        return "ProjectsFoldersResponse{folders=" + this.folders + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ProjectsFoldersResponse)) {
            return false;
        } else {
            ProjectsFoldersResponse that = (ProjectsFoldersResponse)o;
            // Matches any ProjectsFoldersResponse whose list is equal by List.equals, which
            // depends on order, so the same folders in a different order are unequal.
            return this.folders.equals(that.getFolders());
        }
    }

    @Override
    public int hashCode() {
        // Gives 1000003 ^ folders.hashCode(). This stays consistent with equals because both rely
        // only on the list.
        int h = 1;
        h *= 1000003;
        h ^= this.folders.hashCode();
        return h;
    }
}
