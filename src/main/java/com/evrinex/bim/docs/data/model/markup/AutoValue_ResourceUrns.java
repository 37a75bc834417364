/*
 * Lets a ResourceUrns pass through an Android Parcel by writing the urn and then the screen
 * capture as strings, and reading them back in that same order.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ResourceUrns extends $AutoValue_ResourceUrns {

  public static final Parcelable.Creator<AutoValue_ResourceUrns> CREATOR = new Parcelable.Creator<AutoValue_ResourceUrns>() {
    @Override
    public AutoValue_ResourceUrns createFromParcel(Parcel in) {
      return new AutoValue_ResourceUrns(
          in.readString(), 
          in.readString()
      );
    }

    @Override
    public AutoValue_ResourceUrns[] newArray(int size) {
      return new AutoValue_ResourceUrns[size];
    }
  };

  AutoValue_ResourceUrns(
      String urn,
      String screenCapture) {
    super(urn, screenCapture);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match the two readString calls in createFromParcel, or the values come back
    // swapped.
    dest.writeString(getUrn());
    dest.writeString(getScreenCapture());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
