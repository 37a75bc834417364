/*
 * Writes the presenter straight into the fragment's package-private field, which only works
 * because both classes share this package.
 */
package com.evrinex.bim.docs.ui.markup.filter;

public final class MarkupStatusFilterFragmentInjector {

  public static void injectPresenter(MarkupStatusFilterFragment markupStatusFilterFragment,
      MarkupStatusFilterPresenter presenter) {
    markupStatusFilterFragment.presenter = presenter;
  }
}
