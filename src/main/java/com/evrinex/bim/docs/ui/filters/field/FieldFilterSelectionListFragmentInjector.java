/*
 * Writes the presenter into the fragment's package-private field for the injection component.
 */
package com.evrinex.bim.docs.ui.filters.field;

public final class FieldFilterSelectionListFragmentInjector {

    public static void injectPresenter(FieldFilterSelectionListFragment instance, FieldFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
