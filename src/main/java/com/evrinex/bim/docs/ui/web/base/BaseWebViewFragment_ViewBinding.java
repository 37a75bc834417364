/*
 * Extends the base binding with the WebView. The parent constructor binds the shared views first,
 * then this one binds the web view, and unbind clears it before handing on to the parent.
 */
package com.evrinex.bim.docs.ui.web.base;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseWebViewFragment_ViewBinding extends BaseWebFragment_ViewBinding {
  private BaseWebViewFragment target;

  @UiThread
  public BaseWebViewFragment_ViewBinding(BaseWebViewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Also checks that the found view is a WebView, so a wrong widget type under that id fails at
    // bind time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    BaseWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
