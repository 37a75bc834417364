package com.evrinex.bim.docs.rootcause;

import java.util.ArrayList;

/**
 * A callback which sorts the fetched root causes and passes the same list on.
 */
public final class SortRootCausesCallback implements rx.functions.Func1 {
    public final RootCausePresenter presenter;

    public SortRootCausesCallback(RootCausePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        // The incoming list is sorted in place and the same instance is returned, so the caller
        // must pass a mutable ArrayList.
        ArrayList list = (ArrayList) o;
        presenter.sort(list);
        return list;
    }
}
