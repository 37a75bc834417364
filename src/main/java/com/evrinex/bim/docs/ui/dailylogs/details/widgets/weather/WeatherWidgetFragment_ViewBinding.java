/*
 * Binds the fragment's views with ButterKnife: the constructor lets the base binding run first,
 * then finds each id in the inflated view and stores it in the matching fragment field.
 * findRequiredView fails with an error naming the field when an id is absent, and
 * findRequiredViewAsType also fails when the view has the wrong type. unbind nulls every field it
 * set, then lets the base class clear its own bindings.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class WeatherWidgetFragment_ViewBinding extends BaseWidgetFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as cleared.
   */
  private WeatherWidgetFragment target;

  @UiThread
  public WeatherWidgetFragment_ViewBinding(WeatherWidgetFragment target, View source) {
    // The base binding runs first, so the shared widget views are set before the fields of this
    // class.
    super(target, source);

    this.target = target;

    // Only an EditText type check is made here, although showWeatherData later casts these fields
    // to WeatherEditText.
    target.mDescriptionEdit = Utils.findRequiredViewAsType(source, R.id.description_edit, "field 'mDescriptionEdit'", EditText.class);
    target.mProviderContainer = Utils.findRequiredView(source, R.id.provider_container, "field 'mProviderContainer'");
    target.mProvider = Utils.findRequiredViewAsType(source, R.id.provider, "field 'mProvider'", TextView.class);
    target.mGetProviderButton = Utils.findRequiredView(source, R.id.get_provider_button, "field 'mGetProviderButton'");
    target.mHighestTemperatureEdit = Utils.findRequiredViewAsType(source, R.id.highest_temperature_edit, "field 'mHighestTemperatureEdit'", EditText.class);
    target.mHighestTemperatureTime = Utils.findRequiredViewAsType(source, R.id.highest_temperature_time, "field 'mHighestTemperatureTime'", TextView.class);
    target.mLowestTemperatureEdit = Utils.findRequiredViewAsType(source, R.id.lowest_temperature_edit, "field 'mLowestTemperatureEdit'", EditText.class);
    target.mLowestTemperatureTime = Utils.findRequiredViewAsType(source, R.id.lowest_temperature_time, "field 'mLowestTemperatureTime'", TextView.class);
    target.mWindEdit = Utils.findRequiredViewAsType(source, R.id.wind_edit, "field 'mWindEdit'", EditText.class);
    target.mPrecipitationEdit = Utils.findRequiredViewAsType(source, R.id.precipitation_edit, "field 'mPrecipitationEdit'", EditText.class);
    target.mVisibilityEdit = Utils.findRequiredViewAsType(source, R.id.visibility_edit, "field 'mVisibilityEdit'", EditText.class);
    target.mHumidityEdit = Utils.findRequiredViewAsType(source, R.id.humidity_edit, "field 'mHumidityEdit'", EditText.class);
    // Bound as a TextView, to match the plain location label that the fragment treats as
    // read-only.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mNoteEdit = Utils.findRequiredViewAsType(source, R.id.note_edit, "field 'mNoteEdit'", EditText.class);
    // The containers are bound as plain Views with no type check.
    target.mHighRL = Utils.findRequiredView(source, R.id.high_rl, "field 'mHighRL'");
    target.mLowRL = Utils.findRequiredView(source, R.id.low_rl, "field 'mLowRL'");
    target.mWindRL = Utils.findRequiredView(source, R.id.wind_rl, "field 'mWindRL'");
    target.mPrecipitationRL = Utils.findRequiredView(source, R.id.precipitation_rl, "field 'mPrecipitationRL'");
    target.mVisibilityRL = Utils.findRequiredView(source, R.id.visibility_rl, "field 'mVisibilityRL'");
    target.mHumidityRL = Utils.findRequiredView(source, R.id.humidity_rl, "field 'mHumidityRL'");
  }

  @Override
  public void unbind() {
    WeatherWidgetFragment target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding is already marked as
    // cleared when they are reset.
    this.target = null;

    target.mDescriptionEdit = null;
    target.mProviderContainer = null;
    target.mProvider = null;
    target.mGetProviderButton = null;
    target.mHighestTemperatureEdit = null;
    target.mHighestTemperatureTime = null;
    target.mLowestTemperatureEdit = null;
    target.mLowestTemperatureTime = null;
    target.mWindEdit = null;
    target.mPrecipitationEdit = null;
    target.mVisibilityEdit = null;
    target.mHumidityEdit = null;
    target.mLocation = null;
    target.mNoteEdit = null;
    target.mHighRL = null;
    target.mLowRL = null;
    target.mWindRL = null;
    target.mPrecipitationRL = null;
    target.mVisibilityRL = null;
    target.mHumidityRL = null;

    // The base class clears its own bindings only after this class's fields are nulled.
    super.unbind();
  }
}
