/*
 * Implements Parcelable for the signature list wrapper. The list is written with writeList, and
 * CREATOR restores it with readArrayList using this class's class loader.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;

import java.util.List;

final class AutoValue_EditChecklistSignatureResponseData extends $AutoValue_EditChecklistSignatureResponseData {

  public static final Creator<AutoValue_EditChecklistSignatureResponseData> CREATOR
      = new Creator<AutoValue_EditChecklistSignatureResponseData>() {
    @Override
    public AutoValue_EditChecklistSignatureResponseData createFromParcel(Parcel in) {
      return new AutoValue_EditChecklistSignatureResponseData(
          in.readArrayList(EditChecklistSignatureResponseData.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_EditChecklistSignatureResponseData[] newArray(int size) {
      return new AutoValue_EditChecklistSignatureResponseData[size];
    }
  };

  AutoValue_EditChecklistSignatureResponseData(
      List<ChecklistSignatureAttributes> signatures) {
    super(signatures);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The list is the only content, so this one call must stay in step with the single
    // readArrayList in CREATOR.
    dest.writeList(getSignatures());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
