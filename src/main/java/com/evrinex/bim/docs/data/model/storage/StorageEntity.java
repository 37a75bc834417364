/*
 * Base type for each item in a storage listing, including folders, documents and section titles.
 * Each item has an id, an optional name, a sort order, an entity type and an optional title
 * resource, with default flags that subclasses override. StorageEntityType numbers the kinds, and
 * ids 10 to 12 are section titles that carry a string resource. compareTo orders items by sort
 * order, then by version-compared names, then by title resource, and falls back to id.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim360.docs.layout.R;

public abstract class StorageEntity implements Comparable<StorageEntity> {

    public enum StorageEntityType {

        FOLDER(0),

        DOCUMENT(1),

        REVIEW_DOCUMENT(2),

        SEED_FILE(3),

        /**
         * Title kinds pass a string resource; the four kinds above pass 0, which hasTitle reads as
         * having no title.
         */
        FOLDERS_TITLE(10, R.string.folders),

        DOCUMENTS_TITLE(11, R.string.documents),

        FILES_TITLE(12, R.string.files);

        private final int mId;

        @StringRes
        private final int mTitleResId;

        StorageEntityType(int id) {
            this(id, 0);
        }

        StorageEntityType(int id, int titleResId) {
            mId = id;
            mTitleResId = titleResId;
        }

        /**
         * Unknown ids, such as 7, are logged and fall back to SEED_FILE rather than null, so
         * callers always get a type.
         */
        public static StorageEntityType fromId(int id) {
            for (StorageEntityType type : StorageEntityType.values()) {
                if (type.mId == id) {
                    return type;
                }
            }

            timber.log.Timber.e(
                    "Invalid storage entity type id: %s requested, returning default SEED_FILE type",
                    id);
            return SEED_FILE;
        }

        /**
         * Matches the constant name that toString gives, e.g. "FOLDER". A lowercase "folder" does
         * not match and falls back to SEED_FILE.
         */
        public static StorageEntityType fromValue(String value) {
            for (StorageEntityType type : StorageEntityType.values()) {
                if (type.toString().equals(value)) {
                    return type;
                }
            }

            timber.log.Timber.e(
                    "Invalid storage entity type value: %s requested, returning default SEED_FILE type",
                    value);
            return SEED_FILE;
        }

        public int getId() {
            return mId;
        }

        /**
         * FOLDER and the three title kinds are not document types.
         */
        public boolean isDocumentType() {
            return DOCUMENT.equals(this)
                    || REVIEW_DOCUMENT.equals(this)
                    || SEED_FILE.equals(this);
        }

        public boolean hasTitle() {
            return mTitleResId != 0;
        }

        public int getTitleResId() {
            return mTitleResId;
        }
    }

    @NonNull
    public abstract String getId();

    @Nullable
    public abstract String getName();

    public abstract int getSortOrder();

    public abstract StorageEntityType getStorageEntityType();

    @Nullable
    @StringRes
    public abstract Integer getTitleResId();

    /**
     * Defaults for all entities: not synced, priority 0, not selectable, downloadable or shared;
     * subclasses override the ones that apply.
     */
    public SyncStatus getDefaultSyncStatus() {
        return SyncStatus.NOT_SYNCED;
    }

    public Integer getPriority() {
        return 0;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isDownloadable() {
        return false;
    }

    public boolean isShared() {
        return false;
    }

    @Override
    public int compareTo(@NonNull StorageEntity other) {
        // Compare by Sort Order First
        int order = this.getSortOrder() - other.getSortOrder();
        // Equal sort orders need the tie-breakers below; a nonzero difference is returned as is,
        // and only its sign matters.
        if (order == 0) {
            // Equal items must compare as 0 so the ordering agrees with equals; two
            // StorageTitleItems of one type share the same id and take this path.
            if (this.equals(other)) {
                return 0;
            }

            // Same sort order: compare by ID
            order = this.getId().compareTo(other.getId());
            // When both have names, compare them as versions
            String left = this.getName();
            String right = other.getName();

            if (left != null && right != null) {
                final int versionOrder = DocUtils.compareVersionStrings(left, right);
                return versionOrder != 0
                        // Versions are different -> order by versions
                        ? versionOrder
                        // Versions are the same -> order by ID
                        : order;
            }

            // Otherwise compare the title resource ids when both have one
            Integer thisTitleResId = this.getTitleResId();
            Integer otherTitleResId = other.getTitleResId();

            // Differing title resource ids decide the order; otherwise the id order is kept.
            if (thisTitleResId != null && otherTitleResId != null && thisTitleResId != 0
                    && otherTitleResId != 0 && !thisTitleResId.equals(otherTitleResId)) {
                // E.g. with equal sort orders and no names, title resource ids 5 and 9 give a
                // negative order, putting the first item ahead.
                order = Integer.compare(thisTitleResId, otherTitleResId);
            }
        }

        return order;
    }
}
