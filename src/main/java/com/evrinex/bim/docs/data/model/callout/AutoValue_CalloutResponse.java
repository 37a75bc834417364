/*
 * Makes the callout response Parcelable by storing its one JsonElementStringWrapper as a nested
 * Parcelable.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

final class AutoValue_CalloutResponse extends $AutoValue_CalloutResponse {

  public static final Parcelable.Creator<AutoValue_CalloutResponse> CREATOR = new Parcelable.Creator<AutoValue_CalloutResponse>() {
    @Override
    public AutoValue_CalloutResponse createFromParcel(Parcel in) {
      // The nested value is read with CalloutResponse's class loader and cast back; a null result
      // would fail in the constructor.
      return new AutoValue_CalloutResponse(
        (JsonElementStringWrapper) in.readParcelable(CalloutResponse.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_CalloutResponse[] newArray(int size) {
      return new AutoValue_CalloutResponse[size];
    }
  };

  AutoValue_CalloutResponse(JsonElementStringWrapper callouts) {
    super(callouts);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags passed in are handed on to the nested object's own write.
    dest.writeParcelable(getCalloutLink(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
