/*
 * Carries a ChecklistRelationships through an Android Parcel as four nested RelationshipList
 * parcelables. CREATOR passes the four values it reads straight into the constructor, and
 * writeToParcel stores the four getters' values with the same flags.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcel;

import androidx.annotation.Nullable;

final class AutoValue_ChecklistRelationships extends $AutoValue_ChecklistRelationships {
  public static final Creator<AutoValue_ChecklistRelationships> CREATOR = new Creator<AutoValue_ChecklistRelationships>() {
    @Override
    public AutoValue_ChecklistRelationships createFromParcel(Parcel in) {
      // Each readParcelable uses the ChecklistRelationships class loader to resolve the nested
      // type. A null stored by writeParcelable reads back as null, which fits the nullable
      // constructor parameters.
      return new AutoValue_ChecklistRelationships(
          in.readParcelable(ChecklistRelationships.class.getClassLoader()),
          in.readParcelable(ChecklistRelationships.class.getClassLoader()),
          in.readParcelable(ChecklistRelationships.class.getClassLoader()),
          in.readParcelable(ChecklistRelationships.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_ChecklistRelationships[] newArray(int size) {
      // Part of the Parcelable contract for building typed arrays, and every slot starts as null.
      return new AutoValue_ChecklistRelationships[size];
    }
  };

  AutoValue_ChecklistRelationships(
      @Nullable RelationshipList firstRelationships,
      @Nullable RelationshipList secondRelationships,
      @Nullable RelationshipList thirdRelationships,
      @Nullable RelationshipList fourthRelationships) {
    super(firstRelationships, secondRelationships, thirdRelationships, fourthRelationships);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getThirdRelationships(), flags);
    dest.writeParcelable(getSecondRelationships(), flags);
    dest.writeParcelable(getFirstRelationships(), flags);
    dest.writeParcelable(getFourthRelationships(), flags);
  }

  @Override
  public int describeContents() {
    // Reports no special contents, such as file descriptors, inside the parcel.
    return 0;
  }
}
