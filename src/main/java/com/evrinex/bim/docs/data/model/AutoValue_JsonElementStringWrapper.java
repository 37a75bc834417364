/*
 * Makes the wrapper Parcelable: writeToParcel stores an int flag and, when the value is present,
 * the string, and CREATOR reads them back in that same order.
 */
package com.evrinex.bim.docs.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * AutoValue implementation of {@link JsonElementStringWrapper}.
 */
final class AutoValue_JsonElementStringWrapper extends $AutoValue_JsonElementStringWrapper {
  public static final Parcelable.Creator<AutoValue_JsonElementStringWrapper> CREATOR = new Parcelable.Creator<AutoValue_JsonElementStringWrapper>() {
    @Override
    public AutoValue_JsonElementStringWrapper createFromParcel(Parcel source) {
      // Flag 0 means a string follows; any other flag gives null without reading further.
      String value = source.readInt() == 0 ? source.readString() : null;
      return new AutoValue_JsonElementStringWrapper(value);
    }

    @Override
    public AutoValue_JsonElementStringWrapper[] newArray(int size) {
      return new AutoValue_JsonElementStringWrapper[size];
    }
  };

  AutoValue_JsonElementStringWrapper(@Nullable String value) {
    super(value);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getValue() == null) {
      // A null value writes only the flag 1, so the reader must not expect a string after it.
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getValue());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
