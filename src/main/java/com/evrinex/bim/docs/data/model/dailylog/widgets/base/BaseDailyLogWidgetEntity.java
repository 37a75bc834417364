/*
 * Base type for daily-log widget rows that are kept in the database, parcelled, read by Gson and
 * synced. Subclasses supply the identifiers, sync fields, widget type and attributes. This class
 * derives the sync status, the database label and code, and the sort order from those values.
 * Widgets sort by their attributes' index, and WidgetComparable reuses that ordering.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.google.gson.annotations.SerializedName;

public abstract class BaseDailyLogWidgetEntity implements DbEntity, Parcelable,
        SyncableEntity, Comparable<BaseDailyLogWidgetEntity> {

    @Override
    public abstract String getId();

    @Nullable
    public abstract String getDailyLogId();

    @Nullable
    @SerializedName(value = "extra_container_id")
    public abstract String getContainerId();

    @Nullable
    public abstract String getSyncStatusValue();

    @Nullable
    public abstract Integer getSyncCounter();

    public abstract DailyLogWidgetType getWidgetType();

    public abstract BaseWidgetAttributes getAttributes();

    /**
     * The stored status value is checked first, so an in-progress sync is reported even when the
     * counter says error. Only otherwise does the counter decide: error maps to SYNC_ERROR,
     * awaiting maps to NOT_SYNCED, and any other code maps to SYNCED.
     */
    @Override
    public SyncStatus getDefaultSyncStatus() {
        SyncStatus status = SyncStatus.getByValue(getSyncStatusValue());
        if (status == SyncStatus.SYNC_IN_PROGRESS) {
            return status;
        }
        SyncStateCode syncStateCode = SyncStateCode.fromValue(getSyncCounter());
        if (syncStateCode == SyncStateCode.SYNC_ERROR) {
            return SyncStatus.SYNC_ERROR;
        } else if (syncStateCode == SyncStateCode.AWAITING_SYNC) {
            return SyncStatus.NOT_SYNCED;
        }
        // If neither of above then the default is synced
        return SyncStatus.SYNCED;
    }

    @Override
    public String getLabel() {
        return "id";
    }

    @Override
    public String getCode() {
        return getId();
    }

    /**
     * Orders by the difference of attribute indexes. For example, indexes 3 and 5 give -2, so the
     * index-3 widget sorts first, and equal indexes give 0.
     */
    @Override
    public int compareTo(@NonNull BaseDailyLogWidgetEntity entity) {
        return this.getAttributes().getIndex() - entity.getAttributes().getIndex();
    }

    /**
     * T is the concrete builder type, so the two sync setters can return it for chaining.
     */
    public abstract static class Builder<T extends Builder, S extends BaseWidgetAttributes> {
        public abstract T setSyncStatus(String value);

        public abstract T setSyncCounter(Integer counter);
    }
}
