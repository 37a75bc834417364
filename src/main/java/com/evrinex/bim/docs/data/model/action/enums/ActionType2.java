package com.evrinex.bim.docs.data.model.action.enums;

import androidx.annotation.Nullable;

/**
 * The outcome of a checklist's last signature sync, kept in the checklist's priority column as
 * {@link #getType()}. A signature error from the server carries the same number as its code.
 */
public enum ActionType2 {
    /**
     * These numbers are stored and compared with server codes, so renumbering changes the meaning
     * of rows already saved.
     */
    None(0),
    CHECKLIST_ALREADY_SIGNED(1),
    CHECKLIST_REVISION_CONFLICT(2);

    private final int type;

    ActionType2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The stored number back to its value; an unknown number reads as None. */
    public static ActionType2 fromValue(int value) {
        for (ActionType2 actionType : values()) {
            if (actionType.type == value) {
                return actionType;
            }
        }
        return None;
    }

    /** A signature error's code to its value, or null when the code names no known error. */
    @Nullable
    public static ActionType2 fromCode(@Nullable Integer code) {
        // Code 0 is None's number but means no error, so it maps to null here, whereas
        // fromValue(0) gives None.
        if (code == null || code == None.type) {
            return null;
        }
        for (ActionType2 actionType : values()) {
            if (actionType.type == code) {
                return actionType;
            }
        }
        return null;
    }
}
