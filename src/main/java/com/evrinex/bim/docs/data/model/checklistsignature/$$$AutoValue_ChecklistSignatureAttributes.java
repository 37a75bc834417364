/*
 * Adds a static reader that rebuilds a checklist signature from the current row of an Android
 * Cursor without moving the cursor, so the caller must position it first. Six values (the two
 * lists, the revision, displayIndex, the formal signature and the error) go through converter or
 * adapter objects created afresh on each call. The other nine are read inline with one pattern:
 * look up the column, give null if the column is missing or holds SQL NULL, and otherwise read it.
 * Column names mix snake case and camel case; for the inline reads, a misspelt name silently gives
 * null rather than an error.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.IntegerColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklistsignature.converters.FormalSignatureAdapter;

import java.util.List;

abstract class $$$AutoValue_ChecklistSignatureAttributes extends $$$$AutoValue_ChecklistSignatureAttributes {
  $$$AutoValue_ChecklistSignatureAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      Integer index,
      Integer displayIndex,
      String checklistId,
      String requiredBy,
      Boolean isRequired,
      String requiredName,
      String requiredCompany,
      String updatedAt,
      String submittedBy,
      Boolean isSigned,
      ChecklistFormalSignatureAttributes formalSignature,
      SignatureError error) {
    super(permittedAttributes, permittedActions, instanceRevision, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error);
  }

  public static AutoValue_ChecklistSignatureAttributes fromCursor(Cursor cursor) {
    final CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    final StringColumnConverter stringColumnConverter = new StringColumnConverter();
    final IntegerColumnConverter integerColumnConverter = new IntegerColumnConverter();
    final FormalSignatureAdapter formalSignatureAdapter = new FormalSignatureAdapter();
    final com.evrinex.bim.docs.data.model.checklistsignature.SignatureErrorReader signatureErrorReader = new com.evrinex.bim.docs.data.model.checklistsignature.SignatureErrorReader();

    final List<String> permittedAttributes = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
    final List<String> permittedActions = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_actions");
    final String instanceRevision = stringColumnConverter.readString(cursor, "instanceRevision");

    // The idx column feeds the value returned by getIndex.
    final int getIndexIndex = cursor.getColumnIndex("idx");
    final Integer index;
    // Checking for -1 first avoids calling isNull or getInt with an invalid index, and a NULL cell
    // stays null instead of being read as a number.
    if (getIndexIndex == -1 || cursor.isNull(getIndexIndex)) {
      index = null;
    } else {
      index = cursor.getInt(getIndexIndex);
    }

    // Unlike idx, displayIndex is read through IntegerColumnConverter, under a camel-case column
    // name.
    final Integer displayIndex = integerColumnConverter.readInteger(cursor, "displayIndex");

    final int getChecklistIdIndex = cursor.getColumnIndex("checklist_id");
    final String checklistId;
    if (getChecklistIdIndex == -1 || cursor.isNull(getChecklistIdIndex)) {
      checklistId = null;
    } else {
      checklistId = cursor.getString(getChecklistIdIndex);
    }

    final int getRequiredByIndex = cursor.getColumnIndex("required_by");
    final String requiredBy;
    if (getRequiredByIndex == -1 || cursor.isNull(getRequiredByIndex)) {
      requiredBy = null;
    } else {
      requiredBy = cursor.getString(getRequiredByIndex);
    }

    final int getRequiredIndex = cursor.getColumnIndex("is_required");
    final Boolean isRequired;
    if (getRequiredIndex == -1 || cursor.isNull(getRequiredIndex)) {
      isRequired = null;
    } else {
      // Only a stored 1 maps to true. 0 gives false, and so does any other number such as 2 or -1,
      // while a NULL cell gives null.
      isRequired = cursor.getInt(getRequiredIndex) == 1;
    }

    final int getRequiredNameIndex = cursor.getColumnIndex("required_name");
    final String requiredName;
    if (getRequiredNameIndex == -1 || cursor.isNull(getRequiredNameIndex)) {
      requiredName = null;
    } else {
      requiredName = cursor.getString(getRequiredNameIndex);
    }

    final int getRequiredCompanyIndex = cursor.getColumnIndex("required_company");
    final String requiredCompany;
    if (getRequiredCompanyIndex == -1 || cursor.isNull(getRequiredCompanyIndex)) {
      requiredCompany = null;
    } else {
      requiredCompany = cursor.getString(getRequiredCompanyIndex);
    }

    final int getUpdatedAtIndex = cursor.getColumnIndex("updated_at");
    final String updatedAt;
    if (getUpdatedAtIndex == -1 || cursor.isNull(getUpdatedAtIndex)) {
      updatedAt = null;
    } else {
      updatedAt = cursor.getString(getUpdatedAtIndex);
    }

    final int getSubmittedByIndex = cursor.getColumnIndex("submitted_by");
    final String submittedBy;
    if (getSubmittedByIndex == -1 || cursor.isNull(getSubmittedByIndex)) {
      submittedBy = null;
    } else {
      submittedBy = cursor.getString(getSubmittedByIndex);
    }

    final int getSignedIndex = cursor.getColumnIndex("is_signed");
    final Boolean isSigned;
    if (getSignedIndex == -1 || cursor.isNull(getSignedIndex)) {
      isSigned = null;
    } else {
      isSigned = cursor.getInt(getSignedIndex) == 1;
    }

    // The nested formal signature and the error are each decoded from a single column,
    // formalSignature and error, by their own reader objects.
    final ChecklistFormalSignatureAttributes formalSignature = formalSignatureAdapter.read(cursor, "formalSignature");
    final SignatureError error = signatureErrorReader.read(cursor, "error");

    // Argument order must follow the constructor exactly. Swapping the two lists, the run of
    // Strings or the two Booleans would still compile.
    return new AutoValue_ChecklistSignatureAttributes(
        permittedAttributes,
        permittedActions,
        instanceRevision,
        index,
        displayIndex,
        checklistId,
        requiredBy,
        isRequired,
        requiredName,
        requiredCompany,
        updatedAt,
        submittedBy,
        isSigned,
        formalSignature,
        error
    );
  }
}
