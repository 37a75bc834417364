/*
 * Makes LbsRelationships parcelable by writing the root node and then the children, and by reading
 * them back through CREATOR in that same order. The two sequences must stay aligned, or each value
 * would be restored into the wrong field. Both reads use LbsRelationships' class loader to resolve
 * the stored types.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_LbsRelationships extends $AutoValue_LbsRelationships {

  public static final Parcelable.Creator<AutoValue_LbsRelationships> CREATOR
      = new Parcelable.Creator<AutoValue_LbsRelationships>() {
    @Override
    public AutoValue_LbsRelationships createFromParcel(Parcel in) {
      // The first readParcelable becomes rootNode and the second becomes children, matching the
      // order used in writeToParcel.
      return new AutoValue_LbsRelationships(
          in.readParcelable(LbsRelationships.class.getClassLoader()),
          in.readParcelable(LbsRelationships.class.getClassLoader()));
    }

    @Override
    public AutoValue_LbsRelationships[] newArray(int size) {
      return new AutoValue_LbsRelationships[size];
    }
  };

  AutoValue_LbsRelationships(
      @Nullable LbsChild rootNode,
      @Nullable LbsChildren children) {
    super(rootNode, children);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getRootNode(), flags);
    dest.writeParcelable(getChildren(), flags);
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no special objects such as file descriptors.
    return 0;
  }

}
