/*
 * Binds the views of the assignee list holder: the holder and its root view go to the base holder
 * binding first, and then the profile_image view is looked up.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter$BaseItemListHolder_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class ManagersAndReviewersListAdapter$AssigneeListHolder_ViewBinding extends BaseSelectableListAdapter$BaseItemListHolder_ViewBinding {
  @UiThread
  public ManagersAndReviewersListAdapter$AssigneeListHolder_ViewBinding(
      ManagersAndReviewersListAdapter.AssigneeListHolder target, View source) {
    super(target, source);

    // The lookup is optional, so a layout without this view yields null instead of failing.
    ImageView profileImage = Utils.findOptionalViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new java.lang.IllegalStateException("Bindings already cleared.");
  }
}
