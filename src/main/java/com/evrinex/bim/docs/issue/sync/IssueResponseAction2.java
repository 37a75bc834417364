/*
 * Map step that receives a Retrofit Response and passes it, together with the captured key and
 * action, to BaseIssueSyncManager.handleResponseResult. It then emits the action instead of the
 * response.
 */
package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

import retrofit2.Response;

public final class IssueResponseAction2 implements Func1 {

    public final String key;
    public final ActionEntity action;

    public IssueResponseAction2(String key, ActionEntity action) {
        this.key = key;
        this.action = action;
    }

    @Override
    public Object call(Object iSyncPointIssueResponseResponse) {
        BaseIssueSyncManager.handleResponseResult(key, action, (Response) iSyncPointIssueResponseResponse);
        return action;
    }
}
