package com.evrinex.bim.docs.ui.base;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Hands the results that an activity receives on to the {@link ActivityResultSubject}, so the
 * presenters that listen to it learn what a screen they opened returned.
 */
public class ActivityResultDispatcher {

    private final ActivityResultSubject activityResultSubject;

    public ActivityResultDispatcher(ActivityResultSubject activityResultSubject) {
        this.activityResultSubject = activityResultSubject;
    }

    public void dispatch(int requestCode, int resultCode, @Nullable Intent data) {
        activityResultSubject.setResult(new Result(requestCode, resultCode, data));
    }

    /**
     * One activity result as the activity received it.
     */
    public static final class Result {
        public final int requestCode;
        public final int resultCode;
        @Nullable
        public final Intent data;

        Result(int requestCode, int resultCode, @Nullable Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
