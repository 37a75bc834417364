package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Model for updating labor widget attributes.
 */
@AutoValue
public abstract class UpdateDailyLogLaborItemAttributes implements Parcelable {

  /**
   * Always null when built through create, so a title is never set that way.
   */
  @Nullable
  public abstract String getTitle();

  @Nullable
  @Deprecated
  public abstract String getDescription();

  @Nullable
  public abstract Integer getQuantity();

  @Nullable
  public abstract Integer getRate();

  @Nullable
  public abstract String getNotes();

  public static TypeAdapter<UpdateDailyLogLaborItemAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogLaborItemAttributes.GsonTypeAdapter(gson);
  }

  /**
   * Title is passed as null; the description argument fills the deprecated description field.
   */
  public static UpdateDailyLogLaborItemAttributes create(String description, Integer quantity,
                                                         Integer rate, String notes) {
    return new AutoValue_UpdateDailyLogLaborItemAttributes(null, description, quantity, rate,
        notes);
  }
}
