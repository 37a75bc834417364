/*
 * Writes the presenter into the spinner's package-private field, which is why it lives in the same
 * package.
 */
package com.evrinex.bim.docs.ui.issues.status;

public final class PointStatusSpinnerInjector {

    public static void injectPresenter(PointStatusSpinner instance, PointStatusPresenter presenter) {
        instance.presenter = presenter;
    }
}
