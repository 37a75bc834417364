package com.evrinex.bim.docs.ui.issues.details.point;

/**
 * Injects a {@link PointDetailsPresenter} instance into {@link PointDetailsFragment} fragment
 */
public final class PointPresenterInjector {

  /**
   * Sets the package-visible presenter field directly; must run before the fragment's view
   * handlers use presenter.
   */
  public static void setPresenter(PointDetailsFragment injectable, PointDetailsPresenter presenter) {
    injectable.presenter = presenter;
  }
}
