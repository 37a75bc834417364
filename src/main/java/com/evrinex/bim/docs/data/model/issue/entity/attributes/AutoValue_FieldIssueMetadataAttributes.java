/*
 * Concrete FieldIssueMetadataAttributes that can travel in an Android Parcel. writeToParcel writes
 * primaryValue and then secondaryValue as strings, and CREATOR reads them back in that same order
 * to rebuild the pair.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FieldIssueMetadataAttributes extends $AutoValue_FieldIssueMetadataAttributes {

  AutoValue_FieldIssueMetadataAttributes(
      final String primaryValue,
      final String secondaryValue) {
    super(
        primaryValue,
        secondaryValue);
  }

  public static final Parcelable.Creator<AutoValue_FieldIssueMetadataAttributes> CREATOR =
      new Parcelable.Creator<AutoValue_FieldIssueMetadataAttributes>() {
        @Override
        public AutoValue_FieldIssueMetadataAttributes createFromParcel(
            final Parcel in) {
          // The two readString calls must follow the order of writeToParcel. Swapping them would
          // silently exchange the primary and secondary values.
          return new AutoValue_FieldIssueMetadataAttributes(
              in.readString(),
              in.readString()
          );
        }

        @Override
        public AutoValue_FieldIssueMetadataAttributes[] newArray(
            final int size) {
          return new AutoValue_FieldIssueMetadataAttributes[size];
        }
      };

  @Override
  public void writeToParcel(
      final Parcel dest,
      final int flags) {
    // writeString accepts null, and readString returns it as null, so a missing value survives the
    // trip.
    dest.writeString(this.getPrimaryValue());
    dest.writeString(this.getSecondaryValue());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
