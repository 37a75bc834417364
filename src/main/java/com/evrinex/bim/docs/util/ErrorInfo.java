package com.evrinex.bim.docs.util;

import androidx.annotation.StringRes;

import java.util.List;

/**
 * An error to show to the user: the failure, the string resource of its message with the message's
 * format arguments, and its kind.
 */
public class ErrorInfo extends Throwable {

    public enum ErrorType {
        GENERAL_ERROR, EXTERNAL_SERVICE_ERROR, LOGIN_ERROR
    }

    @StringRes
    private final int messageId;
    private final ErrorType type;
    private final Object[] formatArgs;

    /**
     * The cause given here becomes the Throwable cause, so getCause returns the underlying
     * failure.
     */
    public ErrorInfo(Throwable cause, @StringRes int messageId, ErrorType type, Object... formatArgs) {
        super(cause);
        this.messageId = messageId;
        this.type = type;
        // presentError passes its arguments as one array, or an empty list when there are none.
        Object single = formatArgs.length == 1 ? formatArgs[0] : null;
        // ErrorInfo(e, id, type, list) and ErrorInfo(e, id, type, array) both spread their
        // elements as the format arguments. For example, a list of two gives two arguments. Any
        // other single argument is kept as a one-element array.
        this.formatArgs = single instanceof List ? ((List<?>) single).toArray()
                : single instanceof Object[] ? (Object[]) single : formatArgs;
    }

    @StringRes
    public int getMessageId() {
        return messageId;
    }

    public ErrorType getType() {
        return type;
    }

    public Object[] getFormatArgs() {
        return formatArgs;
    }

    public boolean hasFormatArgs() {
        // False both when no arguments were passed and when an empty list was passed.
        return formatArgs != null && formatArgs.length > 0;
    }

    @Override
    public String toString() {
        return "ErrorInfo{type=" + type + ", messageId=" + messageId + ", cause=" + getCause() + "}";
    }
}
