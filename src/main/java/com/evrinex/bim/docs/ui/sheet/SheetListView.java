/*
 * Contract the presenter drives with a sheet list and the selected sheet's guid; applySort, which
 * the presenter calls with error codes, comes through SortableView.
 */
package com.evrinex.bim.docs.ui.sheet;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.base.SortableView;

import java.util.List;

public interface SheetListView extends SortableView {
    void showSheets(List<SheetEntity> sheets);

    void setSelectedSheet(String sheet);
}
