/*
 * Makes LbsChildren Parcelable by writing its metadata list with Parcel.writeList and reading it
 * back with readArrayList.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_LbsChildren extends $AutoValue_LbsChildren {
  public static final Parcelable.Creator<AutoValue_LbsChildren> CREATOR =
      new Parcelable.Creator<AutoValue_LbsChildren>() {
        @Override
        public AutoValue_LbsChildren createFromParcel(Parcel in) {
          List<LbsChildMetadata> p;
          // The loader from LbsChildren resolves the Parcelable element classes stored in the
          // list. The elements are read back unchecked and treated as LbsChildMetadata.
          ClassLoader loader = LbsChildren.class.getClassLoader();
          p = in.readArrayList(loader);
          return new AutoValue_LbsChildren(p);
        }

        @Override
        public AutoValue_LbsChildren[] newArray(int size) {
          return new AutoValue_LbsChildren[size];
        }
      };

  AutoValue_LbsChildren(List<LbsChildMetadata> items) {
    super(items);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(getItems());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
