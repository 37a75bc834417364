/*
 * Binds the app bar view from the layout into CreateIssueFragment on top of the base class
 * bindings, and clears it again on unbind.
 */
package com.evrinex.bim.docs.ui.viewer.create.issue;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.viewer.create.base.BaseCreateFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class CreateIssueFragment_ViewBinding extends BaseCreateFragment_ViewBinding {
  private CreateIssueFragment target;

  @UiThread
  public CreateIssueFragment_ViewBinding(CreateIssueFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails with an error naming mAppBar if the layout has no R.id.appbar view.
    target.mAppBar = Utils.findRequiredView(source, R.id.appbar, "field 'mAppBar'");
  }

  @Override
  public void unbind() {
    CreateIssueFragment target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;

    super.unbind();
  }
}
