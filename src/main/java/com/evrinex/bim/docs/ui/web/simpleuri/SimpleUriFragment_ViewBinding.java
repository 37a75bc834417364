/*
 * Adds the toolbar to the web view bindings. The parent chain binds the base views and the WebView
 * first, and unbind clears the toolbar before passing up the chain.
 */
package com.evrinex.bim.docs.ui.web.simpleuri;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.web.base.BaseWebViewFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class SimpleUriFragment_ViewBinding extends BaseWebViewFragment_ViewBinding {
  private SimpleUriFragment target;

  @UiThread
  public SimpleUriFragment_ViewBinding(SimpleUriFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no Toolbar under this id.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SimpleUriFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
