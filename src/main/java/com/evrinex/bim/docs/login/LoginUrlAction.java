/*
 * Rx Func1 that returns each URL unchanged and hands it to the LoginPresenter on the way, so it
 * can sit inside a map step without altering the stream.
 */
package com.evrinex.bim.docs.login;

import rx.functions.Func1;

public final class LoginUrlAction implements Func1<String, String> {
    public final LoginPresenter presenter;

    public LoginUrlAction(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final String call(String url) {
        presenter.recordUrlAndReturn(url);
        return url;
    }
}
