package com.evrinex.bim.docs.di.module;

import android.app.Activity;

public class ActivityModule {

    /**
     * Holds nothing; it exists only so the activity graph can be built.
     */
    public ActivityModule(Activity activity) {
        // the activity is not used
    }
}
