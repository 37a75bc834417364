/*
 * Makes the relationships value Parcelable by writing the container and then the createdFrom
 * reference as two nested parcelables.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;

final class AutoValue_CreateChecklistRelationships extends $AutoValue_CreateChecklistRelationships {
  public static final Parcelable.Creator<AutoValue_CreateChecklistRelationships> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistRelationships>() {
    @Override
    public AutoValue_CreateChecklistRelationships createFromParcel(Parcel in) {
      // Both reads produce a DataTypeIdContainer, so only their order tells them apart. The first
      // is the container and the second is createdFrom, matching writeToParcel.
      return new AutoValue_CreateChecklistRelationships((DataTypeIdContainer) in.readParcelable(CreateChecklistRelationships.class.getClassLoader()), (DataTypeIdContainer) in.readParcelable(CreateChecklistRelationships.class.getClassLoader()));
    }

    @Override
    public AutoValue_CreateChecklistRelationships[] newArray(int size) {
      return new AutoValue_CreateChecklistRelationships[size];
    }
  };

  AutoValue_CreateChecklistRelationships(
      final DataTypeIdContainer container,
      final DataTypeIdContainer createdFrom) {
    super(container, createdFrom);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Swapping these two writes without swapping the reads would silently exchange container and
    // createdFrom.
    dest.writeParcelable(getContainer(), flags);
    dest.writeParcelable(getCreatedFrom(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
