/*
 * Adapts CreateIssuePresenter.passThroughEditStarted to a raw Func1, so a stream of AttributeData
 * moves the issue state to EDIT_ISSUE_STARTED and passes each item on unchanged.
 */
package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.attributes.list.AttributeData;

import rx.functions.Func1;

public final class EditStartedMapper implements Func1 {
    public final CreateIssuePresenter presenter;

    public EditStartedMapper(CreateIssuePresenter created) {
        this.presenter = created;
    }

    @Override
    public final Object call(Object item) {
        CreateIssuePresenter createIssuePresenter = this.presenter;
        AttributeData data = (AttributeData) item;
        createIssuePresenter.passThroughEditStarted(data);
        return item;
    }
}
