/*
 * Holds the current failure: the error, the failed URL and a status saying which failure message,
 * if any, is showing. Setters update each part separately, and reset clears all three while the
 * install id from the constructor stays.
 */
package com.evrinex.bim.docs.data.model;

/**
 * Keeps track of the failure message state.
 */
public class FailureMessageState {
    private static final String REASON = "reason=";
    private static final String UNKNOWN_CODE = "Unknown code";
    /**
     * Format template with five %s slots filled in order: code, data center, time, build version
     * and install id.
     */
    private static final String BODY_WITH_ERROR_INFO =
            "\n\n\n-------------\nTechnical Information:\n" +
                    "Code: %s\n" +
                    "Data Center: %s\n" +
                    "Time: %s\n" +
                    "Build version: %s\n" +
                    "App Install Unique Id: %s";

    private Throwable mError;
    private String mFailedUrl = "";
    /**
     * Starts as not showing, the same state reset restores.
     */
    private FailureMessageStatus mFailureMessageStatus = FailureMessageStatus.NOT_SHOWING;
    private String mAppInstallUniqueId;

    public FailureMessageState(String appInstallUniqueId) {
        mAppInstallUniqueId = appInstallUniqueId;
    }

    public void setFailedUrl(String url) {
        mFailedUrl = url;
    }

    public void setFailureMessageStatus(FailureMessageStatus status) {
        mFailureMessageStatus = status;
    }

    public FailureMessageStatus getFailureMessageStatus() {
        return mFailureMessageStatus;
    }

    public void setError(Throwable error) {
        mError = error;
    }

    public Throwable getError() {
        return mError;
    }


    public enum FailureMessageStatus {
        NOT_SHOWING,
        GENERAL_FAILURE,
        AUTHENTICATION_FAILURE,
        USER_NOT_ACTIVE,
        USER_NOT_FOUND,
        NO_ACTIVE_PROJECTS,
        NO_ENTITLEMENTS,
        SSL_ERROR
    }

    public void reset() {
        // Reset returns the URL to "" rather than null, matching the field's initial value.
        mFailedUrl = "";
        mFailureMessageStatus = FailureMessageStatus.NOT_SHOWING;
        mError = null;
    }
}
