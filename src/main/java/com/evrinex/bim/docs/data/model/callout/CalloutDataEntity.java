/*
 * Value object holding a required label and an optional note, with Parcel support.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Automatic serialization/deserialization of {@link CalloutEntity#getCalloutsData()}
 */
@AutoValue
public abstract class CalloutDataEntity implements Parcelable {

  public abstract String getLabel();

  @Nullable
  public abstract String getNote();

  /**
   * Parses with the shared Gson instance from AppUtils; Gson returns null when json is null or
   * empty.
   */
  public static CalloutDataEntity fromJson(String json) {
    return AppUtils.getGson().fromJson(json, CalloutDataEntity.class);
  }

  public static TypeAdapter<CalloutDataEntity> typeAdapter(Gson gson) {
    return new $AutoValue_CalloutDataEntity.GsonTypeAdapter(gson);
  }
}
