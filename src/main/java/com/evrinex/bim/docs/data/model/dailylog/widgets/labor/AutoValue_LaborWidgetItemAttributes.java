package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LaborWidgetItemAttributes extends $AutoValue_LaborWidgetItemAttributes {

  public static final Parcelable.Creator<AutoValue_LaborWidgetItemAttributes> CREATOR = new Parcelable.Creator<AutoValue_LaborWidgetItemAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_LaborWidgetItemAttributes createFromParcel(Parcel in) {
      // The sort order is unboxed by the (int) cast because the constructor takes a primitive, so
      // a null in the first slot throws. Hours and worker count stay nullable Integers.
      return new AutoValue_LaborWidgetItemAttributes(
          (int) in.readValue(AutoValue_LaborWidgetItemAttributes.class.getClassLoader()),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(AutoValue_LaborWidgetItemAttributes.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_LaborWidgetItemAttributes.class.getClassLoader()),
          in.readString()
      );
    }

    @Override
    public AutoValue_LaborWidgetItemAttributes[] newArray(int size) {
      return new AutoValue_LaborWidgetItemAttributes[size];
    }
  };

  AutoValue_LaborWidgetItemAttributes(int sortOrder, String companyName, String trade, Integer hours, Integer workerCount, String companyId) {
    super(sortOrder, companyName, trade, hours, workerCount, companyId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getSortOrder());
    dest.writeString(getCompanyName());
    dest.writeString(getTrade());
    dest.writeValue(getHours());
    dest.writeValue(getWorkerCount());
    dest.writeString(getCompanyId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
