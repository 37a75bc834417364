/*
 * Assigns the presenter to the fragment's package-private injected field.
 */
package com.evrinex.bim.docs.ui.filters.markup;

public final class MarkupFilterFragmentInjector {
  public static void injectFilter(MarkupFilterSelectionFragment fragment, MarkupFilter filter) {
    fragment.filter = filter;
  }
}
