/*
 * Assigns the presenter field of a SimpleUriFragment, which is package-visible for this purpose.
 */
package com.evrinex.bim.docs.ui.web.simpleuri;

public final class SimpleUriPresenterInjector {

    public static void injectPresenter(SimpleUriFragment target, SimpleUriPresenter presenter) {
        target.presenter = presenter;
    }

}
