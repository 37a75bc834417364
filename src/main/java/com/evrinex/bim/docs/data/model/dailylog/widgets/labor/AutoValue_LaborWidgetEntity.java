/*
 * Carries a labor widget entity through a Parcel. It holds four strings (id, container id, daily
 * log id and sync status value), a nullable Integer sync counter and the attributes object.
 * writeToParcel and createFromParcel go through these fields in the same order, and that order
 * must be kept when fields change.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LaborWidgetEntity extends $AutoValue_LaborWidgetEntity {

  public static final Parcelable.Creator<AutoValue_LaborWidgetEntity> CREATOR = new Parcelable.Creator<AutoValue_LaborWidgetEntity>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_LaborWidgetEntity createFromParcel(Parcel in) {
      return new AutoValue_LaborWidgetEntity(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(AutoValue_LaborWidgetEntity.class.getClassLoader()),
          (LaborWidgetAttributes) in.readValue(AutoValue_LaborWidgetEntity.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_LaborWidgetEntity[] newArray(int size) {
      return new AutoValue_LaborWidgetEntity[size];
    }
  };

  AutoValue_LaborWidgetEntity(String id, String containerId, String dailyLogId, String syncStatusValue, Integer syncCounter, LaborWidgetAttributes attributes) {
    super(id, containerId, dailyLogId, syncStatusValue, syncCounter, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeString(getContainerId());
    dest.writeString(getDailyLogId());
    dest.writeString(getSyncStatusValue());
    // writeValue tags the Integer so a null counter survives. The attributes also go through
    // writeValue and come back through readValue with this class's loader, cast to
    // LaborWidgetAttributes.
    dest.writeValue(getSyncCounter());
    dest.writeValue(getAttributes());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
