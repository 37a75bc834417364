/*
 * Injects the action presenter by assigning MarkupActionMenu's presenter field directly.
 */
package com.evrinex.bim;

public final class MarkupActionMenu_MembersInjector {
  public static void injectPresenter(MarkupActionMenu instance,
      MarkupActionPresenter presenter) {
    instance.presenter = presenter;
  }
}
