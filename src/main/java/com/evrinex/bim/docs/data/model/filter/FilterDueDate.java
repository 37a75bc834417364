package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

/**
 * The enum for the specific due date type to filter by
 */
public enum FilterDueDate {
    /**
     * The days value is the window size in days. ALL_TIME uses -1 and OVERDUE uses 0, so callers
     * must handle these two apart from the next-N-days entries.
     */
    ALL_TIME("all_time", R.string.filter_due_date_all_time, -1),
    OVERDUE("overdue", R.string.filter_due_date_overdue, 0),
    NEXT7("next7", R.string.filter_due_date_next7, 7),
    NEXT14("next14", R.string.filter_due_date_next14, 14),
    NEXT30("next30", R.string.filter_due_date_next30, 30);

    private final @StringRes
    int mDisplayRes;

    private String mId;
    private int mDays;

    FilterDueDate(String id, @StringRes int displayRes, int days) {
        mId = id;
        mDisplayRes = displayRes;
        mDays = days;
    }

    /**
     * Gets a filter due date type with the same ID value as passed in.
     *
     * @param id the id to get
     * @return the type with the matching value, otherwise null.
     */
    public static FilterDueDate fromId(String id) {
        for (FilterDueDate t : FilterDueDate.values()) {
            if (t.mId.equals(id)) {
                return t;
            }
        }
        return null;
    }

    public String getId() {
        return mId;
    }

    public int getDays() {
        return mDays;
    }

    public @StringRes
    int getDisplayRes() {
        return mDisplayRes;
    }

    /* The names the filter screens use. */
    public String getKey() {
        return getId();
    }

    public static FilterDueDate fromValue(String id) {
        return fromId(id);
    }

    @StringRes
    public int getNameRes() {
        return getDisplayRes();
    }
}
