/*
 * Carries a formal signature's three strings and its SignatureGraphic through a Parcel.
 * writeToParcel writes the strings with writeString and the graphic with writeValue. CREATOR reads
 * them back in the same order and passes them to the constructor by position.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;

final class AutoValue_ChecklistFormalSignatureAttributes extends $AutoValue_ChecklistFormalSignatureAttributes {

  public static final Parcelable.Creator<AutoValue_ChecklistFormalSignatureAttributes> CREATOR = new Parcelable.Creator<AutoValue_ChecklistFormalSignatureAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_ChecklistFormalSignatureAttributes createFromParcel(Parcel in) {
      return new AutoValue_ChecklistFormalSignatureAttributes(
          in.readString(),
          in.readString(),
          in.readString(),
          (SignatureGraphic) in.readValue(AutoValue_ChecklistFormalSignatureAttributes.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_ChecklistFormalSignatureAttributes[] newArray(int size) {
      return new AutoValue_ChecklistFormalSignatureAttributes[size];
    }
  };

  AutoValue_ChecklistFormalSignatureAttributes(String signatureImageUrl, String signerTitle, String signerName, SignatureGraphic signatureGraphic) {
    super(signatureImageUrl, signerTitle, signerName, signatureGraphic);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getSignedName());
    dest.writeString(getSignedCompany());
    dest.writeString(getSignedAt());
    // writeValue records the graphic's kind, so a null graphic is written and read back as null.
    dest.writeValue(getSignatureGraphic());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
