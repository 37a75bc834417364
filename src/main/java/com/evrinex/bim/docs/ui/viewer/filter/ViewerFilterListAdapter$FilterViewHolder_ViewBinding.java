/*
 * Binds a filter row holder's icon, text and switch fields to views found by id, and clears them
 * again on unbind. The holder is kept only between construction and unbind.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ViewerFilterListAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private ViewerFilterListAdapter.FilterViewHolder target;

  @UiThread
  public ViewerFilterListAdapter$FilterViewHolder_ViewBinding(ViewerFilterListAdapter.FilterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.filter_item_icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.filter_item_text, "field 'text'", TextView.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.filter_item_switch, "field 'aSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewerFilterListAdapter.FilterViewHolder target = this.target;
    // unbind may run only once; target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
    target.aSwitch = null;
  }
}
