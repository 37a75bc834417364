/*
 * Writes a DateFormatter and an IssueTextHelper directly into a ChecklistItemsAdapter's fields;
 * each must run before the adapter formats dates or issue text.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.util.DateFormatter;

public final class ChecklistItemViewHolderInjector {

  public static void injectDateFormatter(ChecklistItemsAdapter instance,
                                         DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectIssueTextHelper(ChecklistItemsAdapter instance,
                                           IssueTextHelper issueTextHelper) {
    instance.issueTextHelper = issueTextHelper;
  }
}
