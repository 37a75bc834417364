package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.util.ChangeEvents.ErrorInfo;

/**
 * Base contract for views attached to BasePresenter.
 */
public interface MvpView {

    void showError(ErrorInfo errorInfo);
}
