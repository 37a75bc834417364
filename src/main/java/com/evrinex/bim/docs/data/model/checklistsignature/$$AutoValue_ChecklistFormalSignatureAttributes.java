/*
 * Adds toContentValues, which writes a formal signature under the column names signed_name,
 * signed_company, signed_at and graphic, the same names fromCursor reads back.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklistsignature.converters.SignatureGraphicAdapter;

abstract class $$AutoValue_ChecklistFormalSignatureAttributes extends $$$AutoValue_ChecklistFormalSignatureAttributes {
  $$AutoValue_ChecklistFormalSignatureAttributes(
      String signatureImageUrl,
      String signerTitle,
      String signerName,
      SignatureGraphic signatureGraphic) {
    super(signatureImageUrl, signerTitle, signerName, signatureGraphic);
  }

  @Override
  public ContentValues toContentValues() {
    // Sized for the four columns written below.
    final ContentValues contentValues = new ContentValues(4);

    final SignatureGraphicAdapter signatureGraphicAdapter = new SignatureGraphicAdapter();

    // A null getter result is put as a null value, so the column is written as NULL rather than
    // left out.
    contentValues.put("signed_name", getSignedName());
    contentValues.put("signed_company", getSignedCompany());
    contentValues.put("signed_at", getSignedAt());

    signatureGraphicAdapter.write(contentValues, "graphic", getSignatureGraphic());
    return contentValues;
  }
}
