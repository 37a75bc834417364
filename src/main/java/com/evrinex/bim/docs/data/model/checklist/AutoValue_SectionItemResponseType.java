/*
 * Moves a response type, made of a type code, a name and an optional JSON wrapper, through an
 * Android Parcel.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

final class AutoValue_SectionItemResponseType extends $AutoValue_SectionItemResponseType {

  public static final Parcelable.Creator<AutoValue_SectionItemResponseType> CREATOR = new Parcelable.Creator<AutoValue_SectionItemResponseType>() {
    @Override
    public AutoValue_SectionItemResponseType createFromParcel(Parcel in) {
      // Reads int, string and then Parcelable, matching the write order exactly.
      return new AutoValue_SectionItemResponseType(
          in.readInt(),
          in.readString(),
          in.readParcelable(SectionItemResponseType.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_SectionItemResponseType[] newArray(int size) {
      return new AutoValue_SectionItemResponseType[size];
    }
  };

  AutoValue_SectionItemResponseType(Integer typeCode, String name, @Nullable JsonElementStringWrapper wrapper) {
    super(typeCode, name, wrapper);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeInt unboxes getTypeCode(), so the type code must be non-null. The wrapper may be null,
    // because writeParcelable records null and readParcelable returns it.
    dest.writeInt(getTypeCode());
    dest.writeString(getName());
    dest.writeParcelable(getWrapper(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
