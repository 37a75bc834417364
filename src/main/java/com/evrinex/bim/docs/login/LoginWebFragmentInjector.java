/*
 * Sets the presenter straight into LoginWebFragment's package-visible presenter field.
 */
package com.evrinex.bim.docs.login;

final public class LoginWebFragmentInjector {

    public static void injectPresenter(LoginWebFragment fragment, LoginPresenter presenter) {
        fragment.presenter = presenter;
    }
}
