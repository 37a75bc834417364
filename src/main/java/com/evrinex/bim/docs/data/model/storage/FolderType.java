/*
 * Enumerates the folder types the app knows. Each carries its server string, a visibility flag, an
 * English default root name, a string resource for the localized name and the StorageEntityType
 * its files are listed as. fromStrType turns a server string back into a constant, and logs and
 * returns null for values it does not know.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

/**
 * All allowed types of folders in Doc app.
 * Project files -> normal
 * Plans -> plan
 * Shop Drawing -> drawing
 * <p>
 * rootProjectDefaultName represents the pretty name of the folder type.
 * visibility - flag if this folder type should be visible or not
 */
public enum FolderType {

    Plan("plan", true, "Plans", R.string.plans, StorageEntity.StorageEntityType.DOCUMENT),
    Drawing("drawing", true, "Shop Drawings", R.string.shop_drawings,
            StorageEntity.StorageEntityType.DOCUMENT),
    Normal("normal", true, "Project Files", R.string.project_files,
            StorageEntity.StorageEntityType.SEED_FILE),
    /**
     * Recycle uses the four-argument constructor, so its fileType is null, and it is the only type
     * marked not visible.
     */
    Recycle("recycle", false, "Recycle Bin", R.string.recycle_bin);

    @NonNull
    public final String strType;

    public final boolean isVisible;

    public final String rootProjectDefaultName;

    @StringRes
    public final int rootProjectDefaultNameResId;

    /**
     * Null only for Recycle; Plan and Drawing give DOCUMENT and Normal gives SEED_FILE.
     */
    public final StorageEntity.StorageEntityType fileType;

    FolderType(@NonNull String strType, boolean isVisible, String rootProjectDefaultName,
               @StringRes int rootProjectDefaultNameResId, StorageEntity.StorageEntityType fileType) {
        this.strType = strType;
        this.isVisible = isVisible;
        this.rootProjectDefaultName = rootProjectDefaultName;
        this.rootProjectDefaultNameResId = rootProjectDefaultNameResId;
        this.fileType = fileType;
    }

    FolderType(@NonNull String strType, boolean isVisible, String rootProjectDefaultName,
               @StringRes int rootProjectDefaultNameResId) {
        // Delegates with a null file type, so callers reading fileType must allow for null.
        this(strType, isVisible, rootProjectDefaultName, rootProjectDefaultNameResId, null);
    }

    @Nullable
    public static FolderType fromStrType(String strType) {
        for (FolderType type : FolderType.values()) {
            // strType is never null, so a null argument just makes equals return false and falls
            // through to the log below.
            if (type.strType.equals(strType)) {
                return type;
            }
        }

        // Reached for null or unrecognized strings, e.g. "archive"; the error is logged and null
        // is returned instead of throwing.
        timber.log.Timber.e("Unable to find %s in FolderType enum", strType);
        return null;
    }
}
