/*
 * A section heading in a storage list, wrapping one of the title StorageEntityTypes. Its sort
 * order is one less than its section's base order, so it sorts just ahead of that section. Two
 * headings are equal when they wrap the same type.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.NonNull;

public class StorageTitleItem extends StorageEntity {

    private StorageEntityType mStorageEntityType;

    public StorageTitleItem(StorageEntityType type) {
        mStorageEntityType = type;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof StorageTitleItem
                && this.getStorageEntityType().equals(
                ((StorageTitleItem) obj).getStorageEntityType());
    }

    @Override
    public int hashCode() {
        // Hashes the type alone, matching equals.
        return mStorageEntityType.hashCode();
    }

    @Override
    @NonNull
    public String getId() {
        // Every title shares this id, so compareTo tells titles apart by sort order and title
        // resource rather than by id.
        return "Dummy_StorageTitleItem_Id" ;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getSortOrder() {
        // E.g. FOLDERS_TITLE gives 100 - 1 = 99, DOCUMENTS_TITLE 149 and FILES_TITLE 199.
        int order;
        switch (mStorageEntityType) {
            case FOLDERS_TITLE:
                order = 100;
                break;
            case DOCUMENTS_TITLE:
                order = 150;
                break;
            case FILES_TITLE:
                order = 200;
                break;
            default:
                // Non-title types are logged and return Integer.MAX_VALUE directly, without the
                // minus one.
                timber.log.Timber.e("Unsupported sort order for storage title");
                return Integer.MAX_VALUE;
        }
        return order - 1;
    }

    @Override
    public StorageEntityType getStorageEntityType() {
        return mStorageEntityType;
    }

    @Override
    public Integer getTitleResId() {
        // Non-title types give 0 here, which compareTo treats as having no title resource.
        return mStorageEntityType.getTitleResId();
    }
}
