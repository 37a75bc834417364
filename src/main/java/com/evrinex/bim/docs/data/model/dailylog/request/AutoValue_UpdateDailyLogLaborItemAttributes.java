/*
 * Parcels the company fields, workers count, total hours and comment of a labor item update, and
 * rebuilds them in that order. The Strings go through writeString and readString, and the two
 * counts through writeValue and readValue, so a missing count comes back as null instead of 0.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;


import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogLaborItemAttributes extends $AutoValue_UpdateDailyLogLaborItemAttributes {

  public static final Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemAttributes> CREATOR = new Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_UpdateDailyLogLaborItemAttributes createFromParcel(Parcel in) {
      // The reads must follow the write order: String, String, Integer, Integer, String. The casts
      // rely on that order.
      return new AutoValue_UpdateDailyLogLaborItemAttributes(
          in.readString(),
          in.readString(),
          (Integer) in.readValue(AutoValue_UpdateDailyLogLaborItemAttributes.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_UpdateDailyLogLaborItemAttributes.class.getClassLoader()),
          in.readString()
      );
    }

    @Override
    public AutoValue_UpdateDailyLogLaborItemAttributes[] newArray(int size) {
      return new AutoValue_UpdateDailyLogLaborItemAttributes[size];
    }
  };

  AutoValue_UpdateDailyLogLaborItemAttributes(String companyName, String companyOxygenId, Integer workersCount, Integer totalHours, String comment) {
    super(companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getCompanyName());
    dest.writeString(getCompanyOxygenId());
    // writeValue keeps the Integer boxed, so a null workers count or total is allowed.
    dest.writeValue(getWorkersCount());
    dest.writeValue(getTotalHours());
    dest.writeString(getComment());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
