/*
 * Binds the fragment's image view and progress bar by id, throwing if either view is missing.
 * unbind nulls both fields and can run only once; a second call throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.markup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.imagemarkup.view.DrawableImageView;
import com.evrinex.bim360.docs.layout.R;

public class ImageMarkupFragment_ViewBinding implements Unbinder {
  private ImageMarkupFragment target;

  @UiThread
  public ImageMarkupFragment_ViewBinding(ImageMarkupFragment target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.markup_image, "field 'mImageView'", DrawableImageView.class);
    target.mProgressbar = Utils.findRequiredView(source, R.id.markup_fragment_progress_bar, "field 'mProgressbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMarkupFragment target = this.target;
    // target is cleared on the first unbind, which is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mProgressbar = null;
  }
}
