/*
 * Parcels a checklist's attributes for Android. writeToParcel flattens the properties into the
 * Parcel in a fixed sequence, and CREATOR's createFromParcel reads them back by position into the
 * constructor, so both sides rely on identical order and encoding. The optional strings carry an
 * int marker first: 0 followed by the string, or 1 alone. Lists use writeList and readArrayList,
 * and the template type and status are nested Parcelables loaded with this class's class loader.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType;

import java.util.List;

final class AutoValue_ChecklistAttributes extends $AutoValue_ChecklistAttributes {
  public static final Parcelable.Creator<AutoValue_ChecklistAttributes> CREATOR =
      new Parcelable.Creator<AutoValue_ChecklistAttributes>() {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public AutoValue_ChecklistAttributes createFromParcel(Parcel in) {
        // Arguments are read in constructor order. Each readInt() == 0 ? readString() : null
        // consumes one null marker, and allowSectionAssignee is true only when the int read is 1.
        return new AutoValue_ChecklistAttributes(
            in.readArrayList(ChecklistAttributes.class.getClassLoader()),
            in.readArrayList(ChecklistAttributes.class.getClassLoader()),
            in.readInt() == 0 ? in.readString() : null,
            in.readString(),
            in.readString(),
            in.readInt() == 0 ? in.readString() : null,
            (com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType) in.readParcelable(ChecklistAttributes.class.getClassLoader()),
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readString(),
            in.readString(),
            in.readInt() == 0 ? in.readString() : null,
            in.readInt() == 0 ? in.readString() : null,
            in.readArrayList(ChecklistAttributes.class.getClassLoader()),
            in.readInt() == 1,
            in.readString(),
            (ChecklistAttributesStatus) in.readParcelable(ChecklistAttributes.class.getClassLoader()),
            in.readInt(),
            in.readInt()
        );
      }

      @Override
      public AutoValue_ChecklistAttributes[] newArray(int size) {
        return new AutoValue_ChecklistAttributes[size];
      }
  };

  AutoValue_ChecklistAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      String urn,
      String title,
      @Nullable String instructions,
      @Nullable com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType templateType,
      @Nullable String location,
      @Nullable String scheduledDate,
      String createdAt,
      String createdBy,
      @Nullable String updatedAt,
      @Nullable String modifiedBy,
      List<ChecklistAssignee> assignees,
      Boolean allowSectionAssignee,
      String templateVersionId,
      ChecklistAttributesStatus status,
      Integer completedItemsCount,
      Integer progress) {
    super(permittedAttributes, permittedActions, instanceRevision, urn, title, instructions, templateType, location, scheduledDate, createdAt, createdBy, updatedAt, modifiedBy, assignees, allowSectionAssignee, templateVersionId, status, completedItemsCount, progress);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeList also encodes a null list, so the nullable permitted lists need no separate marker.
    dest.writeList(getPermittedAttributes());
    dest.writeList(getPermittedActions());
    // Under the marker rule, a revision "r2" is written as 0 followed by "r2", while a null
    // revision is written as 1 alone.
    if (getInstanceRevision() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getInstanceRevision());
    }
    // urn, title, createdBy, updatedBy and templateVersionId are written without a flag;
    // writeString carries null on its own.
    dest.writeString(getUrn());
    dest.writeString(getTitle());
    if (getInstructions() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getInstructions());
    }
    // writeParcelable records the object's class name before its contents, or a null for a null
    // templateType, so readParcelable can restore either case.
    dest.writeParcelable(getTemplateType(), flags);
    if (getLocation() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getLocation());
    }
    if (getScheduledDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getScheduledDate());
    }
    dest.writeString(getCreatedBy());
    dest.writeString(getUpdatedBy());
    if (getUpdatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getUpdatedAt());
    }
    if (getModifiedBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getModifiedBy());
    }
    // writeList stores each element with a type tag. readArrayList then needs the class loader
    // passed on the read side to recreate the ChecklistAssignee elements.
    dest.writeList(getAssignees());
    // allowSectionAssignee, completedItemsCount and progress are unboxed here, so a null in any
    // of them throws instead of being parcelled.
    dest.writeInt(getAllowSectionAssignee() ? 1 : 0);
    dest.writeString(getTemplateVersionId());
    // The status is written through getRawStatus() and read back as a ChecklistAttributesStatus
    // parcelable.
    dest.writeParcelable(getRawStatus(), flags);
    dest.writeInt(getCompletedItemsCount());
    dest.writeInt(getProgress());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are zero.
    return 0;
  }
}
