package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Per-item labor data: company, workers, hours, comment and a position used for ordering.
 */
@AutoValue
public abstract class LaborWidgetItemAttributes implements Parcelable {

    @Nullable
    public abstract String getComment();

    @Nullable
    public abstract Integer getTotalHours();

    @Nullable
    @Deprecated
    public abstract String getCompanyName();

    @Nullable
    public abstract Integer getWorkersCount();

    @Nullable
    public abstract String getCompanyOxygenId();

    /**
     * The company's oxygen id (create's companyId).
     */
    @Nullable
    public abstract String getCrewType();

    /**
     * The number of workers (create's workerCount).
     */
    @Nullable
    public abstract Integer getCrewAmount();

    /**
     * The total hours (create's hours).
     */
    @Nullable
    public abstract Integer getHoursWorked();

    /**
     * The comment.
     */
    @Nullable
    public abstract String getNote();

    /**
     * Primitive int, so every item has a sort position; LaborWidgetItemEntity orders items by it.
     */
    public abstract int getSortOrder();

    public abstract ContentValues toContentValues();

    public static LaborWidgetItemAttributes fromCursor(Cursor cursor) {
        return $$$AutoValue_LaborWidgetItemAttributes.createFromCursor(cursor);
    }

    /**
     * Factory method for creating a {@link LaborWidgetItemAttributes}. The deprecated company name is left empty.
     *
     * @param sortOrder   position of the item
     * @param companyId   widget's company id
     * @param workerCount number of workers
     * @param hours       number of hours
     * @param comment     the comment
     * @return new LaborWidgetItemAttributes object
     */
    public static LaborWidgetItemAttributes create(int sortOrder, String companyId, Integer workerCount, Integer hours,
                                                   String comment) {
                // The null argument fills the deprecated company name, so new items never set it.
                return new AutoValue_LaborWidgetItemAttributes(sortOrder, null, companyId, workerCount, hours, comment);
    }

    public static TypeAdapter<LaborWidgetItemAttributes> createTypeAdapter(Gson gson) {
        return new $AutoValue_LaborWidgetItemAttributes.GsonTypeAdapter(gson);
    }
}
