/*
 * Binds the assignee views of a section assignee holder on top of the title bound by the parent
 * binding, and clears them again. The constructor calls the parent first and then looks up seven
 * more views. Unbind clears this level's fields and then hands over to the parent, which keeps its
 * own target reference, so a repeated unbind fails.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseChecklistItemsAdapter$SectionAssigneeViewHolder_ViewBinding extends BaseChecklistItemsAdapter$ChecklistItemViewHolder_ViewBinding {
  /**
   * Kept apart from the parent's target and typed as the subclass, so this level can null the
   * fields it added.
   */
  private BaseChecklistItemsAdapter.SectionAssigneeViewHolder target;

  @UiThread
  public BaseChecklistItemsAdapter$SectionAssigneeViewHolder_ViewBinding(BaseChecklistItemsAdapter.SectionAssigneeViewHolder target,
                                                                         View source) {
    super(target, source);

    this.target = target;

    // Views found with findRequiredView stay plain View; the others are cast to the listed widget
    // type and fail if the type does not match.
    target.profileImageContainer = Utils.findRequiredView(source, R.id.profile_image_container, "field 'profileImageContainer'");
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.profileImageDefault = Utils.findRequiredViewAsType(source, R.id.profile_image_default, "field 'profileImageDefault'", ImageView.class);
    target.editAssigneeIndicator = Utils.findRequiredView(source, R.id.section_assignee_edit, "field 'editAssigneeIndicator'");
    target.assigneeName = Utils.findRequiredViewAsType(source, R.id.section_assignee_name, "field 'assigneeName'", TextView.class);
    target.assigneeSubtitle = Utils.findRequiredViewAsType(source, R.id.section_assignee_subtitle, "field 'assigneeSubtitle'", TextView.class);
    target.assigneeUnassignedOrRemoved = Utils.findRequiredViewAsType(source, R.id.section_assignee_unassigned, "field 'assigneeUnassignedOrRemoved'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseChecklistItemsAdapter.SectionAssigneeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageContainer = null;
    target.profileImage = null;
    target.profileImageDefault = null;
    target.editAssigneeIndicator = null;
    target.assigneeName = null;
    target.assigneeSubtitle = null;
    target.assigneeUnassignedOrRemoved = null;

    // Called last, as the parent's unbind requires, so the title is cleared after the assignee
    // fields.
    super.unbind();
  }
}
