/*
 * Writes the presenter straight into SessionExpiredActivity's package-private field.
 */
package com.evrinex.bim.docs.session;

public final class SessionActivityInjector {
    public static void injectPresenter(SessionExpiredActivity instance, SessionPresenter presenter){
        instance.presenter = presenter;
    }
}
