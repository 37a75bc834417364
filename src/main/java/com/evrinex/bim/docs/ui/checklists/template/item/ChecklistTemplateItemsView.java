package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;
import java.util.Map;

/**
 * The view only renders. The presenter inserts the header and sorts the list before calling
 * showItems.
 */
public interface ChecklistTemplateItemsView extends MvpView {

  /**
   * Shows the items of the checklist template. The list contains the header item together
   * with the regular items.
   *
   * @param items The sorted list of items to be displayed in the checklist items list.
   * @param files The map of files, keyed by attachment name.
   */
  void showItems(List<ChecklistTemplateItem> items, Map<String, FileEntity> files);
}
