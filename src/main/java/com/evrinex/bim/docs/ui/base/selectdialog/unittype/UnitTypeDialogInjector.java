package com.evrinex.bim.docs.ui.base.selectdialog.unittype;

/**
 * Injector for {@link UnitTypeDialogFragment}.
 */

public final class UnitTypeDialogInjector {

    /**
     * @param fragment dialog fragment to be injected.
     */
    public static void injectPresenter(UnitTypeDialogFragment fragment, UnitTypePresenter presenter) {
        // Sets the package-private field directly, since the fragment has no setter.
        fragment.presenter = presenter;
    }
}
