/*
 * Top-level body for a labor item update. It wraps one UpdateDailyLogLaborItemData as its data
 * member.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Model for updating labor widget body.
 */
@AutoValue
public abstract class UpdateDailyLogLaborItemRequestBody implements Parcelable {

  public abstract UpdateDailyLogLaborItemData getData();

  public static TypeAdapter<UpdateDailyLogLaborItemRequestBody> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogLaborItemRequestBody.GsonTypeAdapter(gson);
  }

  /**
   * Callers build the data first with UpdateDailyLogLaborItemData.create and pass it in whole.
   */
  public static UpdateDailyLogLaborItemRequestBody create(UpdateDailyLogLaborItemData data) {
    return new AutoValue_UpdateDailyLogLaborItemRequestBody(data);
  }
}
