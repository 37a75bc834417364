package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateDailyLogLaborItemActionData extends BaseDailyLogLaborItemActionData {

  /**
   * The deprecated company name is passed as null; workersCount and totalHours may be null when not set.
   */
  public static UpdateDailyLogLaborItemActionData create(String containerId, String dailyLogId,
      String workerId, String laborTypeId, String companyOxygenId, Integer workersCount, Integer totalHours,
      String comment) {
    // the deprecated company name is left empty
    return new AutoValue_UpdateDailyLogLaborItemActionData(containerId, dailyLogId, workerId,
        laborTypeId, null, companyOxygenId, workersCount, totalHours, comment);
  }

  public static TypeAdapter<UpdateDailyLogLaborItemActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogLaborItemActionData.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract String getComment();

  @Deprecated
  @Nullable
  public abstract String getCompanyName();

  @Nullable
  public abstract String getCompanyOxygenId();

  /**
   * Boxed so that a value that has not been given can stay null rather than zero.
   */
  @Nullable
  public abstract Integer getTotalHours();

  @Nullable
  public abstract Integer getWorkersCount();

  @Override
  public String toJsonString() {
    return AppUtils.getGson().toJson(this);
  }
}
