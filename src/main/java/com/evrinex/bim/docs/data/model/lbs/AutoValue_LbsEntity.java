/*
 * Makes LbsEntity Parcelable. It writes the id, the optional extra container id, the attributes
 * and the relationships in that order, and createFromParcel reads them back in the same order.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_LbsEntity extends $AutoValue_LbsEntity {
  public static final Parcelable.Creator<AutoValue_LbsEntity> CREATOR =
      new Parcelable.Creator<AutoValue_LbsEntity>() {
        @Override
        public AutoValue_LbsEntity createFromParcel(Parcel in) {
          // The read order must match writeToParcel exactly, since Parcel values carry no names;
          // reordering either side shifts every later value.
          String p1 = in.readString();
          String p2;
          // The extra container id is preceded by a flag: 0 means a string follows and 1 means
          // null. The id itself is written with no flag.
          if (in.readInt() == 0) {
            p2 = in.readString();
          } else {
            p2 = null;
          }
          LbsAttributes p3;
          ClassLoader loader = LbsEntity.class.getClassLoader();

          p3 = (LbsAttributes) in.readParcelable(loader);
          LbsRelationships p4;

          p4 = (LbsRelationships) in.readParcelable(loader);
          return new AutoValue_LbsEntity(p1, p2, p3, p4);
        }

        @Override
        public AutoValue_LbsEntity[] newArray(int size) {
          return new AutoValue_LbsEntity[size];
        }
      };

  AutoValue_LbsEntity(String id, @Nullable String extraContainerId, LbsAttributes attributes,
      @Nullable LbsRelationships relationships) {
    super(id, extraContainerId, attributes, relationships);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getEntityId());
    if (getExtraContainerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getExtraContainerId());
    }

    // Attributes and relationships are written as nested Parcelables, relationships possibly null,
    // and both are read back with LbsEntity's class loader.
    dest.writeParcelable(getAttributes(), flags);
    dest.writeParcelable(getRelationships(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
