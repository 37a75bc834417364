package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateDailyLogLaborItemActionData extends BaseDailyLogLaborItemActionData {

  /**
   * The company name argument is passed as null because it is deprecated; only the company oxygen id is kept.
   */
  public static CreateDailyLogLaborItemActionData create(String containerId, String dailyLogId,
      String workerId, String laborTypeId, String companyOxygenId) {
    // the deprecated company name is left empty
    return new AutoValue_CreateDailyLogLaborItemActionData(containerId, dailyLogId, workerId,
        laborTypeId, null, companyOxygenId);
  }

  public static TypeAdapter<CreateDailyLogLaborItemActionData> typeAdapter(Gson gson) {
    return new $AutoValue_CreateDailyLogLaborItemActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    return AppUtils.getGson().toJson(this);
  }

  /**
   * Always null when built through create.
   */
  @Deprecated
  @Nullable
  public abstract String getCompanyName();

  @Nullable
  public abstract String getCompanyOxygenId();
}
