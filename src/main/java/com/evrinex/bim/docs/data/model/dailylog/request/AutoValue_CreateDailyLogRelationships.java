/*
 * Concrete relationships value that is also Parcelable: its one DataTypeIdContainer is written
 * with writeParcelable and read back in CREATOR, so the write side and the read side must stay in
 * step.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;

final class AutoValue_CreateDailyLogRelationships extends $AutoValue_CreateDailyLogRelationships {
  public static final Parcelable.Creator<AutoValue_CreateDailyLogRelationships> CREATOR = new Parcelable.Creator<AutoValue_CreateDailyLogRelationships>() {
    @Override public AutoValue_CreateDailyLogRelationships createFromParcel(Parcel in) {
      return new AutoValue_CreateDailyLogRelationships(
          (DataTypeIdContainer) in.readParcelable(CreateDailyLogRelationships.class.getClassLoader()));
    }

    @Override public AutoValue_CreateDailyLogRelationships[] newArray(int size) {
      // Returns an array of nulls of the given size, which Parcel uses when it unmarshals arrays
      // of this type.
      return new AutoValue_CreateDailyLogRelationships[size];
    }
  };

  AutoValue_CreateDailyLogRelationships(
      DataTypeIdContainer container) {
    super(container);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getContainer(), flags);
  }

  @Override public int describeContents() {
    return 0;
  }
}
