/*
 * Moves a daily log's id, container id, attributes, relationships, sync status and sync counter
 * through a Parcel. The two ids and the status are plain strings. The attributes, relationships
 * and counter go through writeValue and readValue, so nested objects and a null counter survive.
 * CREATOR reads all six in exactly the written order.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;

final class AutoValue_DailyLogEntity extends $AutoValue_DailyLogEntity {

  public static final Parcelable.Creator<AutoValue_DailyLogEntity> CREATOR = new Parcelable.Creator<AutoValue_DailyLogEntity>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_DailyLogEntity createFromParcel(Parcel in) {
      return new AutoValue_DailyLogEntity(
          in.readString(),
          in.readString(),
          (DailyLogAttributes) in.readValue(AutoValue_DailyLogEntity.class.getClassLoader()),
          (CreateDailyLogRelationships) in.readValue(AutoValue_DailyLogEntity.class.getClassLoader()),
          in.readString(),
          (Integer) in.readValue(AutoValue_DailyLogEntity.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_DailyLogEntity[] newArray(int size) {
      return new AutoValue_DailyLogEntity[size];
    }
  };

  AutoValue_DailyLogEntity(String id, String containerId, DailyLogAttributes attrs, CreateDailyLogRelationships relationships, String syncStatus, Integer syncCounter) {
    super(id, containerId, attrs, relationships, syncStatus, syncCounter);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    // getExtraContainerId fills the second position, which the constructor takes as containerId.
    dest.writeString(getExtraContainerId());
    dest.writeValue(getAttributes());
    dest.writeValue(getRelationships());
    dest.writeString(getSyncStatus());
    dest.writeValue(getSyncCounter());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
