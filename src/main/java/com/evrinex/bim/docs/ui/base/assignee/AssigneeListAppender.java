/*
 * Adapts the presenter's appendAssignee to an RxJava map step: each request result is handed with
 * the held list to the presenter, and that same list, changed in place, is passed on.
 */
package com.evrinex.bim.docs.ui.base.assignee;

import com.evrinex.bim.docs.data.model.base.subject.RequestResult;

import java.util.List;

import rx.functions.Func1;

/**
 * Adds the requested role assignee to the list.
 */
public final class AssigneeListAppender implements Func1<RequestResult, List> {
    public final AssigneePresenter presenter;
    public final List items;

    public AssigneeListAppender(AssigneePresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public final List call(RequestResult o) {
        presenter.appendAssignee(items, o);
        return items;
    }
}
