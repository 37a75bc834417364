/*
 * View contract the properties presenter drives to show or hide part properties.
 */
package com.evrinex.bim.docs.modelbrowser.host;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface PropertiesView extends MvpView {
    void hideProperties();
    void showProperties(String partId);
}
