/*
 * Holds the two TextViews of one filter row for BaseFilterSelectionListAdapter: the constructor
 * looks each view up by id in the row and stores it on the holder, and unbind clears both fields
 * once.
 */
package com.evrinex.bim.docs.ui.filters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseFilterSelectionListAdapter$FilterSelectionListItemViewHolder_ViewBinding implements Unbinder {
  private BaseFilterSelectionListAdapter.FilterSelectionListItemViewHolder target;

  @UiThread
  public BaseFilterSelectionListAdapter$FilterSelectionListItemViewHolder_ViewBinding(BaseFilterSelectionListAdapter.FilterSelectionListItemViewHolder target, View source) {
    this.target = target;

    // Looks the view up by id and casts it; the string names the field in the failure message when
    // the row layout lacks that view.
    target.title = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.filter_value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFilterSelectionListAdapter.FilterSelectionListItemViewHolder target = this.target;
    // A second unbind is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
