package com.evrinex.bim.docs.ui.base.selectdialog.unittype;

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

/**
 * View for {@link UnitTypePresenter}.
 */

public interface UnitTypeView extends SingleSelectableListView<UnitTypeItem> {

}
