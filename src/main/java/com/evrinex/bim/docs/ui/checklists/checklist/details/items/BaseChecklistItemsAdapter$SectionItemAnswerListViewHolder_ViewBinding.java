/*
 * Binds the answer-list views of a section item holder, layered on the parent binding for the
 * common section item views. The constructor lets the parent bind first and then finds the answer
 * container, the "more" row, its label and its next view. Unbind nulls these four fields and then
 * hands over to the parent.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseChecklistItemsAdapter$SectionItemAnswerListViewHolder_ViewBinding extends BaseChecklistItemsAdapter$SectionItemViewHolder_ViewBinding {
  private BaseChecklistItemsAdapter.SectionItemAnswerListViewHolder target;

  @UiThread
  public BaseChecklistItemsAdapter$SectionItemAnswerListViewHolder_ViewBinding(BaseChecklistItemsAdapter.SectionItemAnswerListViewHolder target,
                                                                               View source) {
    super(target, source);

    this.target = target;

    // Typed as ViewGroup, so a view of another kind at this id fails here rather than later.
    target.answerListContainer = Utils.findRequiredViewAsType(source, R.id.item_answer_list_container, "field 'answerListContainer'", ViewGroup.class);
    target.answerListMoreContainer = Utils.findRequiredView(source, R.id.item_list_more_container, "field 'answerListMoreContainer'");
    target.answerListMoreButton = Utils.findRequiredViewAsType(source, R.id.item_list_more, "field 'answerListMoreButton'", TextView.class);
    target.answerListMoreNextButton = Utils.findRequiredView(source, R.id.item_list_more_next, "field 'answerListMoreNextButton'");
  }

  @Override
  public void unbind() {
    BaseChecklistItemsAdapter.SectionItemAnswerListViewHolder target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerListContainer = null;
    target.answerListMoreContainer = null;
    target.answerListMoreButton = null;
    target.answerListMoreNextButton = null;

    super.unbind();
  }
}
