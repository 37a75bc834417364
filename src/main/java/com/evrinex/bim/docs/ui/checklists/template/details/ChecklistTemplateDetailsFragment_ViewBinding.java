/*
 * Extends the base fragment binding with this fragment's toolbar and its refresh view, which the
 * fragment uses as its initial loading indicator. The constructor lets the base bind its own
 * fields first. unbind clears this class's fields first and then hands off to the base.
 */
package com.evrinex.bim.docs.ui.checklists.template.details;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class ChecklistTemplateDetailsFragment_ViewBinding extends BaseRefreshableFragment_ViewBinding {
  private ChecklistTemplateDetailsFragment target;

  @UiThread
  public ChecklistTemplateDetailsFragment_ViewBinding(ChecklistTemplateDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A required lookup: a layout without refresh_view fails at bind time.
    target.mInitialLoadingProgressBar = Utils.findRequiredView(source, R.id.refresh_view, "field 'mInitialLoadingProgressBar'");
  }

  @Override
  public void unbind() {
    ChecklistTemplateDetailsFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mInitialLoadingProgressBar = null;

    // Base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
