/*
 * ButterKnife binding for MigrationPendingFragment. The constructor finds the toolbar and the
 * progress bar in the inflated view and writes them into the fragment's fields, throwing if either
 * id is missing or has the wrong type. unbind nulls both fields again.
 */
package com.evrinex.bim.docs.ui.migration;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class MigrationPendingFragment_ViewBinding implements Unbinder {

  private MigrationPendingFragment target;

  @UiThread
  public MigrationPendingFragment_ViewBinding(MigrationPendingFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils
        .findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'",
            ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MigrationPendingFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so the fields are released even if a later step fails,
    // and any repeat call is rejected.
    this.target = null;

    target.mToolbar = null;
    target.mProgressBar = null;
  }
}
