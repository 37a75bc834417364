/*
 * Map step that receives a Retrofit Response and passes it, together with the captured key and
 * action, to BaseIssueSyncManager.logResponse. It then emits the action, so the response goes no
 * further.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

import retrofit2.Response;

public final class ResponseLoggingAction implements Func1 {

    public final String key;
    public final ActionEntity action;

    public ResponseLoggingAction(String key, ActionEntity action) {
        this.key = key;
        this.action = action;
    }

    @Override
    public Object call(Object iSyncPointIssueResponseResponse) {
        BaseIssueSyncManager.logResponse(key, action, (Response)iSyncPointIssueResponseResponse);
        return action;
    }
}
