/*
 * Butter Knife view binding for BaseIssueActivitiesFragment. The constructor looks up four
 * required views in the inflated layout and stores them in the fragment's fields, on top of the
 * bindings set up by the refreshable base class. unbind clears those fields and then the base
 * bindings, and it may only be called once.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class BaseIssueActivitiesFragment_ViewBinding
    extends BaseRefreshableFragment_ViewBinding {

  private BaseIssueActivitiesFragment target;

  @UiThread
  public BaseIssueActivitiesFragment_ViewBinding(BaseIssueActivitiesFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is not in the layout, so a layout missing any of these
    // views fails right here.
    target.mActivitiesSection = Utils.findRequiredView(source, R.id.activities_section, "field 'mActivitiesSection'");
    // This id is resolved through the androidx legacy preference R class rather than the app's
    // layout R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mActivitiesNotAvailableText = Utils.findRequiredViewAsType(source, R.id.activities_not_available, "field 'mActivitiesNotAvailableText'", TextView.class);
    target.mEmptyState = Utils.findRequiredView(source, R.id.empty_state, "field 'mEmptyState'");
  }

  @Override
  public void unbind() {
    BaseIssueActivitiesFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mActivitiesSection = null;
    target.mRecyclerView = null;
    target.mActivitiesNotAvailableText = null;
    target.mEmptyState = null;

    // The base bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
