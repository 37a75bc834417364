package com.evrinex.bim.docs.data.model.dailylog.request;


import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogLaborItemAttributes extends $AutoValue_UpdateDailyLogLaborItemAttributes {

  public static final Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemAttributes> CREATOR = new Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_UpdateDailyLogLaborItemAttributes createFromParcel(Parcel in) {
      // The order must match writeToParcel: description, notes, rate, quantity, title. Rate and
      // quantity go through readValue, so a null stays null rather than 0.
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

  AutoValue_UpdateDailyLogLaborItemAttributes(String description, String notes, Integer rate, Integer quantity, String title) {
    super(description, notes, rate, quantity, title);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getDescription());
    dest.writeString(getNotes());
    dest.writeValue(getRate());
    dest.writeValue(getQuantity());
    dest.writeString(getTitle());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
