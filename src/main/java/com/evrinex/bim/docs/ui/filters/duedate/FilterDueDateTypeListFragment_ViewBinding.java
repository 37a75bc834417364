/*
 * Binds the reset view of FilterDueDateTypeListFragment on top of the base selectable-list
 * bindings and clears it again on unbind.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class FilterDueDateTypeListFragment_ViewBinding extends AbsBaseSelectableListFragment_ViewBinding {
    private FilterDueDateTypeListFragment target;

    @UiThread
    public FilterDueDateTypeListFragment_ViewBinding(FilterDueDateTypeListFragment target, View
            source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws when the view has no filter_reset_text, so the layout must
        // provide it.
        target.mFilterResetButton = Utils.findRequiredView(source, R.id.filter_reset_text,
                "field 'mFilterResetButton'");
    }

    @Override
    public void unbind() {
        FilterDueDateTypeListFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once; the field is nulled before the base unbind runs.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFilterResetButton = null;

        super.unbind();
    }
}
