package com.evrinex.bim.docs.ui.checklists.template.item;

/**
 * Injects the presenter into the attachments fragment.
 */
public final class PresenterInjector {

  /**
   * Writes the package-visible field directly and replaces any presenter already set.
   */
  public static void injectPresenter(
      ChecklistAttachmentsFragment fragment, ChecklistAttachmentsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
