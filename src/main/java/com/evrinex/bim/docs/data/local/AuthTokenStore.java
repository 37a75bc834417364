/*
 * Reads and writes an auth token and its expiry time in preferences, under the two keys that each
 * AuthTokenType supplies; reads come back as observables and writes go straight through to the
 * accessor.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;

public class AuthTokenStore {
    private PreferenceAccessor preferences;

    public AuthTokenStore(PreferenceAccessor preferences) {
        this.preferences = preferences;
    }

    public rx.Observable<String> getAuthToken(AuthTokenType type) {
        // ofType drops any null emission, so subscribers only see non-null strings.
        return this.preferences.getString(type.getPrefsKey()).ofType(String.class);
    }

    public rx.Observable<Long> getTokenExpiry(AuthTokenType type) {
        // An expiry that was never stored reads as 0.
        return this.preferences.getLong(type.getPrefsExpirationKey(), 0L).ofType(Long.class);
    }

    public void setAuthToken(AuthTokenType type, String token) {
        this.preferences.setString(type.getPrefsKey(), token);
    }

    public void setTokenExpiry(AuthTokenType type, long expiry) {
        this.preferences.setLong(type.getPrefsExpirationKey(), expiry);
    }
}
