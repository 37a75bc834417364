/*
 * Writes the given presenter directly into the FilterTypeFragment's presenter field.
 */
package com.evrinex.bim.docs.ui.filters.checklist;

public final class TypeFragmentInjector {
  public static void injectPresenter(final FilterTypeFragment fragment,
      final FilterTypePresenter filterTypePresenter) {
    fragment.presenter = filterTypePresenter;
  }
}
