/*
 * Carries a RelationshipList through a Parcel as one list written with writeList. CREATOR restores
 * that list and passes it to the constructor.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcel;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_RelationshipList extends $AutoValue_RelationshipList {
  public static final Creator<AutoValue_RelationshipList> CREATOR = new Creator<AutoValue_RelationshipList>() {
    @Override
    public AutoValue_RelationshipList createFromParcel(Parcel in) {
      // readArrayList rebuilds an untyped list using the RelationshipList class loader, and its
      // entries are the Relationship parcelables that writeList stored. A list written as null
      // reads back as null.
      return new AutoValue_RelationshipList(
          in.readArrayList(RelationshipList.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_RelationshipList[] newArray(int size) {
      return new AutoValue_RelationshipList[size];
    }
  };

  AutoValue_RelationshipList(
      @Nullable List<Relationship> relationships) {
    super(relationships);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(getRelationships());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
