/*
 * Gives the base preference class a dedicated private SharedPreferences file and an
 * RxSharedPreferences wrapper over that same file. Observable reads and direct writes therefore
 * act on one store, kept apart from the default preferences used by UserPrefs.
 */
package com.evrinex.bim.docs.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.f2prateek.rx.preferences.RxSharedPreferences;

/**
 * Access SharedPreferences using RxPrefs
 */

public class RemotePrefs extends BaseSharedPreferences {

    private final Resources resources;
    private final SharedPreferences preferences;
    private final RxSharedPreferences cache;

    public RemotePrefs(Context context) {
        resources = context.getResources();
        // MODE_PRIVATE keeps this named file readable only by this app.
        preferences = context.getSharedPreferences("BIM360_REMOTE_PREFERENCES", Context.MODE_PRIVATE);
        cache = RxSharedPreferences.create(preferences);
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return preferences;
    }

    @Override
    protected Resources getResources() {
        return resources;
    }

    @Override
    protected RxSharedPreferences getRxPreferences() {
        return cache;
    }
}
