/*
 * Assigns a ready presenter to the fragment's package-private presenter field, which the fragment
 * uses from onCreateView on.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.review;

public final class ImageMarkupReviewPresenterInjector {

  public static void injectPresenter(final ImageMarkupReviewFragment fragment,
                                     final ImageMarkupReviewPresenter presenter) {
    fragment.presenter = presenter;
  }
}
