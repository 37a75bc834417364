/*
 * Adds Android Parcelable support to the tag value. writeToParcel writes startingRevision and then
 * userName, and CREATOR reads them back in that same order to rebuild the value.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateMarkupRequestAttributesTags extends
    $AutoValue_CreateMarkupRequestAttributesTags {

  public static final Parcelable.Creator<AutoValue_CreateMarkupRequestAttributesTags> CREATOR = new Parcelable.Creator<AutoValue_CreateMarkupRequestAttributesTags>() {
    @Override
    public AutoValue_CreateMarkupRequestAttributesTags createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the first readString yields startingRevision.
      // Changing the write order would swap the fields on read.
      return new AutoValue_CreateMarkupRequestAttributesTags(
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_CreateMarkupRequestAttributesTags[] newArray(int size) {
      return new AutoValue_CreateMarkupRequestAttributesTags[size];
    }
  };

  AutoValue_CreateMarkupRequestAttributesTags(
      String startingRevision,
      String userName) {
    super(
        startingRevision,
        userName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getStartingRevision());
    dest.writeString(getUserName());
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no file descriptors or other special objects.
    return 0;
  }
}
