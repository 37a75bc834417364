/*
 * Holds a folder's permission data (urn, folder type, permission type and view option) as four
 * required strings read under their serialized names. Each value is checked for null at
 * construction, and equals, hashCode and toString use all four.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
abstract class FolderPermission extends FolderPermission2 {

    private final String urn;
    private final String folderType;
    private final String permissionType;
    private final String viewOption;

    // Throws NullPointerException naming the first null argument in parameter order, so a missing
    // view option is reported only after the other three pass.
    FolderPermission(String urn, String folderType, String permissionType, String viewOption) {
        Objects.requireNonNull(urn, "Null urn");
        this.urn = urn;
        Objects.requireNonNull(folderType, "Null folderType");
        this.folderType = folderType;
        Objects.requireNonNull(permissionType, "Null permissionType");
        this.permissionType = permissionType;
        Objects.requireNonNull(viewOption, "Null viewOption");
        this.viewOption = viewOption;
    }

    @Override
    @SerializedName("urn")
    public String getUrn() {
        return urn;
    }

    @Override
    @SerializedName("folder_type")
    public String getFolderType() {
        return folderType;
    }

    @Override
    @SerializedName("permission_type")
    public String getPermissionType() {
        return permissionType;
    }

    @Override
    @SerializedName("view_option")
    public String getViewOption() {
        return viewOption;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters of FolderPermission2, so any implementation holding the
        // same four strings is equal.
        if (o instanceof FolderPermission2) {
            FolderPermission2 that = (FolderPermission2) o;
            return urn.equals(that.getUrn())
                    && folderType.equals(that.getFolderType())
                    && permissionType.equals(that.getPermissionType())
                    && viewOption.equals(that.getViewOption());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the four hashes in the same order as equals, multiplying by 1000003 between steps,
        // so equal permissions hash alike.
        return (((urn.hashCode() ^ 1000003) * 1000003 ^ folderType.hashCode()) * 1000003 ^ permissionType.hashCode())
                * 1000003 ^ viewOption.hashCode();
    }

    @Override
    public String toString() {
        return "FolderPermission{urn=" + urn + ", folderType=" + folderType + ", permissionType=" + permissionType
                + ", viewOption=" + viewOption + "}";
    }

}
