/*
 * Carries a user-facing message as a string resource id with optional format arguments, plus an
 * error category, and wraps the original throwable as its cause. Callers read the id and arguments
 * to build the localized text.
 */
package com.evrinex.bim.docs.util.errors;

import androidx.annotation.StringRes;

public class LocalizedException extends Throwable {

    private ErrorType errorType;
    private final Object[] formatArgs;
    private final int messageResId;

    public LocalizedException(Throwable throwable, @StringRes int messageResId, ErrorType errorType, Object... formatArgs) {
        super(throwable);
        this.messageResId = messageResId;
        this.errorType = errorType;
        this.formatArgs = formatArgs;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public Object[] getFormatArgs() {
        return formatArgs;
    }

    public int getMessageResId() {
        return messageResId;
    }

    /**
     * False for null or empty arguments; a call that passes no varargs stores an empty array, so
     * this returns false.
     */
    public boolean hasFormatArgs() {
        return formatArgs != null && formatArgs.length > 0;
    }

    public enum ErrorType {
        NO_INTERNET("no_internet"),
        EXTERNAL_SERVICE_ERROR("external_service_error"),
        LOGIN_ERROR("login_error"),
        GENERAL_ERROR("general_error");

        private final String value;

        ErrorType(String value) {
            this.value = value;
        }

        /**
         * Lowercase identifier for the category, so NO_INTERNET gives "no_internet".
         */
        public String getValue() {
            return value;
        }
    }
}
