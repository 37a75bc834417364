/*
 * Lets the checklist-sync action record pass through an Android Parcel. writeToParcel writes the
 * container id, the checklist id and the boolean encoded as an int. The CREATOR reads them in the
 * same order to rebuild the object.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncChecklistActionData extends $AutoValue_SyncChecklistActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistActionData> CREATOR
      = new Parcelable.Creator<AutoValue_SyncChecklistActionData>() {
    @Override
    public AutoValue_SyncChecklistActionData createFromParcel(Parcel in) {
      // The boolean comes back true only when the stored int is exactly 1; for example 0 or any
      // other value yields false.
      return new AutoValue_SyncChecklistActionData(
          in.readString(), 
          in.readString(), 
          in.readInt() == 1);
    }

    @Override
    public AutoValue_SyncChecklistActionData[] newArray(int size) {
      return new AutoValue_SyncChecklistActionData[size];
    }
  };

  AutoValue_SyncChecklistActionData(
      String containerId, 
      String checklistId, 
      boolean ignoreSectionsItems) {
    super(containerId, checklistId, ignoreSectionsItems);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(checklistId());
    // Parcel has no boolean writer here, so the flag is stored as 1 for true and 0 for false.
    dest.writeInt(ignoreSectionsItems() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
