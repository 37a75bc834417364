/*
 * Parcel-backed value class for a markup entity. writeToParcel stores the id, the nested
 * attributes Parcelable and two optional strings, and CREATOR reads them back in the same order.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_MarkupEntity extends $AutoValue_MarkupEntity {

  public static final Parcelable.Creator<AutoValue_MarkupEntity> CREATOR = new Parcelable.Creator<AutoValue_MarkupEntity>() {
    @Override
    public AutoValue_MarkupEntity createFromParcel(Parcel in) {
      // id uses a plain readString, matching the unflagged writeString below, and returns null if
      // null was written. The two extras use the 1/0 null-flag scheme.
      return new AutoValue_MarkupEntity(
          in.readString(),
          (MarkupAttributes) in.readParcelable(MarkupEntity.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_MarkupEntity[] newArray(int size) {
      return new AutoValue_MarkupEntity[size];
    }
  };

  AutoValue_MarkupEntity(
      String id,
      MarkupAttributes attrs,
      @Nullable String tmpLocalId,
      @Nullable String syncStatus) {
    super(id, attrs, tmpLocalId, syncStatus);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Neither id nor attributes gets a flag, because writeString and writeParcelable each encode
    // null themselves.
    dest.writeString(getId());
    dest.writeParcelable(getAttributes(), flags);
    if (getExtraTmpLocalId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getExtraTmpLocalId());
    }
    if (getExtraSyncStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getExtraSyncStatus());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
