/*
 * Lets the presenter push a whole list of fill-opacity rows to whatever shows them.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface FillOpacityView extends MvpView {

    void showItems(List<FillOpacityItem> items);

}
