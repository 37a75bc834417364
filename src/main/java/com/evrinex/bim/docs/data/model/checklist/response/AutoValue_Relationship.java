/*
 * Flattens a Relationship into a Parcel as two strings, id followed by type. CREATOR reads them
 * back in that same order.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcel;

final class AutoValue_Relationship extends $AutoValue_Relationship {
  public static final Creator<AutoValue_Relationship> CREATOR = new Creator<AutoValue_Relationship>() {
    @Override
    public AutoValue_Relationship createFromParcel(Parcel in) {
      return new AutoValue_Relationship(
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_Relationship[] newArray(int size) {
      return new AutoValue_Relationship[size];
    }
  };

  AutoValue_Relationship(
      String id,
      String type) {
    super(id, type);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // createFromParcel takes the first string as id and the second as type, so these writes must
    // keep this order.
    dest.writeString(getId());
    dest.writeString(getType());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
