package com.evrinex.bim.docs.data.model.markup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import java.util.List;

/**
 * Final concrete class that adds Parcelable support on top of the Gson layer.
 */
final class AutoValue_MarkupAttributes extends $AutoValue_MarkupAttributes {

  public static final Parcelable.Creator<AutoValue_MarkupAttributes> CREATOR = new Parcelable.Creator<AutoValue_MarkupAttributes>() {
    @Override
    public AutoValue_MarkupAttributes createFromParcel(Parcel in) {
      return new AutoValue_MarkupAttributes(
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          (ResourceUrns) in.readParcelable(MarkupAttributes.class.getClassLoader()),
          in.readInt() == 0 ? (Integer) Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? (Integer) Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          (JsonElementStringWrapper) in.readParcelable(MarkupAttributes.class.getClassLoader()),
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          (MarkupTags) in.readParcelable(MarkupAttributes.class.getClassLoader()),
          in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
          in.readInt() == 0 ? (String) in.readString() : null,
          in.readArrayList(MarkupAttributes.class.getClassLoader()),
          in.readInt() == 0 ? (String) in.readString() : null);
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

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (createdAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(createdAt());
    }
    if (syncedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(syncedAt());
    }
    if (updatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(updatedAt());
    }
    if (createdBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(createdBy());
    }
    if (createdByName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(createdByName());
    }
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    if (targetUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(targetUrn());
    }
    if (targetUrnPage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(targetUrnPage());
    }
    if (collectionUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(collectionUrn());
    }
    // resourceUrns, markupMetadata and tags are written with writeParcelable and no separate
    // marker.
    dest.writeParcelable(resourceUrns(), flags);
    if (startingVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(startingVersion());
    }
    if (closeVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(closeVersion());
    }
    if (closedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(closedAt());
    }
    if (closedBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(closedBy());
    }
    dest.writeParcelable(markupMetadata(), flags);
    if (sheetGuid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sheetGuid());
    }
    if (sheetName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sheetName());
    }
    dest.writeParcelable(tags(), flags);
    if (closable() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Boolean becomes 1 or 0 because the value is written with writeInt.
      dest.writeInt(closable() ? 1 : 0);
    }
    if (status() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(status());
    }
    // writeList stores the null state of the list itself, so no marker is written here.
    dest.writeList(permittedStatuses());
    if (deletionStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(deletionStatus());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
