/*
 * Fills LaborWidgetFragment's seven view fields from the inflated layout and clears them on
 * unbind, layered on the base widget binding. The constructor runs the base binding first and then
 * looks up each view by id. unbind clears this class's fields before calling the base unbind, and
 * a repeat call throws.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class LaborWidgetFragment_ViewBinding extends BaseWidgetFragment_ViewBinding {
    private LaborWidgetFragment target;

    @UiThread
    public LaborWidgetFragment_ViewBinding(LaborWidgetFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws if the id is absent, or if the view has another class for
        // the typed lookups. The quoted string names the field in that error.
        target.mCompanyTitle = Utils.findRequiredViewAsType(source, R.id.company_title, "field 'mCompanyTitle'", TextView.class);
        target.mCompaniesCount = Utils.findRequiredViewAsType(source, R.id.companies_count, "field 'mCompaniesCount'", TextView.class);
        target.mWorkersCount = Utils.findRequiredViewAsType(source, R.id.workers_count, "field 'mWorkersCount'", TextView.class);
        target.mHoursCount = Utils.findRequiredViewAsType(source, R.id.hours_count, "field 'mHoursCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler_view, "field 'mRecyclerView'", SmoothScrollRecyclerView.class);
        // These two stay plain Views because the fragment only toggles their visibility or sets a
        // click listener on them.
        target.mNoLaborMessage = Utils.findRequiredView(source, R.id.no_labor_message, "field 'mNoLaborMessage'");
        target.mAddLaborButton = Utils.findRequiredView(source, R.id.add_labor_button, "field 'mAddLaborButton'");
    }

    @Override
    public void unbind() {
        LaborWidgetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCompanyTitle = null;
        target.mCompaniesCount = null;
        target.mWorkersCount = null;
        target.mHoursCount = null;
        target.mRecyclerView = null;
        target.mNoLaborMessage = null;
        target.mAddLaborButton = null;

        super.unbind();
    }
}
