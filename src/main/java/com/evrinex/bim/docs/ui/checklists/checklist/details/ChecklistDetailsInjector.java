/*
 * Assigns a given presenter directly to the fragment's package-visible field, outside component
 * injection.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details;

/**
 * ChecklistDetailsPresenter injector
 */
public final class ChecklistDetailsInjector {

  public static void injectPresenter(ChecklistDetailsFragment fragment, ChecklistDetailsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
