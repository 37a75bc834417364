/*
 * Assigns the presenter straight to the fragment's package-private field.
 */
package com.evrinex.bim.docs.ui.common.pointtype;

public final class TypeFragmentInjector {
    public static void injectPresenter(TypeFragment target, TypePresenter presenter) {
        target.presenter = presenter;
    }
}
