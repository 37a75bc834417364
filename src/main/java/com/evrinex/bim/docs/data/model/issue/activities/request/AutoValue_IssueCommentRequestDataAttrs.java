/*
 * Parcels IssueCommentRequestDataAttrs as three strings (body, createdAt, issueId) and CREATOR
 * reads them back in that order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IssueCommentRequestDataAttrs extends $AutoValue_IssueCommentRequestDataAttrs {
  public static final Parcelable.Creator<AutoValue_IssueCommentRequestDataAttrs> CREATOR
      = new Parcelable.Creator<AutoValue_IssueCommentRequestDataAttrs>() {
    @Override
    public AutoValue_IssueCommentRequestDataAttrs createFromParcel(Parcel in) {
      // The three reads are positional: the first goes to body, the second to createdAt and the
      // third to issueId, as in writeToParcel. All three are Strings, so a reordering would not
      // fail but would silently swap values. Null strings come back as null.
      return new AutoValue_IssueCommentRequestDataAttrs(
          in.readString(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_IssueCommentRequestDataAttrs[] newArray(int size) {
      return new AutoValue_IssueCommentRequestDataAttrs[size];
    }
  };

  AutoValue_IssueCommentRequestDataAttrs(
      String body,
      String createdAt,
      String issueId) {
    super(body, createdAt, issueId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getBody());
    dest.writeString(this.getCreatedAt());
    dest.writeString(this.getIssueId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
