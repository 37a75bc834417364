/*
 * Callbacks the parts list adapter invokes. These are the tree-list item callbacks plus a
 * properties request raised from each row's popup menu.
 */
package com.evrinex.bim.docs.ui.modelbrowser.parts.list;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;
import com.evrinex.bim.docs.ui.tree.list.TreeListAdapter;

public interface ModelPartListView
    extends TreeListAdapter.ItemListener<ModelPartEntity> {

  void onPartPropertiesClicked(ModelPartEntity part);
}
