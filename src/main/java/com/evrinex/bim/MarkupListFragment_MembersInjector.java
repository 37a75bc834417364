package com.evrinex.bim;

/**
 * Assigns the field directly, so the fragment's presenter field must stay visible to this package.
 */
public final class MarkupListFragment_MembersInjector {
  /**
   * Assigns the presenter to the fragment's presenter field.
   */
  public static void injectPresenter(MarkupListFragment instance, MarkupListPresenter presenter) {
    instance.presenter = presenter;
  }
}
