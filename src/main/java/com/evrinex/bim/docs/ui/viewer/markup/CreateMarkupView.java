/*
 * Callbacks CreateMarkupPresenter uses to drive the markup screen: enabling undo, redo and done,
 * showing or hiding style panels, the bottom bar and the spinner, and showing the discard, saving
 * and save-failed dialogs.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * Create markup screen mvp view.
 */
public interface CreateMarkupView extends MvpView {
    void setUndoRedoEnabled(boolean canUndo, boolean canRedo);
    void showFillStyleMenu();
    void setDoneEnabled(boolean saveEnabled);
    void showLineStyleMenu();
    void showDiscardDialog(boolean closeAsLoading);
    void hideStyleMenus();
    void dismissSaveDialog();
    void showSaveDialog();
    void setStatusSpinnerVisible(boolean visible);
    void showTextStyleMenu();
    void showSaveFailedDialog();
    void setBottomBarVisible(boolean visible);
}
