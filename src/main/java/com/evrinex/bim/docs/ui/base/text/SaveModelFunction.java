/*
 * Map step in the presenter's load chain: it stores each loaded request in the presenter and
 * passes it on unchanged, so onModelLoaded finds the model already set.
 */
package com.evrinex.bim.docs.ui.base.text;

import com.evrinex.bim.docs.data.model.base.subject.RequestResult;

import rx.functions.Func1;

public final class SaveModelFunction implements Func1<RequestResult, RequestResult> {
  public final BaseEditTextPresenter presenter;

  public SaveModelFunction(BaseEditTextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final RequestResult call(RequestResult result) {
    presenter.storeModel(result);
    return result;
  }
}
