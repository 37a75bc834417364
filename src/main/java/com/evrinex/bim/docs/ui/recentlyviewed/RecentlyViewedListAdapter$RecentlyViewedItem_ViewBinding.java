/*
 * Fills the view fields of a recently viewed list row holder by looking each view up by id in the
 * row's root view, and sets them back to null on unbind. The constructor runs first and binds
 * every field at once. unbind works only once: a second call finds the target already cleared and
 * throws.
 */
package com.evrinex.bim.docs.ui.recentlyviewed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class RecentlyViewedListAdapter$RecentlyViewedItem_ViewBinding implements Unbinder {
  private RecentlyViewedListAdapter.RecentlyViewedItem target;

  @UiThread
  public RecentlyViewedListAdapter$RecentlyViewedItem_ViewBinding(
      RecentlyViewedListAdapter.RecentlyViewedItem target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the inflated
    // layout, so a layout without any of these views fails as soon as the row is bound.
    target.recentlyViewedItemHolder = Utils.findRequiredView(source, R.id.recently_viewed_item_holder, "field 'recentlyViewedItemHolder'");
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.lineSeparator = Utils.findRequiredView(source, R.id.line_separator, "field 'lineSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyViewedListAdapter.RecentlyViewedItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, which is what makes a repeated unbind
    // throw rather than pass silently.
    this.target = null;

    target.recentlyViewedItemHolder = null;
    target.title = null;
    target.fileName = null;
    target.thumbnail = null;
    target.placeholder = null;
    target.lineSeparator = null;
  }
}
