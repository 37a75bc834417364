/*
 * Sends a BubbleChild, with its children, between Android components as a Parcel. writeToParcel
 * writes seven strings, then three Integers and the children list, and the CREATOR reads them back
 * in that same order.
 */
package com.evrinex.bim.docs.data.model.viewer;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BubbleChild extends $AutoValue_BubbleChild {

  public static final Parcelable.Creator<AutoValue_BubbleChild> CREATOR = new Parcelable.Creator<AutoValue_BubbleChild>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_BubbleChild createFromParcel(Parcel in) {
      // The seven readString calls must match the seven writeString calls before the readValue
      // calls; any shift misaligns every later field.
      return new AutoValue_BubbleChild(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(AutoValue_BubbleChild.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_BubbleChild.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_BubbleChild.class.getClassLoader()),
          (List<BubbleChild>) in.readValue(AutoValue_BubbleChild.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_BubbleChild[] newArray(int size) {
      return new AutoValue_BubbleChild[size];
    }
  };

  AutoValue_BubbleChild(String guid, String type, String name, String role, String status, String mime, String urn, Integer centralDirOffset, Integer centralDirLength, Integer centralDirEntries, List<BubbleChild> children) {
    super(guid, type, name, role, status, mime, urn, centralDirOffset, centralDirLength, centralDirEntries, children);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getGuid());
    dest.writeString(getType());
    dest.writeString(getName());
    dest.writeString(getRole());
    dest.writeString(getStatus());
    dest.writeString(getMime());
    dest.writeString(getUrn());
    // The Integers use writeValue rather than writeInt so that a null value survives; writeInt
    // needs a non-null int.
    dest.writeValue(getCentralDirOffset());
    dest.writeValue(getCentralDirLength());
    dest.writeValue(getCentralDirEntries());
    // The children list goes through writeValue, so a null list reads back as null and each child
    // in it is in turn written by writeValue.
    dest.writeValue(getChildren());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
