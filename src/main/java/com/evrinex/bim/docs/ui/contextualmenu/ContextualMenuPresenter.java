package com.evrinex.bim.docs.ui.contextualmenu;

/**
 * Drives a {@link ContextualMenuView}: told when the menu view is measured (it may then show the
 * popup) and which action the user picked.
 *
 * @param <T> the action type
 * @param <V> the menu view
 */
public interface ContextualMenuPresenter<T, V extends ContextualMenuView<T>> {

    /**
     * Receives the action the user picked from the popup.
     */
    void onItemSelected(T action);

    /**
     * Called once the view is measured; the presenter may show the popup from here.
     */
    void onMeasure();
}
