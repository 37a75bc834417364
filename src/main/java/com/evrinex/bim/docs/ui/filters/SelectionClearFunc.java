package com.evrinex.bim.docs.ui.filters;

import rx.functions.Func1;

/**
 * Marks the creator selection as done once it is saved or cleared, and passes the result through.
 */
public final class SelectionClearFunc implements Func1<Boolean, Boolean> {

    /**
     * Every Boolean passing through this func goes to this presenter's onSelectionCleared. The
     * presenter is held for the func's lifetime.
     */
    public final BaseFilterPresenter presenter;

    public SelectionClearFunc(final BaseFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(final Boolean note) {
        // onSelectionCleared sets the state to FILTER_SELECTION and returns the same value.
        return presenter.onSelectionCleared(note);
    }
}
