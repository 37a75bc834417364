/*
 * Contract for a view that a presenter can send error details to.
 */
package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.util.ErrorInfo;

public interface MvpView {

    void showError(ErrorInfo errorInfo);
}
