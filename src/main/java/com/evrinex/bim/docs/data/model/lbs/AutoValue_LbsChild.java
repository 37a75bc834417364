/*
 * Makes LbsChild Parcelable so it can cross Android Parcels. Its only field, the metadata, is
 * written as a nested Parcelable and read back with LbsChild's class loader.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LbsChild extends $AutoValue_LbsChild {
  public static final Parcelable.Creator<AutoValue_LbsChild> CREATOR =
      new Parcelable.Creator<AutoValue_LbsChild>() {
        @Override
        public AutoValue_LbsChild createFromParcel(Parcel in) {
          // The loader lets the Parcel create the concrete metadata class recorded in the stream;
          // write and read handle the same single value.
          ClassLoader loader = LbsChild.class.getClassLoader();

          return new AutoValue_LbsChild(in.<LbsChildMetadata>readParcelable(loader));
        }

        @Override
        public AutoValue_LbsChild[] newArray(int size) {
          return new AutoValue_LbsChild[size];
        }
      };

  AutoValue_LbsChild(LbsChildMetadata data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getMetadata(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
