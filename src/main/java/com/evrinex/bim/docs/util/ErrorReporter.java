/*
 * Collects app errors in one static hub. reportError publishes raw ErrorEvents and logs them.
 * showErrorToast and presentError publish ErrorInfo for display on a second stream. showErrorToast
 * drops unknown-host errors and errors caused by a 401 before it formats the resource message. It
 * then limits toasts of the same error type to one per five seconds, using three static fields
 * shared by all callers.
 */
package com.evrinex.bim.docs.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.ChangeEvents.ErrorCode;
import com.evrinex.bim.docs.util.ChangeEvents.ErrorEvent;

import com.evrinex.bim.docs.util.ErrorInfo.ErrorType;
import com.evrinex.bim360.docs.layout.R;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import timber.log.Timber;

public class ErrorReporter {

    /**
     * Uses PublishSubjects, so subscribers receive only the errors emitted after they subscribe;
     * nothing is replayed.
     */
    private static PublishSubject<ErrorInfo> errorSubject = PublishSubject.create();
    private static PublishSubject<ErrorEvent> errorEventSubject = PublishSubject.create();

    /**
     * Stream of errors reported via {@link #reportError}
     */
    public static Observable<ErrorEvent> getErrorEventStream() {
        return errorEventSubject;
    }

    /**
     * Stream of errors passed on for display to the user
     */
    public static Observable<ErrorInfo> getErrorStream() {
        return errorSubject;
    }

    public static boolean isUnauthorizedMessage(@Nullable String errorString) {
        // A substring test for the text "401", so a message such as "HTTP 401 Unauthorized"
        // matches. A null message never matches.
        return errorString != null && errorString.contains(String.valueOf(HttpURLConnection.HTTP_UNAUTHORIZED));
    }

    private static boolean isCausedByUnauthorized(final Throwable throwable) {
        // Looks only at the direct cause's message, not at the throwable's own message or at
        // deeper causes.
        return throwable != null && throwable.getCause() != null
                && isUnauthorizedMessage(throwable.getCause().getMessage());
    }

    /**
     * Publishes an error event and logs it.
     */
    public static void reportError(@NonNull final Throwable error, @NonNull final ErrorType errorType, @Nullable final String codeLocation) {
        // Publishes the event before logging it. codeLocation, which may be null, becomes the log
        // message.
        errorEventSubject.onNext(new ErrorEvent(error, errorType, codeLocation));
        Timber.e(error, codeLocation);
    }

    private static void publishError(ErrorInfo errorInfo) {
        // The only path into the display stream; showErrorToast and presentError use it.
        errorSubject.onNext(errorInfo);
    }

    /**
     * The throttle state shared by all callers. lastErrorType starts as null and lastToastTime as
     * 0, so the first toast is always shown.
     */
    private static ErrorType lastErrorType;
    private static long lastToastTime;
    private static Toast currentToast;

    public static void showErrorToast(@Nullable final Context context, @Nullable final ErrorInfo error) {
        if (context == null || error == null) {
            Timber.e("Failed to show error: context=%s, error=%s", context, error != null ? error.getMessage() : null);
            return;
        }
        // Returns before publishing, so an unknown-host error reaches neither the stream nor the
        // log here.
        if (error.getCause() instanceof UnknownHostException) {
            // no toast for unreachable hosts
            return;
        }

        // Passes the error's cause, so the message checked for "401" belongs to that cause's own
        // cause.
        if (isCausedByUnauthorized(error.getCause())) {
            Timber.i("Ignoring 401 exception: %s", error.toString());
            return;
        }
        final int messageId = error.getMessageId();
        String message;
        if (error.hasFormatArgs()) {
            message = context.getString(messageId, error.getFormatArgs());
        } else {
            message = context.getString(messageId);
        }

        // Published and logged even when the toast below is suppressed.
        publishError(error);
        Timber.e("Error thrown:%s, %s", error.toString(), message);
        // if error is repeated too quickly, prevent showing errors every time
        if (lastToastTime + 5000 >= System.currentTimeMillis() && lastErrorType == error.getType()) {
            return;
        }
        lastToastTime = System.currentTimeMillis();

        // Cancels an earlier toast of the same type so that the new one replaces it. A toast of
        // another type is left alone.
        if (currentToast != null && lastErrorType == error.getType()) {
            currentToast.cancel();
        }
        lastErrorType = error.getType();
        currentToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        currentToast.show();
    }

    public static void showSnackbarError(@Nullable final View view, @Nullable final ErrorCode errorCode) {
        if (view == null || errorCode == null) {
            return;
        }
        switch (errorCode) {
            // Only the offline code has a snackbar; every other code is only logged.
            case ERROR_OFFLINE_TRY_AGAIN:
                Timber.w("Please check your network connection and try again");
                ViewUtils.showSnackbar(view, R.string.check_connection_try_again);
                break;
            default:
                Timber.w("Snackbar error not implemented, ignored");
        }
    }

    public static void showErrorFromFragment(@Nullable final Fragment fragment,
                                             @Nullable final ErrorInfo error) {
        if (fragment != null && error != null) {
            // getContext can be null when the fragment is detached, and showErrorToast then only
            // logs.
            showErrorToast(fragment.getContext(), error);
        }
    }

    public static void presentError(
            final BasePresenter presenter,
            final Throwable error,
            @StringRes int messageId,
            final ErrorType type,
            final Object... args) {
        // When no view is attached, nothing is published or shown.
        if (presenter.isViewAttached()) {
            ErrorInfo errorInfo = new ErrorInfo(error, messageId, type,
                    args == null ? new ArrayList<>() : args);
            publishError(errorInfo);
            ((com.evrinex.bim.docs.ui.base.MvpView) presenter.getView()).showError(errorInfo);
        }
    }
}
