/*
 * Parcels the create-from-template request by delegating to its single nested data parcelable.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateChecklistFromTemplateRequest extends $AutoValue_CreateChecklistFromTemplateRequest {
  public static final Parcelable.Creator<AutoValue_CreateChecklistFromTemplateRequest> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistFromTemplateRequest>() {
    @Override
    public AutoValue_CreateChecklistFromTemplateRequest createFromParcel(Parcel in) {
      // The class loader of CreateChecklistFromTemplateRequest is used to find the nested data
      // class, which sits in the same package.
      return new AutoValue_CreateChecklistFromTemplateRequest((CreateChecklistData) in.readParcelable(CreateChecklistFromTemplateRequest.class.getClassLoader()));
    }

    @Override
    public AutoValue_CreateChecklistFromTemplateRequest[] newArray(int size) {
      return new AutoValue_CreateChecklistFromTemplateRequest[size];
    }
  };

  AutoValue_CreateChecklistFromTemplateRequest(
      final CreateChecklistData data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The incoming flags are forwarded, so the nested write sees the same write context as this
    // one.
    dest.writeParcelable(getData(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
