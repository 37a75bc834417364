/*
 * Contract for attributes that turn an associated time into a localized label; the temperature
 * attributes implement it.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.util.DateFormatter;

public interface TimeLabeled {

  String formatTime(@NonNull Context context, DateFormatter dateFormatter);

}
