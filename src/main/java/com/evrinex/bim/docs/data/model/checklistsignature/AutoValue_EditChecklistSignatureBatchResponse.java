/*
 * Implements Parcelable for the batch response, whose only state is the data object. The
 * writeToParcel method flattens that object as a nested Parcelable, and CREATOR rebuilds the
 * response from it.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;

final class AutoValue_EditChecklistSignatureBatchResponse
    extends $AutoValue_EditChecklistSignatureBatchResponse {

  public static final Creator<AutoValue_EditChecklistSignatureBatchResponse> CREATOR
      = new Creator<AutoValue_EditChecklistSignatureBatchResponse>() {
    @Override
    public AutoValue_EditChecklistSignatureBatchResponse createFromParcel(Parcel in) {
      // The nested data is read with the response class's class loader so the Parcel can locate
      // the nested type's CREATOR. This single read mirrors the single writeParcelable call.
      return new AutoValue_EditChecklistSignatureBatchResponse(
          (EditChecklistSignatureBatchResponseData) in.readParcelable(
              EditChecklistSignatureBatchResponse.class.getClassLoader()));
    }

    @Override
    public AutoValue_EditChecklistSignatureBatchResponse[] newArray(int size) {
      return new AutoValue_EditChecklistSignatureBatchResponse[size];
    }
  };

  AutoValue_EditChecklistSignatureBatchResponse(
      EditChecklistSignatureBatchResponseData data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getData(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
