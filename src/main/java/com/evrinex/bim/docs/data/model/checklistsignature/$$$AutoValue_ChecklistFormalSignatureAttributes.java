/*
 * Adds a static reader that builds a formal signature from the current row of an Android Cursor.
 * It reads three string columns directly and decodes the graphic through a
 * SignatureGraphicAdapter. It does not move the cursor, so the caller must position it on a row
 * first.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklistsignature.converters.SignatureGraphicAdapter;

abstract class $$$AutoValue_ChecklistFormalSignatureAttributes extends $$$$AutoValue_ChecklistFormalSignatureAttributes {
  /**
   * Passes its arguments to the base class by position only, so the first becomes signedName, the
   * second signedCompany and the third signedAt, whatever the local names say.
   */
  $$$AutoValue_ChecklistFormalSignatureAttributes(
      String signatureImageUrl,
      String signerTitle,
      String signerName,
      SignatureGraphic signatureGraphic) {
    super(signatureImageUrl, signerTitle, signerName, signatureGraphic);
  }

  public static AutoValue_ChecklistFormalSignatureAttributes fromCursor(Cursor cursor) {
    final SignatureGraphicAdapter signatureGraphicAdapter = new SignatureGraphicAdapter();

    final int getSignatureImageUrlIndex = cursor.getColumnIndex("signed_name");
    final String signatureImageUrl;
    // A column absent from the cursor (index -1) and a column holding SQL NULL both yield null, so
    // a query that selects only some of the columns still produces an instance.
    if (getSignatureImageUrlIndex == -1 || cursor.isNull(getSignatureImageUrlIndex)) {
      signatureImageUrl = null;
    } else {
      signatureImageUrl = cursor.getString(getSignatureImageUrlIndex);
    }

    final int getSignerTitleIndex = cursor.getColumnIndex("signed_company");
    final String signerTitle;
    if (getSignerTitleIndex == -1 || cursor.isNull(getSignerTitleIndex)) {
      signerTitle = null;
    } else {
      signerTitle = cursor.getString(getSignerTitleIndex);
    }

    final int getSignerNameIndex = cursor.getColumnIndex("signed_at");
    final String signerName;
    if (getSignerNameIndex == -1 || cursor.isNull(getSignerNameIndex)) {
      signerName = null;
    } else {
      signerName = cursor.getString(getSignerNameIndex);
    }

    final SignatureGraphic signatureGraphic = signatureGraphicAdapter.read(cursor, "graphic");

    return new AutoValue_ChecklistFormalSignatureAttributes(
        signatureImageUrl,
        signerTitle,
        signerName,
        signatureGraphic
    );
  }
}
