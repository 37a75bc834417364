/*
 * Makes DataTypeIdContainer Parcelable by writing its single DataTypeId as a nested Parcelable and
 * reading it back through CREATOR.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataTypeIdContainer extends $AutoValue_DataTypeIdContainer {

  AutoValue_DataTypeIdContainer(
      DataTypeId data) {
    super(data);
  }

  public static final Parcelable.Creator<AutoValue_DataTypeIdContainer> CREATOR
      = new Parcelable.Creator<AutoValue_DataTypeIdContainer>() {
    @Override
    public AutoValue_DataTypeIdContainer createFromParcel(Parcel in) {
      // readParcelable needs a class loader that can see the nested class, so the package's own
      // loader is passed. The cast relies on the stored object being a DataTypeId.
      return new AutoValue_DataTypeIdContainer(
          (DataTypeId) in.readParcelable(DataTypeIdContainer.class.getClassLoader())
      );
    }
    @Override
    public AutoValue_DataTypeIdContainer[] newArray(int size) {
      return new AutoValue_DataTypeIdContainer[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getData(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
