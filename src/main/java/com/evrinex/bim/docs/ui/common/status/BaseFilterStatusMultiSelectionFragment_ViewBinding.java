/*
 * Binds the reset button view of BaseFilterStatusMultiSelectionFragment on top of the list views
 * that the parent binding class binds, and releases it again.
 */
package com.evrinex.bim.docs.ui.common.status;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class BaseFilterStatusMultiSelectionFragment_ViewBinding extends BaseMultiSelectableListFragment_ViewBinding {
  private BaseFilterStatusMultiSelectionFragment fragment;

  @UiThread
  public BaseFilterStatusMultiSelectionFragment_ViewBinding(BaseFilterStatusMultiSelectionFragment target,
                                                            View source) {
    super(target, source);

    this.fragment = target;

    // findRequiredView throws if the layout has no filter_reset_text view, so every layout used by
    // this fragment must include one.
    target.mResetButton = Utils.findRequiredView(source, R.id.filter_reset_text, "field 'mResetButton'");
  }

  @Override
  public void unbind() {
    BaseFilterStatusMultiSelectionFragment target = this.fragment;
    // A second unbind fails fast. This class clears its own field before the parent releases its
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mResetButton = null;

    super.unbind();
  }
}
