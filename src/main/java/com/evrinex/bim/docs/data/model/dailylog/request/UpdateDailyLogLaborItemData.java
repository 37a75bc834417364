/*
 * Pairs the id of a labor item with its new attributes, forming the data part of
 * UpdateDailyLogLaborItemRequestBody.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Model for updating labor widget data.
 */
@AutoValue
public abstract class UpdateDailyLogLaborItemData implements Parcelable {

  public abstract String getId();

  public abstract UpdateDailyLogLaborItemAttributes getAttributes();

  /**
   * Gson uses this adapter to write the id and the attributes together as one object.
   */
  public static TypeAdapter<UpdateDailyLogLaborItemData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogLaborItemData.GsonTypeAdapter(gson);
  }

  public static UpdateDailyLogLaborItemData create(String id,
                                                   UpdateDailyLogLaborItemAttributes attributes) {
    return new AutoValue_UpdateDailyLogLaborItemData(id, attributes);
  }
}
