/*
 * Writes the presenter into the fragment's package-private presenter field, which the fragment
 * calls on every user action.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

public final class LaborWidgetFragmentInjector {
    public static void injectPresenter(LaborWidgetFragment target, LaborWidgetPresenter presenter) {
        target.presenter = presenter;
    }
}
