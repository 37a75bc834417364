/*
 * Parcels a labor widget item: its sort index, company fields, workers count, total hours and
 * comment. CREATOR reads them back in the same order. The index and the two counts use writeValue
 * and readValue; the strings use writeString and readString.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LaborWidgetItemAttributes extends $AutoValue_LaborWidgetItemAttributes {

  public static final Parcelable.Creator<AutoValue_LaborWidgetItemAttributes> CREATOR = new Parcelable.Creator<AutoValue_LaborWidgetItemAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_LaborWidgetItemAttributes createFromParcel(Parcel in) {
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

  /**
   * The index parameter is the value writeToParcel reads through getSortOrder, so the sort order
   * travels in the first slot.
   */
  AutoValue_LaborWidgetItemAttributes(int index, String companyName, String companyOxygenId, Integer workersCount, Integer totalHours, String comment) {
    super(index, companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getSortOrder());
    dest.writeString(getCompanyName());
    dest.writeString(getCompanyOxygenId());
    // The counts stay boxed through writeValue, so null counts round-trip.
    dest.writeValue(getWorkersCount());
    dest.writeValue(getTotalHours());
    dest.writeString(getComment());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
