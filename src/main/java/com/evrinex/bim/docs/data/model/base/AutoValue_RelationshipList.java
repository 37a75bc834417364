/*
 * Makes RelationshipList Parcelable by writing its list with Parcel.writeList and restoring it
 * through readArrayList in CREATOR.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_RelationshipList extends $AutoValue_RelationshipList {

  AutoValue_RelationshipList(
      @Nullable List<Relationship> data) {
    super(data);
  }

  public static final Parcelable.Creator<AutoValue_RelationshipList> CREATOR
      = new Parcelable.Creator<AutoValue_RelationshipList>() {
    @Override
    public AutoValue_RelationshipList createFromParcel(Parcel in) {
      // Elements are Relationship parcelables, so readArrayList needs a class loader that can load
      // them. The result is cast from a raw list without checking element types.
      return new AutoValue_RelationshipList(
          (List) in.readArrayList(RelationshipList.class.getClassLoader())
      );
    }
    @Override
    public AutoValue_RelationshipList[] newArray(int size) {
      return new AutoValue_RelationshipList[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(getData());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
