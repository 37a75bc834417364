/*
 * Callbacks the properties presenter uses to drive its screen: a titled list of categories when a
 * part is found, or an empty state when the lookup yields null.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPartCategory;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface ModelPartPropertiesView extends MvpView {

  void showProperties(String name, List<ModelPartCategory> properties);

  void showEmptyState();

}
