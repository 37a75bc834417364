/*
 * Callbacks the detail presenter makes on its view: an alert for an unavailable file, plus
 * save-state and editability refreshes.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface ChecklistTemplateItemDetailView extends MvpView {

  void showUnavailable(@StringRes int title, @StringRes int message);

  void updateSaveState();

  void updateEditability();
}
