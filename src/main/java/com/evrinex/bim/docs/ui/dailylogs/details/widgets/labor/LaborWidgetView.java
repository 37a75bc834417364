/*
 * Operations of the labor widget screen, implemented by LaborWidgetFragment: open or close the
 * company picker, redraw totals and rows, and hide the keyboard.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidget;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetView;

public interface LaborWidgetView extends WidgetView {
    void showCompanySelect();
    void hideCompanySelect();
    void showSummary(LaborWidget widget, boolean editable, boolean resolveAssignee);
    void hideKeyboard();
}
