package com.evrinex.bim.docs.util;

/**
 * The events that the app's error streams carry (see {@link ErrorReporter}).
 */
public final class ChangeEvents {

    /**
     * Holds only nested types and is never instantiated.
     */
    private ChangeEvents() {
    }

    /** Errors that a screen shows in its own way, for instance as a snackbar. */
    public enum ErrorCode {
        /**
         * Screens compare against this code to decide how to show the error.
         */
        ERROR_OFFLINE_TRY_AGAIN
    }

    /** An error reported through {@link ErrorReporter#reportError}, with where it happened. */
    public static class ErrorEvent {
        private final Throwable error;
        private final ErrorInfo.ErrorType type;
        private final String codeLocation;

        /**
         * The fields are final, so an event keeps the error, type and location it was posted with.
         */
        public ErrorEvent(Throwable error, ErrorInfo.ErrorType type, String codeLocation) {
            this.error = error;
            this.type = type;
            this.codeLocation = codeLocation;
        }

        public Throwable getError() {
            return error;
        }

        public ErrorInfo.ErrorType getType() {
            return type;
        }

        public String getCodeLocation() {
            return codeLocation;
        }
    }
}
