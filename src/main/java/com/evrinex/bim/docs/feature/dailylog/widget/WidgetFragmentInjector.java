/*
 * Assigns the injected presenter to DailyLogWidgetManagerFragment's package-visible field from
 * outside the fragment.
 */
package com.evrinex.bim.docs.feature.dailylog.widget;

public final class WidgetFragmentInjector {
  /**
   * Sets the package-visible presenter field used by the dependency injector.
   */
  public static void injectPresenter(DailyLogWidgetManagerFragment instance, DailyLogWidgetPresenter presenter) {
    instance.presenter = presenter;
  }
}
