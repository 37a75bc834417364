package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.util.DateFormatter;

public final class ChecklistItemViewHolderInjector {

  /**
   * Despite the method name, this sets the adapter's dateFormatter.
   */
  public static void injectEntityHelper(ChecklistItemsAdapter instance,
                                        DateFormatter helper) {
    instance.dateFormatter = helper;
  }

  /**
   * Despite the method name, this sets the adapter's syncStatusBinder to the issue text helper.
   */
  public static void injectStatusHelper(ChecklistItemsAdapter instance,
                                        IssueTextHelper helper) {
    instance.syncStatusBinder = helper;
  }
}
