/*
 * Sets the fragment's package-private presenter field, which onCreateView uses right after
 * injection.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.markup;

/**
 * Field presenter injector methods.
 */
public final class PresenterInjector {
    public static void injectPresenter(ImageMarkupFragment instance,
                                       MarkupPresenter presenter) {

        instance.presenter = presenter;
    }

}
