/*
 * Writes the presenter straight into the fragment's package-private field, which is why both
 * classes share a package.
 */
package com.evrinex.bim.docs.ui.filter.answeredopen;

public final class AnsweredOpenFragmentInjector {
    public static void injectPresenter(AnsweredOpenFragment instance, AnsweredOpenPresenter presenter) {
        instance.presenter = presenter;
    }
}
