/*
 * Fills BaseTreeFragment's toolbar and breadcrumb fields from a given root view, and nulls them
 * again on unbind. The constructor looks up each id and casts it to the expected type;
 * ButterKnife's findRequiredViewAsType throws if the view is absent.
 */
package com.evrinex.bim.docs.ui.tree.browser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.common.controls.BreadcrumbScrollView;
import com.evrinex.bim360.docs.layout.R;

public class BaseTreeFragment_ViewBinding implements Unbinder {
  private BaseTreeFragment target;

  @UiThread
  public BaseTreeFragment_ViewBinding(BaseTreeFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the lookup fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBreadcrumbScrollView = Utils.findRequiredViewAsType(source, R.id.breadcrumb_scroll_view, "field 'mBreadcrumbScrollView'", BreadcrumbScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTreeFragment target = this.target;
    // unbind works once; the target is cleared right after, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBreadcrumbScrollView = null;
  }
}
