/*
 * Writes the given checklist type presenter straight into the fragment's presenter field.
 */
package com.evrinex.bim.docs.ui.filters.checklist;

public final class ChecklistFilterFragmentInjector {
  public static void injectPresenter(final ChecklistFilterFragment fragment,
      final ChecklistTypeFilterPresenter checklistFilterPresenter) {
    fragment.presenter = checklistFilterPresenter;
  }
}
