package com.evrinex.bim.docs.ui.filters;

/**
 * Sends each emitted Boolean to the presenter and passes it on, so the stream continues with the
 * same value.
 */
public final class BooleanFilterCallback implements rx.functions.Func1 {

    public final BaseFilterPresenter presenter;


    public BooleanFilterCallback(BaseFilterPresenter presenter) {
        this.presenter = presenter;
    }

    // Hands the emitted flag to the presenter and passes it on unchanged.
    @Override
    public final Object call(Object obj) {
        // The cast fails with ClassCastException if the stream emits anything other than a
        // Boolean.
        Boolean booleanObj = (Boolean) obj;
        presenter.onSelectionCleared(booleanObj);
        return booleanObj;

    }

}
