package com.evrinex.bim.docs.ui.base.assignee;

import com.evrinex.bim.docs.data.model.base.subject.RequestResult;

import java.util.List;

/**
 * Adds the requested role assignee to the list.
 */
public final class AssigneeListAppender implements n.o.e_2 {
    public final AssigneePresenter presenter;
    public final List items;

    public AssigneeListAppender(AssigneePresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public final Object call(Object o) {
        // Adds the role from the request result to the list, then returns the same list so the
        // stream emits it.
        presenter.appendAssignee(items, (RequestResult) o);
        return items;
    }
}
