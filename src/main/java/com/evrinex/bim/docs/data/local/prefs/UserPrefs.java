/*
 * Gives the base preference class the app's default SharedPreferences and an RxSharedPreferences
 * wrapper over it, so observable reads and writes share one store. PreferenceAccessor sends
 * session keys here, while RemotePrefs uses a separate named file.
 */
package com.evrinex.bim.docs.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;

/**
 * Access SharedPreferences using RxPrefs
 */

public class UserPrefs extends BaseSharedPreferences {

    private final Resources resources;
    private final SharedPreferences preferences;
    private final RxSharedPreferences cache;

    public UserPrefs(Context context) {
        resources = context.getResources();
        // This is the same file reached by any other code calling
        // PreferenceManager.getDefaultSharedPreferences for this package.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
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
