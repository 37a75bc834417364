/*
 * Makes LaborRelationship a Parcelable. writeToParcel puts the DataTypeId in as a nested
 * Parcelable, and CREATOR reads it back in the same position to rebuild the value. Both sides must
 * keep the same single-field layout.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;

final class AutoValue_LaborRelationship
    extends $AutoValue_LaborRelationship {

  public static final Parcelable.Creator<AutoValue_LaborRelationship> CREATOR =
      new Parcelable.Creator<AutoValue_LaborRelationship>() {
        @Override
        public AutoValue_LaborRelationship createFromParcel(Parcel in) {
          // The class loader of LaborRelationship is passed so that readParcelable can find the
          // DataTypeId class. A null read here would be rejected by the superclass constructor.
          return new AutoValue_LaborRelationship(
              (DataTypeId) in.readParcelable(
                  com.evrinex.bim.docs.data.model.dailylog.widgets.labor
                      .LaborRelationship.class.getClassLoader()));
        }

        @Override
        public AutoValue_LaborRelationship[] newArray(int size) {
          return new AutoValue_LaborRelationship[size];
        }
      };

  AutoValue_LaborRelationship(
      DataTypeId data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // flags is passed on so the nested parcelable gets the same write options.
    dest.writeParcelable(getDataTypeId(), flags);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel content has no file descriptors.
    return 0;
  }
}
