/*
 * Writes the two strings of MarkupTags to a Parcel, resourceEmbed first and then startingRevision,
 * and reads them back in that same order.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MarkupTags extends $AutoValue_MarkupTags {

  public static final Parcelable.Creator<AutoValue_MarkupTags> CREATOR = new Parcelable.Creator<AutoValue_MarkupTags>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_MarkupTags createFromParcel(Parcel in) {
      // The read order must match writeToParcel. Both values are strings, so a swap would silently
      // exchange them rather than fail.
      return new AutoValue_MarkupTags(
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_MarkupTags[] newArray(int size) {
      return new AutoValue_MarkupTags[size];
    }
  };

  AutoValue_MarkupTags(String resourceEmbed, String startingRevision) {
    super(resourceEmbed, startingRevision);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getResourceEmbed());
    // writeString and readString keep a null value as null.
    dest.writeString(getStartingRevision());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
