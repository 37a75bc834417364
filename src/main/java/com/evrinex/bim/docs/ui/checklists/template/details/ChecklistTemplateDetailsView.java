/*
 * The calls the presenter makes on its screen: toggling Done, opening and clearing editors, and
 * reporting a loaded template. It also supplies refresh behaviour and the tab type used to pick
 * the LBS holder.
 */
package com.evrinex.bim.docs.ui.checklists.template.details;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.browsertabs.TabTypeProvider;
import com.evrinex.bim.docs.ui.base.RefreshView;

import java.util.List;

public interface ChecklistTemplateDetailsView extends RefreshView, TabTypeProvider {

  void setDoneEnabled(boolean enabled);

  /**
   * The presenter passes the store's filters, which the fragment treats as attachment ids.
   */
  void showAttachments(List<String> filters);

  void showDatePicker();

  void showLbsLocationPicker();

  void showAssigneeEditor();

  void onTemplateLoaded(ChecklistTemplateEntity template);

  void clearEditor();

}
