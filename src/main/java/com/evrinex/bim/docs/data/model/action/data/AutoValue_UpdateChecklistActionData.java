/*
 * Parcels a checklist update action value made of a container id and an id, and CREATOR restores
 * both in the order writeToParcel writes them.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateChecklistActionData extends $AutoValue_UpdateChecklistActionData {

  public static final Parcelable.Creator<AutoValue_UpdateChecklistActionData> CREATOR =
      new Parcelable.Creator<AutoValue_UpdateChecklistActionData>() {
        @Override
        public AutoValue_UpdateChecklistActionData createFromParcel(Parcel in) {
          // The first string is the container id and the second is the id from getId(), so
          // reordering either side here or in writeToParcel swaps the two.
          return new AutoValue_UpdateChecklistActionData(in.readString(), in.readString());
        }

        @Override
        public AutoValue_UpdateChecklistActionData[] newArray(int size) {
          return new AutoValue_UpdateChecklistActionData[size];
        }
      };

  AutoValue_UpdateChecklistActionData(String containerId, String id) {
    super(containerId, id);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getContainerId());
    dest.writeString(getId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
