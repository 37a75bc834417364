/*
 * Binds the six weather views of a weather widget holder after the base binding has set the shared
 * card views. These are the description, the location, and the high and low temperatures with
 * their unit labels. The adapter later writes rounded temperatures into the value fields and the
 * Fahrenheit or Celsius abbreviation into the unit fields. Unbinding clears them and then runs the
 * base unbind.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class DailyLogWidgetListAdapter$WeatherWidgetViewHolder_ViewBinding
    extends DailyLogWidgetListAdapter$WidgetViewHolder_ViewBinding {
  private DailyLogWidgetListAdapter.WeatherWidgetViewHolder target;

  @UiThread
  public DailyLogWidgetListAdapter$WeatherWidgetViewHolder_ViewBinding(DailyLogWidgetListAdapter
      .WeatherWidgetViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.temperatureHigh = Utils.findRequiredViewAsType(source, R.id.temperature_high, "field 'temperatureHigh'", TextView.class);
    target.temperatureLow = Utils.findRequiredViewAsType(source, R.id.temperature_low, "field 'temperatureLow'", TextView.class);
    target.temperatureHighUnit = Utils.findRequiredViewAsType(source, R.id.temperature_high_unit, "field 'temperatureHighUnit'", TextView.class);
    target.temperatureLowUnit = Utils.findRequiredViewAsType(source, R.id.temperature_low_unit, "field 'temperatureLowUnit'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyLogWidgetListAdapter.WeatherWidgetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw, instead of clearing the fields twice.
    this.target = null;

    target.description = null;
    target.temperatureHigh = null;
    target.temperatureLow = null;
    target.temperatureHighUnit = null;
    target.temperatureLowUnit = null;
    target.location = null;

    // Clears cardView, title and iconSyncStatus, which this class does not hold itself.
    super.unbind();
  }
}
