/*
 * Keeps the login session in preferences: a user name, a user id, a logged-in flag and a
 * session-expired flag, each read as an observable and written by a plain setter.
 */
package com.evrinex.bim.docs.data.local;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;

public class LoginSessionStore {
    private final PreferenceAccessor preferences;

    public rx.Observable<String> getLoggedInUser() {
        return this.preferences.getString(SessionPrefKey.LOGGED_IN_USER);
    }

    public rx.Observable<String> getLoggedInUserId() {
        return this.preferences.getString(SessionPrefKey.LOGGED_IN_USER_ID);
    }

    public rx.Observable<Boolean> observeSessionExpired() {
        // Unset reads as false; repeated equal values are suppressed, and values that arrive
        // faster than the subscriber consumes them are dropped.
        return this.preferences.getBoolean(SessionPrefKey.SESSION_EXPIRED, Boolean.FALSE).onBackpressureDrop().distinctUntilChanged();
    }

    public rx.Observable<Boolean> observeLoggedIn() {
        // Unset reads as false; unlike observeSessionExpired, repeats are not filtered.
        return this.preferences.getBoolean(SessionPrefKey.IS_USER_LOGGED_IN, Boolean.FALSE);
    }

    public LoginSessionStore(PreferenceAccessor preferences) {
        this.preferences = preferences;
    }

    /**
     * Clears only the user id and the logged-in flag; the stored user name and the expired flag
     * stay as they were.
     */
    public void clearSession() {
        setLoggedInUserId(null);
        setLoggedIn(false);
    }

    public void setLoggedIn(boolean isLoggedIn) {
        this.preferences.setBoolean(SessionPrefKey.IS_USER_LOGGED_IN, isLoggedIn);
    }

    public void setLoggedInUser(@Nullable String userName) {
        this.preferences.setString(SessionPrefKey.LOGGED_IN_USER, userName);
    }

    public void setLoggedInUserId(@Nullable String userId) {
        this.preferences.setString(SessionPrefKey.LOGGED_IN_USER_ID, userId);
    }

    public void setSessionExpired(boolean expired) {
        this.preferences.setBoolean(SessionPrefKey.SESSION_EXPIRED, expired);
    }
}
