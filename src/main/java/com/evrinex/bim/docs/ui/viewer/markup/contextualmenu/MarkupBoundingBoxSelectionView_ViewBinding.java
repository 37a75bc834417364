/*
 * Binds the view's mSelectionBoundingBox field to its child with id bounding_box_view, and clears
 * that field in unbind. The one-argument constructor uses the view itself as the source, so the id
 * is looked up inside the view's own hierarchy. Each binding can be unbound only once; a second
 * call throws.
 */
package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public final class MarkupBoundingBoxSelectionView_ViewBinding implements Unbinder {
  private MarkupBoundingBoxSelectionView target;

  @UiThread
  public MarkupBoundingBoxSelectionView_ViewBinding(MarkupBoundingBoxSelectionView target) {
    this(target, target);
  }

  @UiThread
  public MarkupBoundingBoxSelectionView_ViewBinding(MarkupBoundingBoxSelectionView target, View source) {
    this.target = target;

    // Binding fails with an error naming the field when no view with this id is under source.
    target.mSelectionBoundingBox = Utils.findRequiredView(source, R.id.bounding_box_view, "field 'mSelectionBoundingBox'");
  }

  @Override
  public void unbind() {
    MarkupBoundingBoxSelectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectionBoundingBox = null;
  }
}
