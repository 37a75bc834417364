package com.evrinex.bim.docs.ui.filters;

import rx.functions.Func1;

/**
 * Marks the assignee selection as done and passes the result through.
 */
public final class SelectionToggleFunc implements Func1<Boolean, Boolean> {

    public final BaseFilterPresenter presenter;

    public SelectionToggleFunc(final BaseFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(final Boolean note) {
        // onSelectionToggled sets the state to FILTER_SELECTION and returns the same value.
        return presenter.onSelectionToggled(note);
    }
}
