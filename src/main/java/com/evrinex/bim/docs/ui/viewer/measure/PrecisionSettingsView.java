/*
 * View contract for the precision dialog, a single-selection list of precision items.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

public interface PrecisionSettingsView extends SingleSelectableListView<PrecisionItem> {
}
