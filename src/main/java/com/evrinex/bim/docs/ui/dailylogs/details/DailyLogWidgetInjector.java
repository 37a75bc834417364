/*
 * Sets the fragment's package-private presenter field, so this class must stay in the same package
 * as the fragment.
 */
package com.evrinex.bim.docs.ui.dailylogs.details;

public final class DailyLogWidgetInjector {
  public static void injectPresenter(DailyLogWidgetFragment instance, DailyLogWidgetPresenter presenter) {
    instance.presenter = presenter;
  }
}
