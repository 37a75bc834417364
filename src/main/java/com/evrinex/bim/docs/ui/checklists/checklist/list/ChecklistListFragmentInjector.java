/*
 * Assigns the presenter straight into the fragment's package-visible presenter field.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

public final class ChecklistListFragmentInjector {

  public static void injectPresenter(ChecklistListFragment fragment, ChecklistListPresenter t) {
    fragment.presenter = t;
  }

}
