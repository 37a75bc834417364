package com.evrinex.bim.docs.data.model.dailylog.response;

/**
 * The user's daily log permission in the selected project (the project's dailyLogsPermission):
 * none, read only, or edit.
 */
public enum DailyLogFilter {
    /**
     * These numbers are what fromValue matches. Changing one changes how every stored value maps.
     */
    None(0),
    Read(1),
    Edit(2);

    private final int value;

    DailyLogFilter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The filter for a permission value; an unknown value gives no permission.
     */
    public static DailyLogFilter fromValue(int value) {
        for (DailyLogFilter filter : values()) {
            if (filter.value == value) {
                return filter;
            }
        }
        // For example, 3 or -1 gives None.
        return None;
    }
}
