/*
 * Immutable permission record for a folder. The generated Gson adapter reads and writes it under
 * the permission_type, folder_type, view_option and urn keys, and create builds one in code.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FolderPermission2 {
    public abstract @com.google.gson.annotations.SerializedName("permission_type") String getPermissionType();
    public abstract @com.google.gson.annotations.SerializedName("folder_type") String getFolderType();
    public abstract @com.google.gson.annotations.SerializedName("view_option") String getViewOption();
    public abstract @com.google.gson.annotations.SerializedName("urn") String getUrn();

    /**
     * Every argument is a String, so the compiler cannot catch arguments given in the wrong order;
     * pass permission type, folder type, URN, then view option.
     */
    public static FolderPermission2 create(String permissionType, String folderType, String urn, String viewOption) {
        return new AutoValue_FolderPermission(urn, folderType, permissionType, viewOption);
    }

    public static TypeAdapter<FolderPermission2> typeAdapter(Gson gson) {
        return new AutoValue_FolderPermission.GsonTypeAdapter(gson);
    }
}
