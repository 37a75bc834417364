/*
 * Parcelable support for the current version value: strings are written with writeString and the
 * integer and lists with writeValue, and CREATOR reads each back with the matching call in the
 * same order into the constructor.
 */
package com.evrinex.bim.docs.data.model.storage;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CurrentVersion extends $AutoValue_CurrentVersion {

  public static final Parcelable.Creator<AutoValue_CurrentVersion> CREATOR = new Parcelable.Creator<AutoValue_CurrentVersion>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_CurrentVersion createFromParcel(Parcel in) {
      // Reads must match writeToParcel call for call, since reading with readString a slot written
      // by writeValue would misread every later value. The two lists are cast unchecked, as the
      // suppression above allows, and their elements must be types writeValue can store.
      return new AutoValue_CurrentVersion(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(AutoValue_CurrentVersion.class.getClassLoader()),
          (List<CurrentVersionCustomAttribute>) in.readValue(AutoValue_CurrentVersion.class.getClassLoader()),
          in.readString(),
          (List<String>) in.readValue(AutoValue_CurrentVersion.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_CurrentVersion[] newArray(int size) {
      return new AutoValue_CurrentVersion[size];
    }
  };

  AutoValue_CurrentVersion(String storageUrn, String name, String entityType, String bubbleUrn, String bubbleViewableGuid, String bubbleViewableOrder, Integer revisionNumber, List<CurrentVersionCustomAttribute> customAttributes, String sets, List<String> setsList) {
    super(storageUrn, name, entityType, bubbleUrn, bubbleViewableGuid, bubbleViewableOrder, revisionNumber, customAttributes, sets, setsList);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getStorageUrn());
    dest.writeString(getName());
    dest.writeString(getEntityType());
    dest.writeString(getBubbleUrn());
    dest.writeString(getBubbleViewableGuid());
    dest.writeString(getBubbleViewableOrder());
    // The revision number is boxed, so it goes through writeValue to keep a null distinct from
    // zero.
    dest.writeValue(getRevisionNumber());
    dest.writeValue(getCustomAttributes());
    dest.writeString(getSets());
    dest.writeValue(getSetsList());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
