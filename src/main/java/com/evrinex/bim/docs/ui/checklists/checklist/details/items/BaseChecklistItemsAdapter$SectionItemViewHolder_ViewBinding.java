/*
 * Binds the views shared by checklist section item rows: description, attachments, photo strip,
 * note, issue previews, template attachments and the bottom action bar. The constructor runs the
 * base checklist-item binding first, then assigns each view found by id in the row to the holder.
 * The text-row binding extends this class, so text rows pass through both sets of lookups. unbind
 * clears these fields, then calls the parent, and throws if called twice.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.common.ExpandableTextView;
import com.evrinex.bim360.docs.layout.R;

public class BaseChecklistItemsAdapter$SectionItemViewHolder_ViewBinding extends BaseChecklistItemsAdapter$ChecklistItemViewHolder_ViewBinding {
  private BaseChecklistItemsAdapter.SectionItemViewHolder target;

  @UiThread
  public BaseChecklistItemsAdapter$SectionItemViewHolder_ViewBinding(BaseChecklistItemsAdapter.SectionItemViewHolder target, View source) {
    // Base checklist-item fields are bound before this class's lookups.
    super(target, source);

    this.target = target;

    // Every lookup here is required, so each id must exist in the row layout or construction
    // throws with the field's name.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.attachmentsContainer = Utils.findRequiredView(source, R.id.checklist_item_attachments_container, "field 'attachmentsContainer'");
    // The photo strip must be a RecyclerView, or the typed lookup fails.
    target.photos = Utils.findRequiredViewAsType(source, R.id.checklist_item_photo_strip, "field 'photos'", RecyclerView.class);
    target.photosContainer = Utils.findRequiredView(source, R.id.checklist_item_photos_container, "field 'photosContainer'");
    // The note must be an ExpandableTextView, not a plain TextView, or the typed lookup throws.
    target.note = Utils.findRequiredViewAsType(source, R.id.checklist_item_note, "field 'note'", ExpandableTextView.class);
    target.noteContainer = Utils.findRequiredView(source, R.id.checklist_item_note_container, "field 'noteContainer'");
    target.issuesContainer = Utils.findRequiredView(source, R.id.issues_container, "field 'issuesContainer'");
    // Two fixed issue slots are bound; the layout must provide both ids even for a row that shows
    // fewer issues.
    target.issue1 = Utils.findRequiredView(source, R.id.issue1, "field 'issue1'");
    target.issue2 = Utils.findRequiredView(source, R.id.issue2, "field 'issue2'");
    target.issuesCountContainer = Utils.findRequiredView(source, R.id.issues_count_container, "field 'issuesCountContainer'");
    target.allIssuesTxt = Utils.findRequiredViewAsType(source, R.id.all_issues_txt, "field 'allIssuesTxt'", TextView.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.checklist_item_bottom_bar, "field 'bottomBar'");
    // The add-issue button is bound untyped, while its label and icon are typed so text and image
    // can be set directly.
    target.addIssueBtn = Utils.findRequiredView(source, R.id.checklist_item_bottom_bar_item_issue, "field 'addIssueBtn'");
    target.addIssuetxt = Utils.findRequiredViewAsType(source, R.id.checklist_item_bottom_bar_item_issue_txt, "field 'addIssuetxt'", TextView.class);
    target.addIssueIcon = Utils.findRequiredViewAsType(source, R.id.checklist_item_bottom_bar_item_issue_ic, "field 'addIssueIcon'", ImageView.class);
    target.addPhotoBtn = Utils.findRequiredView(source, R.id.checklist_item_bottom_bar_item_photo, "field 'addPhotoBtn'");
    target.noteBtn = Utils.findRequiredView(source, R.id.checklist_item_bottom_bar_item_note, "field 'noteBtn'");
    // Template attachments get their own text, container and icon, separate from the item's own
    // attachments container.
    target.templateAttachments = Utils.findRequiredViewAsType(source, R.id.template_attachments, "field 'templateAttachments'", TextView.class);
    target.templateAttachmentsContainer = Utils.findRequiredView(source, R.id.template_attachments_container, "field 'templateAttachmentsContainer'");
    target.templateAttachmentsIcon = Utils.findRequiredViewAsType(source, R.id.template_attachments_ic, "field 'templateAttachmentsIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseChecklistItemsAdapter.SectionItemViewHolder target = this.target;
    // A repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.attachmentsContainer = null;
    target.photos = null;
    target.photosContainer = null;
    target.note = null;
    target.noteContainer = null;
    target.issuesContainer = null;
    target.issue1 = null;
    target.issue2 = null;
    target.issuesCountContainer = null;
    target.allIssuesTxt = null;
    target.bottomBar = null;
    target.addIssueBtn = null;
    target.addIssuetxt = null;
    target.addIssueIcon = null;
    target.addPhotoBtn = null;
    target.noteBtn = null;
    target.templateAttachments = null;
    target.templateAttachmentsContainer = null;
    target.templateAttachmentsIcon = null;

    // The parent clears the base fields after this class has cleared its own.
    super.unbind();
  }
}
