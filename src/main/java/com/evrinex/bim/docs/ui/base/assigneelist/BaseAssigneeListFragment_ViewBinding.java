/*
 * Binds the assignee list fragment's two empty-state views to their layout ids after the
 * superclass does its own binding, and clears them again on unbind.
 */
package com.evrinex.bim.docs.ui.base.assigneelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class BaseAssigneeListFragment_ViewBinding extends AbsBaseSelectableListFragment_ViewBinding {
  private BaseAssigneeListFragment target;

  @UiThread
  public BaseAssigneeListFragment_ViewBinding(BaseAssigneeListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing from the layout or has another type, naming the
    // field in the message.
    target.mEmptyStateViewContainer = Utils.findRequiredViewAsType(source, R.id.project_list_empty_state, "field 'mEmptyStateViewContainer'", LinearLayout.class);
    target.mEmptyStateTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_txt, "field 'mEmptyStateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseAssigneeListFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyStateViewContainer = null;
    target.mEmptyStateTextView = null;

    // This class clears its own fields before the superclass unbinds the fields it holds.
    super.unbind();
  }
}
