package com.evrinex.bim.docs.data.model.action.error;

import androidx.annotation.NonNull;

/**
 * Thrown when an action cannot be run: no handler knows its type or service, or it needs the
 * network while the device is offline.
 */
public class ActionException extends RuntimeException {

    public enum ActionErrorType {
        UNKNOWN_ACTION,
        UNKNOWN_SERVICE,
        OFFLINE
    }

    @NonNull
    private final ActionErrorType errorType;

    public ActionException(@NonNull ActionErrorType errorType) {
        // The message holds the enum name, for example "Action error: OFFLINE". Callers should
        // branch on getErrorType rather than on the text.
        super("Action error: " + errorType);
        this.errorType = errorType;
    }

    @NonNull
    public ActionErrorType getErrorType() {
        return errorType;
    }
}
