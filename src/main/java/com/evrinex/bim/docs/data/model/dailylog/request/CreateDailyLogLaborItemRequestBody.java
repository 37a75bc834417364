/*
 * Immutable request body that wraps one LaborWidgetItemEntity. Gson turns it into JSON through the
 * type adapter, and components can pass it along as a Parcelable.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * This class is used for daily log Labor item createion.
 */
@AutoValue
public abstract class CreateDailyLogLaborItemRequestBody implements Parcelable {

  public abstract LaborWidgetItemEntity getEntity();

  /**
   * This adapter must be registered with Gson for the abstract type, since Gson cannot instantiate
   * an abstract class itself.
   */
  public static TypeAdapter<CreateDailyLogLaborItemRequestBody> typeAdapter(Gson gson) {
    return new $AutoValue_CreateDailyLogLaborItemRequestBody.GsonTypeAdapter(gson);
  }

  /**
   * Only public way to build an instance; the entity is stored as given.
   */
  public static CreateDailyLogLaborItemRequestBody create(LaborWidgetItemEntity entity) {
    return new AutoValue_CreateDailyLogLaborItemRequestBody(entity);
  }
}
