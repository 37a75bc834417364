/*
 * Action data for syncing the daily logs of one container for a given log date. A flag chooses
 * whether widgets are included.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SyncDailyLogsActionData implements ActionData, Parcelable {

  /**
   * includeWidgets is a boxed Boolean, but the Parcel write unboxes it. Callers that will parcel
   * this value must therefore pass true or false, not null.
   */
  public static SyncDailyLogsActionData create(String containerId, String logDate,
      Boolean includeWidgets) {
    return new AutoValue_SyncDailyLogsActionData(containerId, logDate, includeWidgets);
  }

  public static TypeAdapter<SyncDailyLogsActionData> typeAdapter(Gson gson) {
    return new $AutoValue_SyncDailyLogsActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    return AppUtils.getGson().toJson(this);
  }

  /**
   * Written under the JSON key "container_id". logDate has no annotation and keeps its default
   * key.
   */
  @SerializedName("container_id")
  public abstract String getContainerId();

  public abstract String getLogDate();

  /**
   * Maps the flag to the JSON key "include_widgets".
   */
  @SerializedName("include_widgets")
  public abstract Boolean getIncludeWidgets();
}
