/*
 * Makes DataTypeId Parcelable on Android. writeToParcel stores type and then id as two strings,
 * and CREATOR reads them back in the same order into a new instance.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataTypeId extends $AutoValue_DataTypeId {

  AutoValue_DataTypeId(
      String type,
      String id) {
    super(type, id);
  }

  public static final Parcelable.Creator<AutoValue_DataTypeId> CREATOR
      = new Parcelable.Creator<AutoValue_DataTypeId>() {
    @Override
    public AutoValue_DataTypeId createFromParcel(Parcel in) {
      return new AutoValue_DataTypeId(
          in.readString(),
          in.readString()
      );
    }
    @Override
    public AutoValue_DataTypeId[] newArray(int size) {
      return new AutoValue_DataTypeId[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order matters here: createFromParcel passes the first string read as type and the second as
    // id.
    dest.writeString(getType());
    dest.writeString(getId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
