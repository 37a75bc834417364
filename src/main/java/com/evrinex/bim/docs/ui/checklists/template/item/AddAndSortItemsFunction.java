/*
 * Merge step used by the items presenter's combineLatest to join a template's header item with its
 * item list into one ordered list, through a single shared stateless instance.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateHeaderItem;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItem;

import java.util.Collections;
import java.util.List;

import rx.functions.Func2;

// Adds the header item to the list of items and sorts the result.
public final class AddAndSortItemsFunction
    implements Func2<ChecklistTemplateHeaderItem, List<ChecklistTemplateItem>, List<ChecklistTemplateItem>> {

  public static final AddAndSortItemsFunction INSTANCE = new AddAndSortItemsFunction();

  private AddAndSortItemsFunction() {
  }

  @Override
  public final List<ChecklistTemplateItem> call(ChecklistTemplateHeaderItem header,
                                             List<ChecklistTemplateItem> items) {
    // Changes and returns the passed list itself, so that list must be mutable.
    items.add(header);
    Collections.sort(items);
    return items;
  }

}
