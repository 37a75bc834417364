/*
 * Binds one labor row's six views into the fields of
 * LaborWidgetItemListAdapter.LaborItemViewHolder and releases them on unbind. Lookups start from
 * the row view passed as source. Ids such as workers_count and hours_count are also looked up by
 * LaborWidgetFragment_ViewBinding in the widget layout, but here they resolve to the row's own
 * views.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class LaborWidgetItemListAdapter$LaborItemViewHolder_ViewBinding implements Unbinder {
    private LaborWidgetItemListAdapter.LaborItemViewHolder target;

    @UiThread
    public LaborWidgetItemListAdapter$LaborItemViewHolder_ViewBinding(LaborWidgetItemListAdapter.LaborItemViewHolder target, View source) {
        this.target = target;

        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.workersCount = Utils.findRequiredViewAsType(source, R.id.workers_count, "field 'workersCount'", TextView.class);
        target.hoursCount = Utils.findRequiredViewAsType(source, R.id.hours_count, "field 'hoursCount'", TextView.class);
        // The edit fields are typed EditText, unlike the TextView display fields, because the
        // adapter sets selection, focusability and editor listeners on them.
        target.workersCountEdit = Utils.findRequiredViewAsType(source, R.id.workers_count_edit, "field 'workersCountEdit'", EditText.class);
        target.hoursCountEdit = Utils.findRequiredViewAsType(source, R.id.hours_count_edit, "field 'hoursCountEdit'", EditText.class);
        target.overflowMenuButton = Utils.findRequiredView(source, R.id.overflow_menu_button, "field 'overflowMenuButton'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LaborWidgetItemListAdapter.LaborItemViewHolder target = this.target;
        // Throws on a second call. The target is dropped before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyName = null;
        target.workersCount = null;
        target.hoursCount = null;
        target.workersCountEdit = null;
        target.hoursCountEdit = null;
        target.overflowMenuButton = null;
    }
}
