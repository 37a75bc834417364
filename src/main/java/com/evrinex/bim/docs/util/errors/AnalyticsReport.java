/*
 * Repackages a caught throwable for analytics. A new Throwable carries a prefixed, labelled copy
 * of the original message and the original's cause, and is paired with an error category.
 */
package com.evrinex.bim.docs.util.errors;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnalyticsReport {

    private final String label;
    private final LocalizedException.ErrorType errorType;
    private final Throwable report;

    public AnalyticsReport(@NonNull Throwable throwable, @NonNull LocalizedException.ErrorType errorType, @Nullable String label) {
        this.label = label == null ? "" : label;
        this.errorType = errorType;

        // Must follow the label assignment, since buildMessage reads this.label; label "sync" and
        // message "timeout" give "_ANALYTICS REPORT: sync - timeout".
        this.report = new Throwable(buildMessage(throwable), throwable.getCause());
    }

    private String buildMessage(@NonNull Throwable throwable) {
        return "_ANALYTICS REPORT: " + this.label + " - " + throwable.getMessage();
    }

    public Throwable getReport() {
        return report;
    }

    public LocalizedException.ErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return report.getMessage();
    }
}
