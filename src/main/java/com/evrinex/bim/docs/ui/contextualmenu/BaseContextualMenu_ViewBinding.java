/*
 * Binds the required bounding-box view of a contextual menu on construction and clears it again on
 * unbind, which fails if the binding was already cleared.
 */
package com.evrinex.bim.docs.ui.contextualmenu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseContextualMenu_ViewBinding implements Unbinder {
  private BaseContextualMenu target;

  @UiThread
  public BaseContextualMenu_ViewBinding(BaseContextualMenu target, View source) {
    this.target = target;

    target.mSelectionBoundingBox = Utils.findRequiredView(source, R.id.bounding_box_view, "field 'mSelectionBoundingBox'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseContextualMenu target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before the field is cleared, so a second unbind call hits the
    // already-cleared check.
    this.target = null;

    target.mSelectionBoundingBox = null;
  }
}
