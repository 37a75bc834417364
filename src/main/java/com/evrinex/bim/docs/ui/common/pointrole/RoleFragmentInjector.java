/*
 * Assigns the presenter straight to the fragment's package-private field.
 */
package com.evrinex.bim.docs.ui.common.pointrole;

public final class RoleFragmentInjector {
    public static void injectPresenter(RoleFragment target, RolePresenter presenter) {
        target.presenter = presenter;
    }
}
