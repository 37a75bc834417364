/*
 * Implements Parcelable for the signature error. Status, code and title are stored as string, int
 * and string, and CREATOR reads them back in that order to rebuild the error.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;

final class AutoValue_SignatureError extends $AutoValue_SignatureError {

  public static final Creator<AutoValue_SignatureError> CREATOR
      = new Creator<AutoValue_SignatureError>() {
    @Override
    public AutoValue_SignatureError createFromParcel(Parcel in) {
      // Reads status, code and title in the order writeToParcel writes them; the code returns as a
      // primitive int boxed into the Integer parameter.
      return new AutoValue_SignatureError(
          in.readString(),
          in.readInt(),
          in.readString());
    }

    @Override
    public AutoValue_SignatureError[] newArray(int size) {
      return new AutoValue_SignatureError[size];
    }
  };

  AutoValue_SignatureError(
      String status,
      Integer code,
      String title) {
    super(status, code, title);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getStatus());
    dest.writeInt(getCode());
    dest.writeString(getTitle());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
