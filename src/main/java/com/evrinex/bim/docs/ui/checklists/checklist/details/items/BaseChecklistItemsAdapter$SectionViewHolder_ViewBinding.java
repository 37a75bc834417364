/*
 * Binds a section header row's completion indicator, done button and progress counter onto the
 * holder after the base checklist-item binding. On unbind it clears them again, with the parent
 * going last.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseChecklistItemsAdapter$SectionViewHolder_ViewBinding extends BaseChecklistItemsAdapter$ChecklistItemViewHolder_ViewBinding {
  private BaseChecklistItemsAdapter.SectionViewHolder target;

  @UiThread
  public BaseChecklistItemsAdapter$SectionViewHolder_ViewBinding(BaseChecklistItemsAdapter.SectionViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.completedIndicator = Utils.findRequiredView(source, R.id.completed, "field 'completedIndicator'");
    target.doneButton = Utils.findRequiredView(source, R.id.done, "field 'doneButton'");
    // Only the progress counter is type-checked as a TextView; the indicator and done button are
    // plain views.
    target.sectionProgress = Utils.findRequiredViewAsType(source, R.id.progress_counter, "field 'sectionProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseChecklistItemsAdapter.SectionViewHolder target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completedIndicator = null;
    target.doneButton = null;
    target.sectionProgress = null;

    // Base fields are cleared after this class's three.
    super.unbind();
  }
}
