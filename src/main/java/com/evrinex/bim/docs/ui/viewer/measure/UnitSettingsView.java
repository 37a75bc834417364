/*
 * View contract for the unit dialog, a single-selection list of unit type items with no extra
 * methods.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeItem;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

public interface UnitSettingsView extends SingleSelectableListView<UnitTypeItem> {
}
