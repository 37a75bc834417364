/*
 * Makes checklist section attributes Parcelable. writeToParcel writes eight values in a fixed
 * sequence, and CREATOR reads them back by position into the constructor, so any change on one
 * side must be mirrored on the other.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_ChecklistSectionAttributes extends $AutoValue_ChecklistSectionAttributes {

  /**
   * readArrayList returns a raw ArrayList that is passed into typed List parameters; the
   * annotation silences that unchecked conversion.
   */
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_ChecklistSectionAttributes> CREATOR = new Parcelable.Creator<AutoValue_ChecklistSectionAttributes>() {
    @Override
    public AutoValue_ChecklistSectionAttributes createFromParcel(Parcel in) {
      return new AutoValue_ChecklistSectionAttributes(
          in.readArrayList(ChecklistSectionAttributes.class.getClassLoader()),
          in.readArrayList(ChecklistSectionAttributes.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readArrayList(ChecklistSectionAttributes.class.getClassLoader())
      );}
    @Override
    public AutoValue_ChecklistSectionAttributes[] newArray(int size) {
      return new AutoValue_ChecklistSectionAttributes[size];
    }
  };

  AutoValue_ChecklistSectionAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      String title,
      Integer sortOrder,
      String name,
      String status,
      List<ChecklistAssignee> assignees) {
    super(permittedAttributes, permittedActions, instanceRevision, title, sortOrder, name, status, assignees);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(getPermittedAttributes());
    dest.writeList(getPermittedActions());
    // The nullable revision uses a marker int: null writes 1 and nothing else, while "r" writes 0
    // then "r". The reader reads a string only after it sees 0, and yields null otherwise.
    if (getInstanceRevision() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getInstanceRevision());
    }
    dest.writeString(getName());
    // writeInt unboxes the Integer sort order, so a null sortOrder throws NullPointerException
    // here.
    dest.writeInt(getSortOrder());
    dest.writeString(getTitle());
    dest.writeString(getStatusValue());
    dest.writeList(getAssignees());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
