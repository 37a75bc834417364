/*
 * Links the spinner's status indicator ImageView when constructed and clears it on unbind; each
 * binding may be unbound only once.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class CreateMarkupStatusSpinner_ViewBinding implements Unbinder {
  private CreateMarkupStatusSpinner target;

  @UiThread
  public CreateMarkupStatusSpinner_ViewBinding(CreateMarkupStatusSpinner target) {
    // The spinner serves as its own view source, so the indicator is looked up among its own child
    // views.
    this(target, target);
  }

  @UiThread
  public CreateMarkupStatusSpinner_ViewBinding(CreateMarkupStatusSpinner target, View source) {
    this.target = target;

    // Throws with the field name if the view is missing or is not an ImageView.
    target.mMarkupStatusTypeIndicator = Utils.findRequiredViewAsType(source, R.id.markup_status_type_indicator, "field 'mMarkupStatusTypeIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMarkupStatusSpinner target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarkupStatusTypeIndicator = null;
  }
}
