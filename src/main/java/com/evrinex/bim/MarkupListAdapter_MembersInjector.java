/*
 * Injects a DateFormatter by assigning MarkupListAdapter's dateFormatter field directly.
 */
package com.evrinex.bim;

import com.evrinex.bim.docs.util.DateFormatter;

public final class MarkupListAdapter_MembersInjector {
  public static void injectHelper(MarkupListAdapter instance, DateFormatter helper) {
    instance.dateFormatter = helper;
  }
}
