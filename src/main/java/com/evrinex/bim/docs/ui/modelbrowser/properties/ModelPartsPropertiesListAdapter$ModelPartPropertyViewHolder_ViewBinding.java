/*
 * Binds the three text views of a properties-list row holder and clears them on unbind. The
 * lookups are optional because each row layout contains only the views for its own kind of row. A
 * field whose id is absent stays null; a category header row, for example, has no property value
 * view.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ModelPartsPropertiesListAdapter$ModelPartPropertyViewHolder_ViewBinding implements Unbinder {
  private ModelPartsPropertiesListAdapter.ModelPartPropertyViewHolder target;

  @UiThread
  public ModelPartsPropertiesListAdapter$ModelPartPropertyViewHolder_ViewBinding(ModelPartsPropertiesListAdapter.ModelPartPropertyViewHolder target,
      View source) {
    this.target = target;

    target.mPropertyName = Utils.findOptionalViewAsType(source, R.id.property_name, "field 'mPropertyName'", TextView.class);
    target.mPropertyValue = Utils.findOptionalViewAsType(source, R.id.property_value, "field 'mPropertyValue'", TextView.class);
    target.mCategoryName = Utils.findOptionalViewAsType(source, R.id.category_name, "field 'mCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelPartsPropertiesListAdapter.ModelPartPropertyViewHolder target = this.target;
    // Unbinding is one-shot; calling it again after the fields were cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPropertyName = null;
    target.mPropertyValue = null;
    target.mCategoryName = null;
  }
}
