/*
 * Looks up the toolbar view in the inflated layout, stores it in CompanySelectFragment.mToolbar,
 * and clears that field again on unbind.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class CompanySelectFragment_ViewBinding implements Unbinder {
    private CompanySelectFragment target;

    @UiThread
    public CompanySelectFragment_ViewBinding(CompanySelectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a Toolbar, and the
        // quoted field name goes into that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanySelectFragment target = this.target;
        // A second unbind throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
