/*
 * Maps each of the three token kinds (session, access, refresh) to a pair of preference keys: one
 * for the token value and one for its expiry. Callers can then read or write either entry knowing
 * only the token kind.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.evrinex.bim.docs.data.local.prefs.keys.PrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;

public enum AuthTokenType {
    SESSION(SessionPrefKey.SESSION_TOKEN, SessionPrefKey.SESSION_TOKEN_EXPIRATION),
    ACCESS(SessionPrefKey.ACCESS_TOKEN, SessionPrefKey.ACCESS_TOKEN_EXPIRATION),
    REFRESH(SessionPrefKey.REFRESH_TOKEN, SessionPrefKey.REFRESH_TOKEN_EXPIRATION);
    private final PrefKey mPrefsKey;
    private final PrefKey mPrefsExpirationKey;

    AuthTokenType(PrefKey mPrefsKey, PrefKey expirationPref) {
        this.mPrefsKey = mPrefsKey;
        this.mPrefsExpirationKey = expirationPref;
    }

    public PrefKey getPrefsExpirationKey() {
        return mPrefsExpirationKey;
    }

    public PrefKey getPrefsKey() {
        return mPrefsKey;
    }
}
