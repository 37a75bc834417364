/*
 * Chooses between list and grid presentation of storage items. Each option carries its preference
 * string, its document and folder layout resources, and an item view-type offset. toViewType packs
 * an entity type and the layout into one int by adding the offset times 100, and
 * toStorageEntityType undoes that.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.evrinex.bim360.docs.layout.R;

public enum StorageLayoutType {

    LIST("list",
            R.layout.storage_document_item_list,
            R.layout.storage_folder_item_list,
            0),

    GRID("grid",
            R.layout.storage_document_item_grid,
            R.layout.storage_folder_item_grid,
            1);

    final String value;

    @LayoutRes
    final int documentLayoutRes;

    @LayoutRes
    final int folderLayoutRes;

    final int itemViewType;

    /**
     * Must exceed the largest StorageEntityType id, 12, so the packed values of the two layouts
     * never overlap.
     */
    private static final int MULTIPLICATION_CONSTANT = 100;

    StorageLayoutType(String value,
                      @LayoutRes int documentLayoutRes,
                      @LayoutRes int folderLayoutRes,
                      int itemViewType) {
        this.value = value;
        this.documentLayoutRes = documentLayoutRes;
        this.folderLayoutRes = folderLayoutRes;
        this.itemViewType = itemViewType;
    }

    /**
     * A null or unknown string falls back to GRID.
     */
    public static StorageLayoutType fromValue(String value) {
        return fromValue(value, GRID);
    }

    public static StorageLayoutType fromValue(String value,
                                              @NonNull final StorageLayoutType defaultValue) {
        for (StorageLayoutType type : values()) {
            // value is never null, so a null argument does not match and falls through to the
            // default.
            if (type.value.equals(value)) {
                return type;
            }
        }

        timber.log.Timber.e("No such Layout as %s, returning Default Value %s",
                value,
                defaultValue.getValue());
        return defaultValue;
    }

    public String getValue() {
        return value;
    }

    @LayoutRes
    public int getDocumentLayoutRes() {
        return documentLayoutRes;
    }

    @LayoutRes
    public int getFolderLayoutRes() {
        return folderLayoutRes;
    }

    /**
     * E.g. GRID (offset 1) with DOCUMENT (id 1) gives 1 + 1 * 100 = 101; LIST has offset 0 and
     * keeps ids unchanged.
     */
    public int toViewType(final StorageEntity.StorageEntityType type) {
        return type.getId() + itemViewType * MULTIPLICATION_CONSTANT;
    }

    /**
     * Inverse of toViewType on the same layout: 101 on GRID gives id 1, DOCUMENT. On LIST the same
     * 101 is an unknown id, which fromId logs and maps to SEED_FILE.
     */
    public StorageEntity.StorageEntityType toStorageEntityType(int viewType) {
        return StorageEntity.StorageEntityType.fromId(
                viewType - itemViewType * MULTIPLICATION_CONSTANT);
    }
}
