/*
 * Makes the relationships value Parcelable. writeToParcel writes its single field, the nullable
 * relationship list, as a nested Parcelable, and CREATOR reads it back from the same position.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.RelationshipList;

final class AutoValue_DailyLogIncludedItemRelationships extends $AutoValue_DailyLogIncludedItemRelationships {

  AutoValue_DailyLogIncludedItemRelationships(
      @Nullable RelationshipList items) {
    super(items);
  }

  public static final Parcelable.Creator<AutoValue_DailyLogIncludedItemRelationships> CREATOR
      = new Parcelable.Creator<AutoValue_DailyLogIncludedItemRelationships>() {
    @Override
    public AutoValue_DailyLogIncludedItemRelationships createFromParcel(Parcel in) {
      // The class loader of the abstract type is used to resolve the RelationshipList class. The
      // cast relies on the parcel holding what writeToParcel wrote.
      return new AutoValue_DailyLogIncludedItemRelationships(
          (RelationshipList) in.readParcelable(DailyLogIncludedItemRelationships.class.getClassLoader()));
    }

    @Override
    public AutoValue_DailyLogIncludedItemRelationships[] newArray(int size) {
      return new AutoValue_DailyLogIncludedItemRelationships[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getItems(), flags);
  }

  @Override
  public int describeContents() {
    // Returns 0, which reports no special contents such as file descriptors.
    return 0;
  }

}
