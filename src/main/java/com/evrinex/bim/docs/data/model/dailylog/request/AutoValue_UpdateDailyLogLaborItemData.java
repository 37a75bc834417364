/*
 * Parcelable form of UpdateDailyLogLaborItemData. It pairs the labor item id with its attribute
 * object in one Parcel.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogLaborItemData extends $AutoValue_UpdateDailyLogLaborItemData {

  public static final Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemData> CREATOR =
      new Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemData>() {
        @Override
        public AutoValue_UpdateDailyLogLaborItemData createFromParcel(Parcel in) {
          // Reads the id string first and then the nested attributes, the same order writeToParcel
          // uses; swapping either side would misread the Parcel.
          return new AutoValue_UpdateDailyLogLaborItemData(
              in.readString(),
              (UpdateDailyLogLaborItemAttributes)
                  in.readParcelable(UpdateDailyLogLaborItemData.class.getClassLoader()));
        }

        @Override
        public AutoValue_UpdateDailyLogLaborItemData[] newArray(int size) {
          return new AutoValue_UpdateDailyLogLaborItemData[size];
        }
      };

  AutoValue_UpdateDailyLogLaborItemData(
      String id, UpdateDailyLogLaborItemAttributes attributes) {
    super(id, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The id goes first as a plain string, and a null id comes back as null. The attributes follow
    // and parcel themselves.
    dest.writeString(getId());
    dest.writeParcelable(getAttributes(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
