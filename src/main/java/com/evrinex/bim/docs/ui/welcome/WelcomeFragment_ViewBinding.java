/*
 * Looks up the sign-in button and the region TextView in the inflated layout and stores them on
 * WelcomeFragment; unbind nulls both. Either lookup fails when its view is missing, and the second
 * also fails when that view is not a TextView.
 */
package com.evrinex.bim.docs.ui.welcome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  @UiThread
  public WelcomeFragment_ViewBinding(WelcomeFragment target, View source) {
    this.target = target;

    target.mSignInButton = Utils.findRequiredView(source, R.id.btn_signin, "field 'mSignInButton'");
    target.mSwitchRegionText = Utils.findRequiredViewAsType(source, R.id.text_line_switch_data_center, "field 'mSwitchRegionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignInButton = null;
    target.mSwitchRegionText = null;
  }
}
