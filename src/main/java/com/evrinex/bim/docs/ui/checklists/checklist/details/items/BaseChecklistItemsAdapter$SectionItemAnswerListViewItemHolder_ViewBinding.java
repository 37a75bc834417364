/*
 * Binds the single selectable button of one answer-list row and clears it again. Unlike the
 * section bindings it has no parent binding, so it alone tracks its target and rejects a second
 * unbind.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseChecklistItemsAdapter$SectionItemAnswerListViewItemHolder_ViewBinding implements Unbinder {
  private BaseChecklistItemsAdapter.SectionItemAnswerListViewItemHolder target;

  @UiThread
  public BaseChecklistItemsAdapter$SectionItemAnswerListViewItemHolder_ViewBinding(BaseChecklistItemsAdapter.SectionItemAnswerListViewItemHolder target,
                                                                                   View source) {
    this.target = target;

    // Typed as CompoundButton, so any checkable widget at this id fits, while other view kinds
    // fail with an exception naming the field.
    target.selectedAnswerButton = Utils.findRequiredViewAsType(source, R.id.selected_answer_item, "field 'selectedAnswerButton'", CompoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChecklistItemsAdapter.SectionItemAnswerListViewItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedAnswerButton = null;
  }
}
