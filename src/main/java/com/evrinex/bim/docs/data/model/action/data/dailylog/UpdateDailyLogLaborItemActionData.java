package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateDailyLogLaborItemActionData extends BaseDailyLogLaborItemActionData {

  /**
   * The deprecated note is passed as null; hours and minutes may be null when not set.
   */
  public static UpdateDailyLogLaborItemActionData create(String containerId, String dailyLogId,
      String workerId, String laborTypeId, String location, Integer hours, Integer minutes,
      String startTime) {
    // the deprecated note is left empty
    return new AutoValue_UpdateDailyLogLaborItemActionData(containerId, dailyLogId, workerId,
        laborTypeId, null, location, hours, minutes, startTime);
  }

  public static TypeAdapter<UpdateDailyLogLaborItemActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogLaborItemActionData.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract String getStartTime();

  @Deprecated
  @Nullable
  public abstract String getNote();

  @Nullable
  public abstract String getLocation();

  /**
   * Boxed so that a time that has not been given can stay null rather than zero.
   */
  @Nullable
  public abstract Integer getHours();

  @Nullable
  public abstract Integer getMinutes();

  @Override
  public String toJsonString() {
    return AppUtils.getGson().toJson(this);
  }
}
