/*
 * Binds and clears the two optional views of an assignee list row, on top of the base row
 * bindings. The constructor fills profile_image and me from the row view, and either may be left
 * null when the layout lacks it. unbind nulls both fields before the base unbind runs. It throws
 * IllegalStateException on a second call, because the first call has already cleared the stored
 * target.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter$BaseItemListHolder_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class AssigneeListAdapter$AssigneeListHolder_ViewBinding extends BaseSelectableListAdapter$BaseItemListHolder_ViewBinding {
  private AssigneeListAdapter.AssigneeListHolder target;

  @UiThread
  public AssigneeListAdapter$AssigneeListHolder_ViewBinding(
      AssigneeListAdapter.AssigneeListHolder target, View source) {
    super(target, source);

    this.target = target;

    target.profile_image = Utils.findOptionalViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.me = source.findViewById(R.id.me);
  }

  @Override
  public void unbind() {
    AssigneeListAdapter.AssigneeListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_image = null;
    target.me = null;

    super.unbind();
  }
}
