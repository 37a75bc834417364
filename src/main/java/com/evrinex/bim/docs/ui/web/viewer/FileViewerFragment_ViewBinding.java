/*
 * Binds the toolbar into FileViewerFragment after the base binding and clears it again on unbind;
 * findRequiredViewAsType fails when the layout lacks a Toolbar with that id.
 */
package com.evrinex.bim.docs.ui.web.viewer;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.web.base.BaseWebViewFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class FileViewerFragment_ViewBinding extends BaseWebViewFragment_ViewBinding {
  private FileViewerFragment target;

  @UiThread
  public FileViewerFragment_ViewBinding(FileViewerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FileViewerFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
