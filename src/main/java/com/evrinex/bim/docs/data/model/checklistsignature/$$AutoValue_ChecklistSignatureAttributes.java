package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.IntegerColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklistsignature.converters.FormalSignatureAdapter;

import java.util.List;

/**
 * Row mapping for the signature attributes; the constructor only passes every field up unchanged.
 */
abstract class $$AutoValue_ChecklistSignatureAttributes extends $$$AutoValue_ChecklistSignatureAttributes {

  $$AutoValue_ChecklistSignatureAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      Integer errorCounter,
      Integer syncCounter,
      String checklistId,
      String requiredBy,
      Boolean isRequired,
      String requiredName,
      String requiredCompany,
      String status,
      String type,
      Boolean syncStatus,
      ChecklistFormalSignatureAttributes formalSignature,
      SignatureError error) {
    super(permittedAttributes,
        permittedActions,
        instanceRevision,
        errorCounter,
        syncCounter,
        checklistId,
        requiredBy,
        isRequired,
        requiredName,
        requiredCompany,
        status,
        type,
        syncStatus,
        formalSignature,
        error);
  }

  @Override
  public ContentValues toContentValues() {
    // Capacity 15 matches the fifteen columns written below.
    ContentValues values = new ContentValues(15);
    // Non-primitive columns are written through their dedicated converters.
    CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    StringColumnConverter stringColumnConverter = new StringColumnConverter();
    IntegerColumnConverter integerColumnConverter = new IntegerColumnConverter();
    FormalSignatureAdapter formalSignatureReader =
        new FormalSignatureAdapter();
    SignatureErrorReader signatureErrorReader = new SignatureErrorReader();
    // The two lists are stored as single comma-joined columns rather than separate rows.
    commaSeparatedListConverter.writeCommaSeparatedList(values, "permitted_attributes", getPermittedAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(values, "permitted_actions", getPermittedActions());
    stringColumnConverter.writeString(values, "instanceRevision", getInstanceRevision());
    // The "idx" column takes the value of getErrorCounter(), and "displayIndex" takes
    // getSyncCounter(); keep them paired this way so rows read back into the same fields.
    values.put("idx", getErrorCounter());
    integerColumnConverter.writeInteger(values, "displayIndex", getSyncCounter());
    // Column names here follow the JSON keys, not the getter names: "checklist_id" is fed by
    // getInstanceId(), "required_company" by getSyncStatus(), "updated_at" by getStatus(),
    // "submitted_by" by getType().
    values.put("checklist_id", getInstanceId());
    values.put("required_by", getContainerId());
    values.put("is_required", isLocked());
    values.put("required_name", getTitle());
    values.put("required_company", getSyncStatus());
    values.put("updated_at", getStatus());
    values.put("submitted_by", getType());
    values.put("is_signed", isSynced());
    // Nested objects go through their readers, which own the encoding of the stored column.
    formalSignatureReader.write(values, "formalSignature", getFormalSignature());
    signatureErrorReader.write(values, "error", getError());
    return values;
  }

}
