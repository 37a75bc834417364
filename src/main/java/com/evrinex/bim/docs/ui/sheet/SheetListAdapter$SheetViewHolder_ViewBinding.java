/*
 * Binds the two views of a sheet-list row holder onto its fields and clears them again. The
 * constructor does the lookups against the inflated row view, and unbind nulls both fields, after
 * which the binding cannot be reused.
 */
package com.evrinex.bim.docs.ui.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SheetListAdapter$SheetViewHolder_ViewBinding implements Unbinder {
  private SheetListAdapter.SheetViewHolder target;

  @UiThread
  public SheetListAdapter$SheetViewHolder_ViewBinding(SheetListAdapter.SheetViewHolder target,
      View source) {
    this.target = target;

    // Optional lookup, so title is null in any layout that has no view with this id.
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Required lookup: any row layout inflated for this holder must contain sheet_item, or
    // construction throws.
    target.sheetItem = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.sheet_item, "field 'sheetItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SheetListAdapter.SheetViewHolder target = this.target;
    // A second call to unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sheetItem = null;
  }
}
