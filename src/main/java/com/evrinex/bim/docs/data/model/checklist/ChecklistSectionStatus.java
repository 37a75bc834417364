package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

/**
 * Status of a checklist section; the value is the string the server sends and accepts.
 */
public enum ChecklistSectionStatus {
    NOT_COMPLETED("not_completed"),
    COMPLETED("completed");

    private final String value;

    ChecklistSectionStatus(String value) {
        this.value = value;
    }

    /**
     * Unknown or null values give {@link #NOT_COMPLETED}.
     */
    public static ChecklistSectionStatus fromValue(@Nullable String value) {
        for (ChecklistSectionStatus status : values()) {
            // String.valueOf(null) gives "null", which matches no value, so null falls through to
            // NOT_COMPLETED. Matching ignores case, so "COMPLETED" also gives COMPLETED.
            if (status.value.equalsIgnoreCase(String.valueOf(value))) {
                return status;
            }
        }
        return NOT_COMPLETED;
    }

    public String getValue() {
        return value;
    }
}
