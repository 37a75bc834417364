package com.evrinex.bim.docs.ui.base;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.util.Triple;

/**
 * Hands the results that an activity receives on to the {@link ActivityResultSubject}, so the
 * presenters that listen to it learn what a screen they opened returned.
 */
public class ActivityResultDispatcher {

    private final ActivityResultSubject activityResultSubject;
    private final PairDataSource permissionResults;

    public ActivityResultDispatcher(ActivityResultSubject activityResultSubject, PairDataSource permissionResults) {
        this.activityResultSubject = activityResultSubject;
        this.permissionResults = permissionResults;
    }

    public void dispatch(int requestCode, int resultCode, @Nullable Intent data) {
        // The triple is built in request code, result code, data order, which is the order that
        // subscribers unpack it.
        activityResultSubject.setResult(new Triple<>(requestCode, resultCode, data));
    }

    /**
     * The answers to permission requests go to the {@link PairDataSource} the same way.
     */
    public void dispatchPermissions(int requestCode, int[] grantResults) {
        // The permission names are dropped. Listeners match on the request code, and grantResults
        // follows the order in which the permissions were requested.
        permissionResults.emit(new Pair<>(requestCode, grantResults));
    }
}
