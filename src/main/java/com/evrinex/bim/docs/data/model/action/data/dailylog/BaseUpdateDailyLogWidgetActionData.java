/*
 * Shared shape for actions that change one widget of a daily log. It declares the container, log
 * and widget ids, and subclasses add the payload.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.annotations.SerializedName;

public abstract class BaseUpdateDailyLogWidgetActionData implements ActionData, Parcelable {

  /**
   * Maps the container id to the JSON key "container_id", as in the generated weather adapter.
   */
  @SerializedName("container_id")
  public abstract String getContainerId();

  public abstract String getDailyLogId();

  public abstract String getWidgetId();
}
