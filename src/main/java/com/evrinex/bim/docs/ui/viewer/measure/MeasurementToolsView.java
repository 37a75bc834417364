/*
 * View that displays the measurement toolbar's tool items.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface MeasurementToolsView extends MvpView {
    void showTools(List<MeasurementToolItem> tools);
}
