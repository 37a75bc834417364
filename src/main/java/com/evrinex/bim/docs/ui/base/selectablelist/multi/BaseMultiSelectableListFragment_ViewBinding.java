/*
 * Generated view binding that looks up the toolbar on bind, failing if the layout lacks it, and
 * clears it on unbind before the parent binding clears its own fields.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.multi;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class BaseMultiSelectableListFragment_ViewBinding extends AbsBaseSelectableListFragment_ViewBinding {
  private BaseMultiSelectableListFragment target;

  @SuppressWarnings("unchecked")
  @UiThread
  public BaseMultiSelectableListFragment_ViewBinding(BaseMultiSelectableListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseMultiSelectableListFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
