/*
 * Binds the title, assignee, status and state text views of a submittal row view into a
 * SubmittalViewHolder, and clears them in unbind.
 */
package com.evrinex.bim.docs.ui.submittals.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class SubmittalViewHolder_ViewBinding implements Unbinder {
  private SubmittalViewHolder target;

  @UiThread
  public SubmittalViewHolder_ViewBinding(SubmittalViewHolder target, View source) {
    this.target = target;

    // R here is the butterknife R class imported above, so title resolves against its id, while
    // the other three ids use the app layout's fully qualified ResourceIds.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.assignee = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.ResourceIds.assignee, "field 'assignee'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.ResourceIds.status, "field 'status'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.ResourceIds.stateOrResponse, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmittalViewHolder target = this.target;
    // Throws if unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.assignee = null;
    target.status = null;
    target.state = null;
  }
}
