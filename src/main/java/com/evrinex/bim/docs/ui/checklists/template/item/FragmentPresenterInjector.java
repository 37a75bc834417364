package com.evrinex.bim.docs.ui.checklists.template.item;

/**
 * Injects the presenter into the checklist template items fragment.
 */
public final class FragmentPresenterInjector {

  /**
   * Writes the package-visible field directly and replaces any presenter already set.
   */
  public static void setPresenter(
      ChecklistTemplateItemsFragment fragment, ChecklistTemplateItemsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
