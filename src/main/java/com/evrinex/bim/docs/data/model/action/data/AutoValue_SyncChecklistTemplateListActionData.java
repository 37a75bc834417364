/*
 * Parcels a checklist template list action value that carries only a container id, and restores it
 * through CREATOR from the same single string.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncChecklistTemplateListActionData
    extends $AutoValue_SyncChecklistTemplateListActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistTemplateListActionData> CREATOR =
      new Parcelable.Creator<AutoValue_SyncChecklistTemplateListActionData>() {
        @Override
        public AutoValue_SyncChecklistTemplateListActionData createFromParcel(Parcel in) {
          // Reads back exactly one string to match the single writeString in writeToParcel, so
          // adding a field means adding a matching read and write in the same position.
          return new AutoValue_SyncChecklistTemplateListActionData(in.readString());
        }

        @Override
        public AutoValue_SyncChecklistTemplateListActionData[] newArray(int size) {
          return new AutoValue_SyncChecklistTemplateListActionData[size];
        }
      };

  AutoValue_SyncChecklistTemplateListActionData(String containerId) {
    super(containerId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
