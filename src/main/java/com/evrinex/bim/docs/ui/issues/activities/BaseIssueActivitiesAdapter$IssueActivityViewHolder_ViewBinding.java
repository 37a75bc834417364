/*
 * Base binding for issue activity rows: it looks up the author profile images, name and creation
 * date views by id, assigns them into the holder, and nulls them on unbind. The attachment,
 * change-set and comment bindings shown call this constructor first and this unbind last.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseIssueActivitiesAdapter$IssueActivityViewHolder_ViewBinding implements Unbinder {
  private BaseIssueActivitiesAdapter.IssueActivityViewHolder target;

  @UiThread
  public BaseIssueActivitiesAdapter$IssueActivityViewHolder_ViewBinding(BaseIssueActivitiesAdapter.IssueActivityViewHolder target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.profileImageDefault = Utils.findRequiredViewAsType(source, R.id.profile_image_default, "field 'profileImageDefault'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.created_by_name, "field 'userName'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'creationDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseIssueActivitiesAdapter.IssueActivityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.profileImageDefault = null;
    target.userName = null;
    target.creationDate = null;
  }
}
