/*
 * Makes LaborWidgetAttributes a Parcelable. The index is written as an int, followed by a flag int
 * and, when present, the title string. CREATOR reads these back in the same order.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_LaborWidgetAttributes
    extends $AutoValue_LaborWidgetAttributes {

  public static final Parcelable.Creator<AutoValue_LaborWidgetAttributes> CREATOR =
      new Parcelable.Creator<AutoValue_LaborWidgetAttributes>() {
        @Override
        public AutoValue_LaborWidgetAttributes createFromParcel(Parcel in) {
          // Java evaluates arguments from left to right, so the index is read before the flag,
          // which matches the write order.
          return new AutoValue_LaborWidgetAttributes(
              in.readInt(),
              in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_LaborWidgetAttributes[] newArray(int size) {
          return new AutoValue_LaborWidgetAttributes[size];
        }
      };

  /**
   * title may be null, and writeToParcel handles that with the flag.
   */
  AutoValue_LaborWidgetAttributes(
      int index,
      @Nullable String title) {
    super(index, title);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getIndex());
    // A leading 1 marks a missing title, 0 is followed by the title itself.
    if (getTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTitle());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
