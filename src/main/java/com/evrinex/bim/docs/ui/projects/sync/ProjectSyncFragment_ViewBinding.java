/*
 * Binds the views of a ProjectSyncFragment to its fields and clears them again. The constructor
 * looks up each view by id in the given root and stores it on the fragment. unbind() nulls those
 * fields and the back-reference, and may run only once per binding.
 */
package com.evrinex.bim.docs.ui.projects.sync;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public final class ProjectSyncFragment_ViewBinding implements Unbinder {
  private ProjectSyncFragment target;

  @UiThread
  public ProjectSyncFragment_ViewBinding(ProjectSyncFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception, instead of leaving the field null, when the id
    // is absent from the layout or the view has a different type.
    target.syncProgressBar =
        Utils.findRequiredViewAsType(source, R.id.sync_progress_bar, "field 'syncProgressBar'", ProgressBar.class);
    target.projectNameView = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectNameView'", TextView.class);
    // The app bar is stored as a plain View with no type check, unlike the other three views.
    target.appBar = Utils.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProjectSyncFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.syncProgressBar = null;
    target.projectNameView = null;
    target.appBar = null;
    target.toolbarView = null;
  }
}
