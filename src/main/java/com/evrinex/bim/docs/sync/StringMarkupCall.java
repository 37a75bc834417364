/*
 * Rx mapping function that passes each emitted token string to the stored LoginManager's
 * onTokenRefreshed, then emits the same token unchanged.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class StringMarkupCall implements Func1 {
    public final LoginManager store;

    public StringMarkupCall(LoginManager store) {
        this.store = store;
    }

    @Override
    public final Object call(Object screen) {
        LoginManager store = this.store;
        String token = (String) screen;
        store.onTokenRefreshed(token);
        return token;
    }
}
