/*
 * Carries a note widget entity through a Parcel. It holds four strings (id, container id, daily
 * log id and sync status), a nullable Integer sync counter and the NoteWidgetAttributes object.
 * createFromParcel reads these fields in the order writeToParcel writes them, so both must change
 * together.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NoteWidgetEntity extends $AutoValue_NoteWidgetEntity {

  public static final Parcelable.Creator<AutoValue_NoteWidgetEntity> CREATOR = new Parcelable.Creator<AutoValue_NoteWidgetEntity>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_NoteWidgetEntity createFromParcel(Parcel in) {
      return new AutoValue_NoteWidgetEntity(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(AutoValue_NoteWidgetEntity.class.getClassLoader()),
          (NoteWidgetAttributes) in.readValue(AutoValue_NoteWidgetEntity.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_NoteWidgetEntity[] newArray(int size) {
      return new AutoValue_NoteWidgetEntity[size];
    }
  };

  AutoValue_NoteWidgetEntity(String id, String containerId, String dailyLogId, String syncStatus, Integer syncCounter, NoteWidgetAttributes attributes) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeString(getContainerId());
    dest.writeString(getDailyLogId());
    // The fourth string is the sync status value, read back as the constructor's syncStatus
    // argument.
    dest.writeString(getSyncStatusValue());
    dest.writeValue(getSyncCounter());
    dest.writeValue(getAttributes());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
