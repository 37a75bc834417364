/*
 * Represents one markup as an immutable AutoValue type that carries an id, its MarkupAttributes
 * and two local sync fields. It takes part in the database, Parcel, sync and filtering interfaces
 * it implements. Many of those interface methods return a fixed 0 or null, and the rest read
 * through to the attributes. Static helpers drop locally deleted markups from a list and create
 * temporary local ids joined by NEW_MARKUP_SEPARATOR.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.filter.FilterCriteria;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class MarkupEntity implements Comparable<MarkupEntity>, Parcelable, DbEntity,
                                              SyncableEntity, FilterCriteria {
    /**
     * Joins the user id and the time in createTmpLocalId, and containsSeparator looks for it.
     */
    public static final String NEW_MARKUP_SEPARATOR = "_";

    public static MarkupEntityBuilder builder() {
        return new $$$$AutoValue_MarkupEntity.Builder();
    }

    public static MarkupEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_MarkupEntity.fromCursor(cursor);
    }

    @Override
    public String getAssigneeIds() {
        return null;
    }

    /**
     * Returns a new list in the original order, empty for a null input. It keeps each markup that
     * is not marked DELETED_LOCALLY, plus any deleted one whose sync status is SYNC_ERROR. For
     * example, a deleted markup with any other sync status is dropped.
     */
    public static List<MarkupEntity> filterOutDeleted(List<MarkupEntity> markups) {
        List<MarkupEntity> ret = new ArrayList<>();
        if (markups != null) {
            for (MarkupEntity item : markups) {
                if (!item.isDeletedLocally()
                        || item.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR) {
                    ret.add(item);
                }
            }
        }
        return ret;
    }

    /**
     * For example, user id "u7" at 1234 ms gives "u7_1234", and MarkupUtils.getBaseId turns that
     * back into "u7".
     */
    public static String createTmpLocalId(String userId) {
        return userId + NEW_MARKUP_SEPARATOR + System.currentTimeMillis();
    }

    /**
     * True for any id built by createTmpLocalId. The id must be non-null, since contains is called
     * on it.
     */
    public static boolean containsSeparator(String id) {
        return id.contains(NEW_MARKUP_SEPARATOR);
    }

    public static TypeAdapter<MarkupEntity> typeAdapter(Gson gson) {
        return new $AutoValue_MarkupEntity.GsonTypeAdapter(gson);
    }

    @Override
    public double getDistance() {
        return 0;
    }

    @Nullable
    @SerializedName("extra_sync_status")
    public abstract String getExtraSyncStatus();

    @Nullable
    @SerializedName("extra_tmp_local_id")
    public abstract String getExtraTmpLocalId();

    @Override
    public double getNumericPoint() {
        return 0;
    }

    @Override
    public double getElevation() {
        return 0;
    }

    @Override
    public String getDescriptionText() {
        return null;
    }

    @Override
    public String getPointType() {
        return null;
    }

    @Override
    public String getLocationId() {
        return null;
    }

    @Override
    public String getPrefix() {
        return null;
    }

    /**
     * Orders by id with String.compareTo, so ids compare character by character: "10" sorts before
     * "9".
     */
    @Override
    public int compareTo(@NonNull MarkupEntity another) {
        return getId().compareTo(another.getId());
    }

    public abstract MarkupEntityBuilder toBuilder();

    /**
     * Returns the markup status, for the status filter.
     */
    @Override
    public DisplayItem getStatusItem() {
        return getMarkupStatus();
    }

    @Override
    public abstract String getId();

    @SerializedName("attributes")
    public abstract MarkupAttributes getAttributes();

    /**
     * Reads the same deletion status as isDeletedLocally and parses it with SyncStatus2.fromValue.
     */
    public SyncStatus2 getActivityType() {
        return SyncStatus2.fromValue(getAttributes().getDeletionStatus());
    }

    public MarkupStatus getMarkupStatus() {
        return MarkupStatus.fromValue(getAttributes().getStatus());
    }

    /**
     * A markup with no deletion status counts as not deleted; otherwise the status is parsed and
     * compared with DELETED_LOCALLY.
     */
    private boolean isDeletedLocally() {
        String syncAction = getAttributes().getDeletionStatus();
        if (syncAction == null) {
            return false;
        }
        return SyncStatus2.fromValue(syncAction).equals(SyncStatus2.DELETED_LOCALLY);
    }

    @Override
    public String tableName() {
        return "markup";
    }

    /**
     * The markup's creator, for the creator filter.
     */
    @Override
    public String getCreatorId() {
        return getAttributes().getCreatedBy();
    }


    @Override
    public String getCode() {
        return getId();
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getPointRole() {
        return null;
    }

    /**
     * The sync state is stored as the extra_sync_status string and is turned into a SyncStatus by
     * SyncStatus.getByValue on every call.
     */
    @Override
    public SyncStatus getDefaultSyncStatus() {
        return SyncStatus.getByValue(getExtraSyncStatus());
    }

    @Override
    public String getLabel() {
        return "id";
    }

    public abstract static class MarkupEntityBuilder {
        public abstract MarkupEntityBuilder setId(String id);

        public abstract MarkupEntityBuilder setAttributes(
                MarkupAttributes entityAttributes);

        public abstract MarkupEntityBuilder setExtraSyncStatus(String syncStatus);

        public abstract MarkupEntityBuilder setExtraTmpLocalId(String id);

        public abstract MarkupEntity build();
    }
}
