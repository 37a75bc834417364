/*
 * Sets the presenter straight into ModelBrowserTreeFragment's package-visible presenter field.
 */
package com.evrinex.bim.docs.modelbrowser.tree;

final public class TreePresenterInjector {

    public static void injectPresenter(ModelBrowserTreeFragment fragment, ModelTreePresenter presenter) {
        fragment.presenter = presenter;
    }
}
