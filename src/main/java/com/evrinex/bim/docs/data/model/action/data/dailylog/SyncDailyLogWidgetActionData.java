/*
 * Action data for syncing one kind of widget of a daily log. The widget kind is stored as an int
 * and turned back into a DailyLogWidgetType on demand, so the value stays simple to put in a
 * Parcel and in JSON.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SyncDailyLogWidgetActionData implements ActionData, Parcelable {

  public static SyncDailyLogWidgetActionData create(String containerId,
      String dailyLogId, int widgetType) {
    return new AutoValue_SyncDailyLogWidgetActionData(containerId, dailyLogId, widgetType);
  }

  public static TypeAdapter<SyncDailyLogWidgetActionData> typeAdapter(Gson gson) {
    return new $AutoValue_SyncDailyLogWidgetActionData.GsonTypeAdapter(gson);
  }

  @SerializedName("container_id")
  public abstract String getContainerId();

  public abstract String getDailyLogId();

  /**
   * The raw int is written under the JSON key "widget_type".
   */
  @SerializedName("widget_type")
  public abstract int getWidgetType();

  /**
   * Converts the stored int through DailyLogWidgetType.fromViewType on every call, with nothing
   * cached. An int that fromViewType does not map gives whatever that method returns for it.
   */
  public DailyLogWidgetType getWidgetKind() {
    return DailyLogWidgetType.fromViewType(getWidgetType());
  }

  @Override
  public String toJsonString() {
    // Uses the shared Gson from AppUtils to produce the JSON text.
    return AppUtils.getGson().toJson(this);
  }
}
