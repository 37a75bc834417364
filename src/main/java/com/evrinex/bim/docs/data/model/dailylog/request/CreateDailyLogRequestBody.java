/*
 * Immutable request body for creating a daily log. It holds one DailyLogEntity that Gson turns
 * into JSON and Android can parcel.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Request body when creating the daily log.
 */
@AutoValue
public abstract class CreateDailyLogRequestBody implements Parcelable {

  public abstract DailyLogEntity getEntity();

  /**
   * This adapter lets Gson read and write the abstract type; it must be registered before
   * serializing.
   */
  public static TypeAdapter<CreateDailyLogRequestBody> typeAdapter(Gson gson) {
    return new $AutoValue_CreateDailyLogRequestBody.GsonTypeAdapter(gson);
  }

  public static CreateDailyLogRequestBody create(DailyLogEntity entity) {
    return new AutoValue_CreateDailyLogRequestBody(entity);
  }
}
