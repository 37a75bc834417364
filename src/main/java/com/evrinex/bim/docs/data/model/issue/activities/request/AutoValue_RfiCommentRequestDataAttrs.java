/*
 * Parcels RfiCommentRequestDataAttrs as three strings (body, createdAt, rfiId) and CREATOR reads
 * them back in that order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RfiCommentRequestDataAttrs extends $AutoValue_RfiCommentRequestDataAttrs {
  public static final Parcelable.Creator<AutoValue_RfiCommentRequestDataAttrs> CREATOR
      = new Parcelable.Creator<AutoValue_RfiCommentRequestDataAttrs>() {
    @Override
    public AutoValue_RfiCommentRequestDataAttrs createFromParcel(Parcel in) {
      // The reads are positional, giving body, then createdAt, then rfiId, as writeToParcel writes
      // them. All three are Strings, so a mismatch would swap values without any error. A null
      // string comes back as null.
      return new AutoValue_RfiCommentRequestDataAttrs(
          in.readString(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_RfiCommentRequestDataAttrs[] newArray(int size) {
      return new AutoValue_RfiCommentRequestDataAttrs[size];
    }
  };

  AutoValue_RfiCommentRequestDataAttrs(
      String body,
      String createdAt,
      String rfiId) {
    super(body, createdAt, rfiId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getBody());
    dest.writeString(this.getCreatedAt());
    dest.writeString(this.getRfiId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
