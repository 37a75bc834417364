/*
 * Receives the status rows and the index of the selected one; the presenter calls it on every
 * attach and every selection.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import com.evrinex.bim.docs.ui.base.MvpView;
import com.evrinex.bim.MarkupTypeItem;

import java.util.List;

public interface CreateMarkupStatusView extends MvpView {
  void showStatuses(List<MarkupTypeItem> statuses, int selectedStatusIndex);
}
