/*
 * Makes LbsChildMetadata Parcelable by writing an int presence flag before the label, so that a
 * null label survives the round trip.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_LbsChildMetadata extends $AutoValue_LbsChildMetadata {
  public static final Parcelable.Creator<AutoValue_LbsChildMetadata> CREATOR =
      new Parcelable.Creator<AutoValue_LbsChildMetadata>() {
        @Override
        public AutoValue_LbsChildMetadata createFromParcel(Parcel in) {
          String p;
          // A flag of 0 means a string follows, and any other value means the label was null. This
          // mirrors writeToParcel, which writes 1 for null, or 0 followed by the label.
          if (in.readInt() == 0) {
            p = in.readString();
          } else {
            p = null;
          }

          return new AutoValue_LbsChildMetadata(p);
        }

        @Override
        public AutoValue_LbsChildMetadata[] newArray(int size) {
          return new AutoValue_LbsChildMetadata[size];
        }
      };

  AutoValue_LbsChildMetadata(@Nullable String label) {
    super(label);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getLabel() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getLabel());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
