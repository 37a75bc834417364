/*
 * Writes the presenter into the fragment's package-visible field; this must happen before
 * onCreateView attaches it.
 */
package com.evrinex.bim.docs.ui.checklists.template.details;

public final class ChecklistTemplateDetailsInjector {
  public static void injectPresenter(ChecklistTemplateDetailsFragment injectionTarget,
                                     ChecklistTemplateDetailsPresenter presenter) {
    injectionTarget.presenter = presenter;
  }
}
