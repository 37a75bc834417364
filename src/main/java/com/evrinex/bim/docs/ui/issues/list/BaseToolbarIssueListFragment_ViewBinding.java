/*
 * Extends the base fragment binding with the toolbar field. Construction binds the base widgets
 * first and then the toolbar, and unbind reverses that order.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

/**
 * @see BaseIssueListFragment_ViewBinding
 */
public class BaseToolbarIssueListFragment_ViewBinding extends BaseIssueListFragment_ViewBinding {
  private BaseToolbarIssueListFragment target;

  /**
   * @see BaseIssueListFragment_ViewBinding
   */
  @UiThread
  public BaseToolbarIssueListFragment_ViewBinding(BaseToolbarIssueListFragment target, View source) {
    // The base constructor must run first; it fails if any base view is missing.
    super(target, source);
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseToolbarIssueListFragment target = this.target;
    // This class keeps its own target reference, so this check and the base class's check run
    // independently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
