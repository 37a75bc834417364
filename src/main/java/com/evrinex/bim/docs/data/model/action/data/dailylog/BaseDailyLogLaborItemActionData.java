/*
 * Shared shape for the labor item actions. It declares the container, daily log, worker and labor
 * type ids that each subclass must supply, and it makes every such action both ActionData and
 * Parcelable.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.annotations.SerializedName;

public abstract class BaseDailyLogLaborItemActionData implements ActionData, Parcelable {

  /**
   * Sets the JSON key for the container id to "container_id". The other getters carry no
   * annotation.
   */
  @SerializedName("container_id")
  public abstract String getContainerId();

  public abstract String getDailyLogId();

  public abstract String getWorkerId();

  public abstract String getLaborTypeId();
}
