/*
 * View contract for create screens: cancel ends the flow, and the snackbar pair shows a message by
 * string resource and dismisses it.
 */
package com.evrinex.bim.docs.ui.viewer.create.base;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface CreateView extends MvpView {
    void cancel();

    void dismissSnackbar();

    void showSnackbar(@StringRes int stringId);
}
