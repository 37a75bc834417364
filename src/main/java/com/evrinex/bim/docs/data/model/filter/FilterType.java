/*
 * Enumerates the criteria a filter list can offer. Each has a string value that identifies it in
 * stored rows and string resource ids for its display text and title, plus a third id.
 * FilterDataEntity.getFilterType maps a stored type id back through fromValue, and FilterListType
 * holds arrays of these constants for each list.
 */
package com.evrinex.bim.docs.data.model.filter;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

public enum FilterType {
    STATUS("status", R.string.status, R.string.analytics_value_status),
    ASSIGNEE("assignee", R.string.assignee, R.string.analytics_value_assignee),
    TYPE("type", R.string.type, R.string.analytics_value_type),
    DUE_DATE("due_date", R.string.due_date, R.string.filter_by_due_date,
            R.string.analytics_value_due_date),
    /**
     * SCHEDULE_DATE shares the value "due_date" with DUE_DATE, so both write the same id, and a
     * stored "due_date" always resolves to DUE_DATE, the earlier constant.
     */
    SCHEDULE_DATE("due_date", R.string.schedule_date, R.string.filter_by_schedule_date,
            R.string.analytics_value_schedule_date),
    CREATOR("created_by", R.string.creator, R.string.analytics_value_creator),
    ROOT_CAUSE("root_cause", R.string.root_cause, R.string.analytics_value_root_cause),
    POINT_NUMBER_MIN("point_min", R.string.min_point_number, R.string.min_point_number),
    POINT_NUMBER_MAX("point_max", R.string.max_point_number, R.string.max_point_number),
    DESCRIPTION("description", R.string.description_contains, R.string.description_contains),
    PREFIX("prefix", R.string.prefix, R.string.prefix),
    ELEV_MIN("elev_min", R.string.elev_min, R.string.elev_min),
    ELEV_MAX("elev_max", R.string.elev_max, R.string.elev_max),
    DISTANCE_FROM("distance_from", R.string.distance_from, R.string.distance_from),
    POINT_ROLE("point_role", R.string.point_role, R.string.point_role),
    POINT_TYPE("point_type", R.string.point_type, R.string.point_type),
    LOCATION("location", R.string.location, R.string.analytics_value_location),
    /**
     * HIDE_ALL reuses the point_type strings for its display text and title.
     */
    HIDE_ALL("hide_all", R.string.point_type, R.string.point_type);

    private final String mValue;
    private final @StringRes
    int mDisplayText;
    @StringRes
    private int mTitleRes;
    @StringRes
    private int mAnalyticsParam;

    FilterType(String value, @StringRes int displayText, @StringRes int titleRes) {
        // Passes the third argument as titleRes and 0 as analyticsParam.
        this(value, displayText, titleRes, 0);
    }

    /**
     * Full constructor; only DUE_DATE and SCHEDULE_DATE call it directly, and the rest go through
     * the three-argument form.
     */
    FilterType(String value,
            @StringRes int displayText,
            @StringRes int titleRes,
            @StringRes int analyticsParam) {
        mValue = value;
        mDisplayText = displayText;
        mTitleRes = titleRes;
        mAnalyticsParam = analyticsParam;
    }

    /**
     * Get a filter type with the same value as passed in.
     *
     * @param value the value to get
     * @return the type with the matching value, otherwise the default type.
     */
    public static FilterType fromValue(String value) {
        // Linear scan in declaration order that returns the first exact, case-sensitive match;
        // null never matches.
        for (FilterType t : FilterType.values()) {
            if (t.mValue.equals(value)) {
                return t;
            }
        }

        Timber.e("FilterType.getByValue: Unable to find matching type for value '%s', " +
                "returning default type.", value);
        // Unknown values are logged and mapped to STATUS; for example, "Status" gives STATUS.
        return FilterType.STATUS;
    }

    public String getDisplayText(Resources res) {
        // Resolves the label through the given Resources on each call rather than caching a
        // string.
        return res.getString(mDisplayText);
    }

    @StringRes
    public int getTitleRes() {
        return mTitleRes;
    }


    public String getValue() {
        return mValue;
    }

}
