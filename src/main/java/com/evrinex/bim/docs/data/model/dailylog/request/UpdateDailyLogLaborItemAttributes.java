/*
 * Attributes for updating one labor entry: comment, company name, total hours, worker count and
 * company id. Every one of them is nullable, and the company name accessor is deprecated.
 */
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
   * Any attribute may be null, so an update can leave each one unset.
   */
  @Nullable
  public abstract String getComment();

  @Nullable
  @Deprecated
  public abstract String getCompanyName();

  /**
   * Boxed Integer rather than int, so a missing value stays null instead of defaulting to 0.
   */
  @Nullable
  public abstract Integer getTotalHours();

  /**
   * Boxed Integer rather than int, so a missing count stays null instead of defaulting to 0.
   */
  @Nullable
  public abstract Integer getWorkersCount();

  @Nullable
  public abstract String getCompanyOxygenId();

  public static TypeAdapter<UpdateDailyLogLaborItemAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogLaborItemAttributes.GsonTypeAdapter(gson);
  }

  /**
   * The deprecated company name is passed as null.
   */
  public static UpdateDailyLogLaborItemAttributes create(String companyOxygenId, Integer workersCount,
                                                         Integer totalHours, String comment) {
    return new AutoValue_UpdateDailyLogLaborItemAttributes(null, companyOxygenId, workersCount, totalHours,
        comment);
  }
}
