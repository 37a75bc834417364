/*
 * Lets the single-URL attachment value travel in an Android Parcel. writeToParcel puts the URL
 * string in, and CREATOR rebuilds the object by reading one string back, so both sides must keep
 * the same order and count.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistItemAttachmentUrl extends $AutoValue_ChecklistItemAttachmentUrl {

  public static final Parcelable.Creator<AutoValue_ChecklistItemAttachmentUrl> CREATOR = new Parcelable.Creator<AutoValue_ChecklistItemAttachmentUrl>() {
    @Override
    public AutoValue_ChecklistItemAttachmentUrl createFromParcel(Parcel in) {
      return new AutoValue_ChecklistItemAttachmentUrl(
          in.readString()
      );}
    @Override
    public AutoValue_ChecklistItemAttachmentUrl[] newArray(int size) {
      return new AutoValue_ChecklistItemAttachmentUrl[size];
    }
  };

  AutoValue_ChecklistItemAttachmentUrl(
      String url) {
    super(url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getUrl());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel contents include no file descriptors.
    return 0;
  }
}
