/*
 * Routes every preference read, write, presence check and removal to one of three stores, chosen
 * by the enum type of the key. The constructor fills a map from key class to store once. Each
 * public method then looks up the store for the key and forwards the call unchanged, so reads come
 * back as RxJava Observables and writes return nothing. Session keys go to the user store, remote
 * keys to the remote store, and migration keys to the fallback store.
 */
package com.evrinex.bim.docs.data.local.prefs;

import com.evrinex.bim.docs.data.local.prefs.keys.MigrationPrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.PrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.sync.ConfigLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * It knows which handler to use for each PrefKey type
 */

public class PreferenceAccessor {

    private final UserPrefs userPrefs;
    private final RemotePrefs remotePrefs;
    private final AppPreferences fallbackPrefs;
    /**
     * Fixed after construction; keyed by the concrete enum class, and holds the same three store
     * instances as the fields above.
     */
    private final Map<Class, BaseSharedPreferences> handlers;

    public PreferenceAccessor(UserPrefs userPrefs, RemotePrefs remotePrefs, AppPreferences fallbackPrefs, ConfigLoader configLoader) {
        this.userPrefs = userPrefs;
        this.remotePrefs = remotePrefs;
        this.fallbackPrefs = fallbackPrefs;
        // The double-brace initializer is an anonymous HashMap subclass that fills itself while
        // the accessor is being constructed.
        this.handlers = new HashMap<Class, BaseSharedPreferences>() {{
            put(SessionPrefKey.class, userPrefs);
            put(RemotePrefKey.class, remotePrefs);
            put(MigrationPrefKey.class, fallbackPrefs);
        }};
    }

    /**
     * Matches on the exact runtime class, so only SessionPrefKey, RemotePrefKey and
     * MigrationPrefKey constants resolve to a store; any other PrefKey implementation gets null
     * here.
     */
    private BaseSharedPreferences handlerFor(PrefKey prefKey) {
        return handlers.get(prefKey.getClass());
    }

    public boolean isPresent(PrefKey prefKey) {
        return handlerFor(prefKey).containsFlag(prefKey);
    }

    /**
     * Unlike getStringWithDefault, this passes no default, so what the stream emits for an absent
     * key is decided by the store.
     */
    public Observable<String> getString(PrefKey prefKey) {
        return handlerFor(prefKey).observeStringFlag(prefKey);
    }

    public Observable<Integer> getInt(PrefKey prefKey, int defaultValue) {
        return handlerFor(prefKey).observeIntFlag(prefKey, defaultValue);
    }

    public Observable<Long> getLong(PrefKey prefKey, long defaultValue) {
        return handlerFor(prefKey).observeLongFlag(prefKey, defaultValue);
    }

    public Observable<Boolean> getBoolean(PrefKey prefKey, Boolean defaultValue) {
        return handlerFor(prefKey).observeBooleanFlag(prefKey, defaultValue);
    }

    public Observable<String> getStringWithDefault(PrefKey prefKey, String defaultValue) {
        return handlerFor(prefKey).observeStringFlagWithDefault(prefKey, defaultValue);
    }

    public void setInt(PrefKey prefKey, int value) {
        handlerFor(prefKey).putIntFlag(prefKey, value);
    }

    public void setLong(PrefKey prefKey, long value) {
        handlerFor(prefKey).putLongFlag(prefKey, value);
    }

    public void setString(PrefKey prefKey, String value) {
        handlerFor(prefKey).putStringFlag(prefKey, value);
    }

    public void setBoolean(PrefKey prefKey, boolean value) {
        handlerFor(prefKey).putBooleanFlag(prefKey, value);
    }

    public void remove(PrefKey prefKey) {
        handlerFor(prefKey).removeFlag(prefKey);
    }
}
