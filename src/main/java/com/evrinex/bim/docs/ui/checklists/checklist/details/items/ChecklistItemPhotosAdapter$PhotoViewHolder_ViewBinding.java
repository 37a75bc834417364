/*
 * Binds a photo tile's image and its clickable container onto the photo holder, and clears them on
 * unbind. Unlike the checklist bindings, it has no parent binding and implements Unbinder
 * directly.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ChecklistItemPhotosAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private ChecklistItemPhotosAdapter.PhotoViewHolder target;

  @UiThread
  public ChecklistItemPhotosAdapter$PhotoViewHolder_ViewBinding(ChecklistItemPhotosAdapter.PhotoViewHolder target, View source) {
    this.target = target;

    // The image must be an ImageView, and both ids must exist in the tile layout, or construction
    // throws.
    target.photo = Utils.findRequiredViewAsType(source, R.id.checklist_item_photo, "field 'photo'", ImageView.class);
    target.photoContainer = Utils.findRequiredView(source, R.id.checklist_item_photo_container, "field 'photoContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistItemPhotosAdapter.PhotoViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.photoContainer = null;
  }
}
