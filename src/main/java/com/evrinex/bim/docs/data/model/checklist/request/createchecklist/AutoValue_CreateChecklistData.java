/*
 * Makes the checklist data envelope Parcelable by writing its attributes and relationships as
 * nested parcelables, in that order.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_CreateChecklistData extends $AutoValue_CreateChecklistData {
  public static final Parcelable.Creator<AutoValue_CreateChecklistData> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistData>() {
    @Override
    public AutoValue_CreateChecklistData createFromParcel(Parcel in) {
      // Both reads use this class's loader to resolve the nested parcelable classes. They read
      // attributes first to match the write order.
      return new AutoValue_CreateChecklistData((CreateChecklistAttributes) in.readParcelable(CreateChecklistData.class.getClassLoader()), (CreateChecklistRelationships) in.readParcelable(CreateChecklistData.class.getClassLoader()));
    }

    @Override
    public AutoValue_CreateChecklistData[] newArray(int size) {
      return new AutoValue_CreateChecklistData[size];
    }
  };

  AutoValue_CreateChecklistData(
      @Nullable final CreateChecklistAttributes attributes,
      final CreateChecklistRelationships relationships) {
    super(attributes, relationships);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Attributes may be null. Parcel.writeParcelable records a null marker, and readParcelable
    // turns that marker back into null.
    dest.writeParcelable(getAttributes(), flags);
    dest.writeParcelable(getRelationships(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
