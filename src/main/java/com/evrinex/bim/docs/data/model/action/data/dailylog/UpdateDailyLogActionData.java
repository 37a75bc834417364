/*
 * Action data for changing the note of a daily log. It carries the container and log ids plus the
 * new note, and is serialized with Gson and parcelled by the generated subclass.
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
public abstract class UpdateDailyLogActionData implements ActionData, Parcelable {

  public static UpdateDailyLogActionData create(String containerId,
      String dailyLogId, String note) {
    return new AutoValue_UpdateDailyLogActionData(containerId, dailyLogId, note);
  }

  public static TypeAdapter<UpdateDailyLogActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogActionData.GsonTypeAdapter(gson);
  }

  @SerializedName("container_id")
  public abstract String getContainerId();

  /**
   * Unlike the other daily log actions shown, the log id here has the explicit key "daily_log_id".
   * JSON for this class and theirs therefore differs for the same field.
   */
  @SerializedName("daily_log_id")
  public abstract String getDailyLogId();

  /**
   * The note has no annotation, so its key comes from the Gson adapter's default naming.
   */
  public abstract String getNote();

  @Override
  public String toJsonString() {
    // Serializes with the shared Gson from AppUtils.
    return AppUtils.getGson().toJson(this);
  }
}
