/*
 * Assigns the four views of a photo gallery item holder (image, selection checkbox, gradient
 * overlay and sync error marker) from an item layout, failing if any is absent. unbind clears all
 * four fields once.
 */
package com.evrinex.bim.docs.ui.photos;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class PhotoGalleryAdapter$PhotoItemHolder_ViewBinding implements Unbinder {
  private PhotoGalleryAdapter.PhotoItemHolder target;

  @UiThread
  public PhotoGalleryAdapter$PhotoItemHolder_ViewBinding(PhotoGalleryAdapter.PhotoItemHolder target,
      View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo_gallery_image, "field 'mPhoto'", ImageView.class);
    target.mSelectedCheckbox = Utils.findRequiredViewAsType(source, R.id.photo_gallery_image_selector, "field 'mSelectedCheckbox'", ImageView.class);
    target.mGradient = Utils.findRequiredView(source, R.id.photo_gallery_gradient, "field 'mGradient'");
    target.mSyncError = Utils.findRequiredView(source, R.id.sync_error, "field 'mSyncError'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryAdapter.PhotoItemHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mSelectedCheckbox = null;
    target.mGradient = null;
    target.mSyncError = null;
  }
}
