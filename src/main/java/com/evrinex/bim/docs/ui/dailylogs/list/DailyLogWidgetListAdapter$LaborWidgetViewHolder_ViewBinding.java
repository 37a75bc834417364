/*
 * Fills the view fields of a labor widget holder from its inflated item view and clears them again
 * on unbind. The constructor runs when the holder calls ButterKnife.bind. It first lets the base
 * class bind the card, title and sync icon, then looks up the labor-specific views. Unbinding
 * nulls these fields before delegating to the base, and can happen only once.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class DailyLogWidgetListAdapter$LaborWidgetViewHolder_ViewBinding
    extends DailyLogWidgetListAdapter$WidgetViewHolder_ViewBinding {
  private DailyLogWidgetListAdapter.LaborWidgetViewHolder target;

  @UiThread
  public DailyLogWidgetListAdapter$LaborWidgetViewHolder_ViewBinding(DailyLogWidgetListAdapter
      .LaborWidgetViewHolder target, View source) {
    // Binds cardView, title and iconSyncStatus, which the adapter sets on every widget holder
    // whatever its type.
    super(target, source);

    this.target = target;

    target.companyTitle = Utils.findRequiredViewAsType(source, R.id.company_title, "field 'companyTitle'", TextView.class);
    target.companiesCount = Utils.findRequiredViewAsType(source, R.id.companies_count, "field 'companiesCount'", TextView.class);
    target.workersCount = Utils.findRequiredViewAsType(source, R.id.workers_count, "field 'workersCount'", TextView.class);
    target.hoursCount = Utils.findRequiredViewAsType(source, R.id.hours_count, "field 'hoursCount'", TextView.class);
    target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.items_container, "field 'itemsContainer'", LinearLayout.class);
    // Held as a plain View because the adapter only toggles its visibility, showing it when the
    // widget has no labor items.
    target.noLaborMessage = Utils.findRequiredView(source, R.id.no_labor_message, "field 'noLaborMessage'");
  }

  @Override
  public void unbind() {
    DailyLogWidgetListAdapter.LaborWidgetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyTitle = null;
    target.companiesCount = null;
    target.workersCount = null;
    target.hoursCount = null;
    target.itemsContainer = null;
    target.noLaborMessage = null;

    super.unbind();
  }
}
