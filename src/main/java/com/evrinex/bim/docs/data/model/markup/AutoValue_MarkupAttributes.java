/*
 * Final value class for markup attributes that adds Android Parcel transfer. writeToParcel and the
 * CREATOR's createFromParcel must stay mirror images. Each optional scalar is stored as an int
 * flag, 1 for null and 0 for present, followed by its value only when present. The nested
 * Parcelables and the status list rely on the Parcel's own null handling instead. The Parcel holds
 * no field names, only positions, so any mismatch in order shifts every later read.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import java.util.List;

final class AutoValue_MarkupAttributes extends $AutoValue_MarkupAttributes {

  /**
   * Rebuilds an instance by reading the Parcel in exactly the order writeToParcel filled it.
   */
  public static final Parcelable.Creator<AutoValue_MarkupAttributes> CREATOR = new Parcelable.Creator<AutoValue_MarkupAttributes>() {
    @Override
    public AutoValue_MarkupAttributes createFromParcel(Parcel in) {
      return new AutoValue_MarkupAttributes(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (ResourceUrns) in.readParcelable(MarkupAttributes.class.getClassLoader()),
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (JsonElementStringWrapper) in.readParcelable(MarkupAttributes.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (MarkupTags) in.readParcelable(MarkupAttributes.class.getClassLoader()),
          in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(MarkupAttributes.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_MarkupAttributes[] newArray(int size) {
      return new AutoValue_MarkupAttributes[size];
    }
  };

  AutoValue_MarkupAttributes(
      @Nullable String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      @Nullable String createdBy,
      @Nullable String createdByName,
      @Nullable String description,
      @Nullable String targetUrn,
      @Nullable String targetUrnPage,
      @Nullable String collectionUrn,
      ResourceUrns resourceUrns,
      @Nullable Integer startingVersion,
      @Nullable Integer closeVersion,
      @Nullable String closedAt,
      @Nullable String closedBy,
      @Nullable JsonElementStringWrapper markupMetadata,
      @Nullable String sheetGuid,
      @Nullable String sheetName,
      @Nullable MarkupTags tags,
      @Nullable Boolean closable,
      @Nullable String status,
      @Nullable List<String> permittedStatuses,
      @Nullable String deletionStatus) {
    super(createdAt, syncedAt, updatedAt, createdBy, createdByName, description, targetUrn, targetUrnPage, collectionUrn, resourceUrns, startingVersion, closeVersion, closedAt, closedBy, markupMetadata, sheetGuid, sheetName, tags, closable, status, permittedStatuses, deletionStatus);
  }

  /**
   * Emits fields in the same sequence createFromParcel reads them. For example, createdAt "t1"
   * followed by a null syncedAt starts the Parcel as int 0, string "t1", int 1, and the next field
   * follows immediately.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getCreatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCreatedAt());
    }
    if (getSyncedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getSyncedAt());
    }
    if (getUpdatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getUpdatedAt());
    }
    if (getCreatedBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCreatedBy());
    }
    if (getCreatedByName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCreatedByName());
    }
    if (getMarkupDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getMarkupDescription());
    }
    if (getTargetUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTargetUrn());
    }
    if (getTargetUrnPage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTargetUrnPage());
    }
    if (getCollectionUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCollectionUrn());
    }
    // No flag is written here, because writeParcelable records a null itself and readParcelable
    // returns null for it.
    dest.writeParcelable(getResourceUrns(), flags);
    if (getStartingVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getStartingVersion());
    }
    if (getCloseVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getCloseVersion());
    }
    if (getClosedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getClosedAt());
    }
    if (getClosedBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getClosedBy());
    }
    dest.writeParcelable(getMarkupMetadata(), flags);
    if (getTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTitle());
    }
    if (getDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getDescription());
    }
    dest.writeParcelable(getTags(), flags);
    if (getClosable() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // A present closable takes two ints: the 0 flag, then 1 for true or 0 for false. So false is
      // stored as 0, 0, while null is a single 1.
      dest.writeInt(getClosable() ? 1 : 0);
    }
    if (getStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getStatus());
    }
    // writeList carries its own null marker, which readArrayList understands, so no flag int
    // precedes it.
    dest.writeList(getPermittedStatuses());
    if (getDeletionStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getDeletionStatus());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
