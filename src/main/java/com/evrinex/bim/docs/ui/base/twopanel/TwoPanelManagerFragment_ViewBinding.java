/*
 * Binds the optional views of TwoPanelManagerFragment from an inflated layout and clears them on
 * unbind. The constructor assigns all four fields and leaves null where the layout lacks a view.
 * unbind() nulls them again and may run only once.
 */
package com.evrinex.bim.docs.ui.base.twopanel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

/**
 * Binding of {@link TwoPanelManagerFragment}.
 */
public class TwoPanelManagerFragment_ViewBinding implements Unbinder {

  private TwoPanelManagerFragment target;

  @UiThread
  public TwoPanelManagerFragment_ViewBinding(TwoPanelManagerFragment target, View source) {
    this.target = target;

    target.mDetailsCardContainer = source.findViewById(R.id.details_card_container);
    // Unlike the other lookups, this one also checks that the found view is a TextView.
    target.mItemDetailsEmptyStateText = Utils.findOptionalViewAsType(source, R.id.item_details_empty_state, "field 'mItemDetailsEmptyStateText'", TextView.class);
    target.mCreateIssueButton = source.findViewById(R.id.create_issue_button);
    target.mTopModalContainer = source.findViewById(R.id.top_modal_container);
  }

  @CallSuper
  @Override
  public void unbind() {
    TwoPanelManagerFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailsCardContainer = null;
    target.mItemDetailsEmptyStateText = null;
    target.mCreateIssueButton = null;
    target.mTopModalContainer = null;
  }
}
