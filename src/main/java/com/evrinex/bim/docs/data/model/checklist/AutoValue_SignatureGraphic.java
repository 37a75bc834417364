/*
 * Moves a signature graphic's type and content strings through a Parcel. writeString and
 * readString keep nulls, and the two values are read back in the order they were written.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SignatureGraphic extends $AutoValue_SignatureGraphic {

  public static final Parcelable.Creator<AutoValue_SignatureGraphic> CREATOR = new Parcelable.Creator<AutoValue_SignatureGraphic>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_SignatureGraphic createFromParcel(Parcel in) {
      // The reads must stay type then content, matching writeToParcel. Both are Strings, so a swap
      // would not be caught by the compiler.
      return new AutoValue_SignatureGraphic(
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_SignatureGraphic[] newArray(int size) {
      return new AutoValue_SignatureGraphic[size];
    }
  };

  AutoValue_SignatureGraphic(String type, String content) {
    super(type, content);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getType());
    dest.writeString(getContent());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
