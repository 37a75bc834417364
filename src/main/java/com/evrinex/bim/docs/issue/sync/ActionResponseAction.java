/*
 * Turns a Retrofit Response back into the captured ActionEntity inside an RxJava chain; call hands
 * both to BaseIssueSyncManager.access$3900, then returns the action rather than the response.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

import retrofit2.Response;

public final class ActionResponseAction implements Func1<Response, ActionEntity> {
    public final ActionEntity action;

    public ActionResponseAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final ActionEntity call(Response response) {
        BaseIssueSyncManager.access$3900(this.action, response);
        return this.action;
    }
}
