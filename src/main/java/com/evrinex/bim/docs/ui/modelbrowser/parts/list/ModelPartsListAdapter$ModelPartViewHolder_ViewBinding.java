/*
 * ButterKnife binding for a model-part row. The constructor finds the row container, name text,
 * navigation arrow and menu button in the item view and writes them into the holder's fields,
 * throwing if an id is missing. unbind clears all four fields.
 */
package com.evrinex.bim.docs.ui.modelbrowser.parts.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ModelPartsListAdapter$ModelPartViewHolder_ViewBinding implements Unbinder {

  private ModelPartsListAdapter.ModelPartViewHolder target;

  @UiThread
  public ModelPartsListAdapter$ModelPartViewHolder_ViewBinding(
      ModelPartsListAdapter.ModelPartViewHolder target, View source) {
    this.target = target;

    target.partItem = Utils.findRequiredView(source, R.id.part_item, "field 'partItem'");
    target.partName = Utils
        .findRequiredViewAsType(source, R.id.part_name, "field 'partName'", TextView.class);
    // The arrow and the menu are looked up as plain Views because the adapter only sets listeners
    // and enabled state on them.
    target.partNavigationArrowIcon = Utils
        .findRequiredView(source, R.id.part_navigation_arrow_icon, "field 'partNavigationArrowIcon'");
    target.partMenu = Utils.findRequiredView(source, R.id.part_menu, "field 'partMenu'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelPartsListAdapter.ModelPartViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.partItem = null;
    target.partName = null;
    target.partNavigationArrowIcon = null;
    target.partMenu = null;
  }
}
