/*
 * Implements Parcelable for the batch response data. Its id is written as a String and its
 * attributes as a nested Parcelable, and CREATOR reads them back in the same order to rebuild the
 * value.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;

final class AutoValue_EditChecklistSignatureBatchResponseData
    extends $AutoValue_EditChecklistSignatureBatchResponseData {

  public static final Creator<AutoValue_EditChecklistSignatureBatchResponseData> CREATOR
      = new Creator<AutoValue_EditChecklistSignatureBatchResponseData>() {
    @Override
    public AutoValue_EditChecklistSignatureBatchResponseData createFromParcel(Parcel in) {
      // The read order must match writeToParcel: the id string first, then the attributes
      // Parcelable. Swapping either side would misread the parcel.
      return new AutoValue_EditChecklistSignatureBatchResponseData(
          in.readString(),
          (EditChecklistSignatureBatchResponseDataAttributes)
              in.readParcelable(EditChecklistSignatureBatchResponseData.class.getClassLoader()));
    }

    @Override
    public AutoValue_EditChecklistSignatureBatchResponseData[] newArray(int size) {
      return new AutoValue_EditChecklistSignatureBatchResponseData[size];
    }
  };

  AutoValue_EditChecklistSignatureBatchResponseData(
      String id,
      EditChecklistSignatureBatchResponseDataAttributes attributes) {
    super(id, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeParcelable(getAttributes(), flags);
  }

  @Override
  public int describeContents() {
    // Returns 0, meaning the parcel carries no file descriptors.
    return 0;
  }
}
