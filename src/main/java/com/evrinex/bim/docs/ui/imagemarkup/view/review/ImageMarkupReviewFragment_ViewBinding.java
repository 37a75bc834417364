/*
 * Connects ImageMarkupReviewFragment's four view fields to views in the inflated layout and clears
 * them again on unbind. The constructor looks up each view by id in source, and unbind nulls the
 * fields and the target reference.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.review;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ImageMarkupReviewFragment_ViewBinding implements Unbinder {
  private ImageMarkupReviewFragment target;

  @UiThread
  public ImageMarkupReviewFragment_ViewBinding(ImageMarkupReviewFragment target, View source) {
    this.target = target;

    // Required lookups fail at bind time if the id is absent or, for typed lookups, the view has
    // another type; the quoted field name goes into that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSendButton = Utils.findRequiredView(source, R.id.button_send, "field 'mSendButton'");
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMarkupReviewFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mToolbar = null;
    target.mSendButton = null;
    target.mProgressBar = null;
  }
}
