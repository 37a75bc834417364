/*
 * View contract for the callout sheet; beyond MvpView, it lets the presenter toggle the
 * unavailable state.
 */
package com.evrinex.bim.docs.ui.viewer.callout;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface CalloutView extends MvpView {
    void setUnavailable(boolean unavailable);
}
