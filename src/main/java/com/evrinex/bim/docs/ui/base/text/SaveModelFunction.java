package com.evrinex.bim.docs.ui.base.text;

import com.evrinex.bim.docs.data.model.base.subject.RequestResult;

import rx.functions.Func1;

/**
 * Stores a loaded request result on the presenter and passes it on unchanged.
 */
public final class SaveModelFunction implements e_2 {
  public final BaseEditTextPresenter presenter;

  public SaveModelFunction(BaseEditTextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object call(Object it) {
    BaseEditTextPresenter presenter = this.presenter;
    // The cast fails if the stream emits anything other than a RequestResult.
    RequestResult result = (RequestResult) it;
    presenter.storeModel(result);
    return result;
  }
}
