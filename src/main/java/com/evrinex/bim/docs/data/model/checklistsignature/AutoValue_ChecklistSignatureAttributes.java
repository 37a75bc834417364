/*
 * Writes the fifteen attributes of a checklist signature into a Parcel and reads them back in the
 * same sequence through CREATOR. Strings use writeString and readString. Lists, Integers, Booleans
 * and the nested formal signature and error use writeValue and readValue, which tag each value
 * with its kind so nulls survive. Every read is positional, so the reads, the constructor
 * parameters and writeToParcel must stay in step.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistSignatureAttributes extends $AutoValue_ChecklistSignatureAttributes {

  public static final Parcelable.Creator<AutoValue_ChecklistSignatureAttributes> CREATOR = new Parcelable.Creator<AutoValue_ChecklistSignatureAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_ChecklistSignatureAttributes createFromParcel(Parcel in) {
      return new AutoValue_ChecklistSignatureAttributes(
          (List<String>) in.readValue(AutoValue_ChecklistSignatureAttributes.class.getClassLoader()),
          (List<String>) in.readValue(AutoValue_ChecklistSignatureAttributes.class.getClassLoader()),
          in.readString(),
          (Integer) in.readValue(AutoValue_ChecklistSignatureAttributes.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_ChecklistSignatureAttributes.class.getClassLoader()),
          in.readString(),
          in.readString(),
          (Boolean) in.readValue(AutoValue_ChecklistSignatureAttributes.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Boolean) in.readValue(AutoValue_ChecklistSignatureAttributes.class.getClassLoader()),
          (ChecklistFormalSignatureAttributes) in.readValue(AutoValue_ChecklistSignatureAttributes.class.getClassLoader()),
          (SignatureError) in.readValue(AutoValue_ChecklistSignatureAttributes.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_ChecklistSignatureAttributes[] newArray(int size) {
      return new AutoValue_ChecklistSignatureAttributes[size];
    }
  };

  AutoValue_ChecklistSignatureAttributes(List<String> permittedAttributes, List<String> permittedActions, String instanceRevision, Integer index, Integer displayIndex, String checklistId, String requiredBy, Boolean isRequired, String requiredName, String requiredCompany, String updatedAt, String submittedBy, Boolean isSigned, ChecklistFormalSignatureAttributes formalSignature, SignatureError error) {
    super(permittedAttributes, permittedActions, instanceRevision, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order defines the parcel layout: two lists, the revision, two indexes, then the
    // checklist, requirer, signer and state values. A new field must be added at the same position
    // in createFromParcel.
    dest.writeValue(getPermittedAttributes());
    dest.writeValue(getPermittedActions());
    dest.writeString(getInstanceRevision());
    dest.writeValue(getIndex());
    dest.writeValue(getDisplayIndex());
    dest.writeString(getChecklistId());
    dest.writeString(getRequiredBy());
    // Booleans go through writeValue because writeString has no Boolean form and the value may be
    // null.
    dest.writeValue(isRequired());
    dest.writeString(getRequiredName());
    dest.writeString(getRequiredCompany());
    dest.writeString(getUpdatedAt());
    dest.writeString(getSubmittedBy());
    dest.writeValue(isSigned());
    dest.writeValue(getFormalSignature());
    dest.writeValue(getError());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
