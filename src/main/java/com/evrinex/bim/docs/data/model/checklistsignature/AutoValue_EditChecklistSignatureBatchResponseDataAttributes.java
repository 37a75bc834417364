/*
 * Implements Parcelable for the batch attributes. The instance id is stored as a primitive int
 * followed by the update object as a nested Parcelable, and CREATOR reads both back in that order.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;

final class AutoValue_EditChecklistSignatureBatchResponseDataAttributes
    extends $AutoValue_EditChecklistSignatureBatchResponseDataAttributes {

  public static final Creator<AutoValue_EditChecklistSignatureBatchResponseDataAttributes> CREATOR
      = new Creator<AutoValue_EditChecklistSignatureBatchResponseDataAttributes>() {
    @Override
    public AutoValue_EditChecklistSignatureBatchResponseDataAttributes createFromParcel(Parcel in) {
      // The readInt call returns a primitive int, which autoboxes into the Integer instanceId, and
      // the update Parcelable follows, the same order writeToParcel uses.
      return new AutoValue_EditChecklistSignatureBatchResponseDataAttributes(
          in.readInt(),
          (EditChecklistSignatureResponseData)
              in.readParcelable(EditChecklistSignatureBatchResponseDataAttributes.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_EditChecklistSignatureBatchResponseDataAttributes[] newArray(int size) {
      return new AutoValue_EditChecklistSignatureBatchResponseDataAttributes[size];
    }
  };

  AutoValue_EditChecklistSignatureBatchResponseDataAttributes(
      Integer instanceId,
      EditChecklistSignatureResponseData data) {
    super(instanceId, data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The getInstanceId() value is unboxed here, so the parcel holds a plain int rather than a
    // nullable value.
    dest.writeInt(getInstanceId());
    dest.writeParcelable(getUpdate(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
