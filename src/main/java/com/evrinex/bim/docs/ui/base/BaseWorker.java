package com.evrinex.bim.docs.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.di.component.AppComponent;

/**
 * Base of the app's workers: gives them the application component to inject themselves from.
 */
public abstract class BaseWorker extends Worker {

    public BaseWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    protected AppComponent getAppComponent() {
        // The component is looked up through the application context on every call; the worker
        // keeps no reference to it.
        return BimLayoutApplication.from(getApplicationContext()).getAppComponent();
    }
}
