/*
 * Makes Relationship Parcelable. writeToParcel stores id and then typeRaw as strings, and CREATOR
 * reads them back in that order.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Relationship extends $AutoValue_Relationship {

  AutoValue_Relationship(
      String id,
      String typeRaw) {
    super(id, typeRaw);
  }

  public static final Parcelable.Creator<AutoValue_Relationship> CREATOR
      = new Parcelable.Creator<AutoValue_Relationship>() {
    @Override
    public AutoValue_Relationship createFromParcel(Parcel in) {
      return new AutoValue_Relationship(
          in.readString(),
          in.readString()
      );
    }
    @Override
    public AutoValue_Relationship[] newArray(int size) {
      return new AutoValue_Relationship[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // If these two writes were swapped without changing createFromParcel, id and typeRaw would be
    // silently exchanged on the receiving side.
    dest.writeString(getId());
    dest.writeString(getTypeRaw());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
