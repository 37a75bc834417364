package com.evrinex.bim.docs.checklist.signature;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * View of the checklist signature screen, driven by {@link ChecklistSignaturePresenter}'s flow
 * state: whether the pad may be saved and reset, and clearing the pad.
 */
public interface PresenterView extends MvpView {

    void setEditable(boolean enabled);

    void setDisplayed(boolean enabled);

    /**
     * Separate from the two flags, which the presenter sets on their own.
     */
    void clearSignature();
}
