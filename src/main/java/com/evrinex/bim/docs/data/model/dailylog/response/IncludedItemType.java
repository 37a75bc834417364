package com.evrinex.bim.docs.data.model.dailylog.response;

/**
 * Maps server resource type names to constants; each server name must stay unique, since lookup
 * returns the first match.
 */
public enum IncludedItemType {
    WEATHER("weather_logs"),
    LABOR("labors"),
    LABOR_ITEM("labor_items"),
    NOTE("notes"),
    DAILY_LOGS("daily_logs");

    private final String mServerName;

    IncludedItemType(String serverName) {
        mServerName = serverName;
    }

    /**
     * Searches for the mapped serverName
     *
     * @param serverName server name to be checked
     * @return the mapped {@link IncludedItemType} or null if it's not mapped
     */
    public static IncludedItemType fromServerName(String serverName) {
        // Linear scan over the five constants; a null serverName matches nothing and falls through
        // to null.
        for (IncludedItemType k : IncludedItemType.values()) {
            if (k.mServerName.equals(serverName)) {
                return k;
            }
        }
        // Unknown names are logged and null is returned instead of throwing, so new server types
        // do not break parsing.
        timber.log.Timber.e("Unknown IncludedItemType, serverName: %s", serverName);
        return null;
    }

    public String getServerName() {
        return mServerName;
    }
}
