/*
 * Makes the callout entity Parcelable as two strings, fileUrn and then calloutsData.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CalloutEntity extends $AutoValue_CalloutEntity {

  public static final Parcelable.Creator<AutoValue_CalloutEntity> CREATOR = new Parcelable.Creator<AutoValue_CalloutEntity>() {
    @Override
    public AutoValue_CalloutEntity createFromParcel(Parcel in) {
      // The two readString calls must stay in the order writeToParcel uses, or the fields swap.
      return new AutoValue_CalloutEntity(
        in.readString(),
        in.readString()
      );
    }

    @Override
    public AutoValue_CalloutEntity[] newArray(int size) {
      return new AutoValue_CalloutEntity[size];
    }
  };

  AutoValue_CalloutEntity(String fileUrn, String calloutsData) {
    super(fileUrn, calloutsData);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // No null flag is needed, because neither field is ever null.
    dest.writeString(getFileUrn());
    dest.writeString(getCalloutsData());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
