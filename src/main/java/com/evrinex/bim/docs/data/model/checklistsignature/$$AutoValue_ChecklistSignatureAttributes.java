/*
 * Sits between $AutoValue_ChecklistSignatureAttributes and
 * $$$AutoValue_ChecklistSignatureAttributes. It passes all fifteen signature properties up
 * unchanged and adds toContentValues, which flattens them into one Android ContentValues row. The
 * list, revision, display-index, formal-signature and error values go through helper objects, and
 * the other scalars are put directly.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.IntegerColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklistsignature.converters.FormalSignatureAdapter;

import java.util.List;

abstract class $$AutoValue_ChecklistSignatureAttributes extends $$$AutoValue_ChecklistSignatureAttributes {

  /**
   * Arguments are positional, so their order must match both the subclass's super call and the
   * parent constructor. Several neighbours share a type, so a swap would still compile.
   */
  $$AutoValue_ChecklistSignatureAttributes(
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
    super(permittedAttributes,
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
        error);
  }

  @Override
  public ContentValues toContentValues() {
    // A capacity of 15 matches the fifteen columns written below. It only presizes the map and
    // does not cap how many keys it can hold.
    ContentValues values = new ContentValues(15);
    // Non-primitive columns are written through their dedicated converters.
    CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    StringColumnConverter stringColumnConverter = new StringColumnConverter();
    IntegerColumnConverter integerColumnConverter = new IntegerColumnConverter();
    // Each call builds its own helper instances, so no instance is shared between calls.
    FormalSignatureAdapter formalSignatureReader =
        new FormalSignatureAdapter();
    SignatureErrorReader signatureErrorReader = new SignatureErrorReader();
    // Column keys mix snake_case (permitted_attributes, checklist_id) with camelCase
    // (instanceRevision, displayIndex, formalSignature, error). Each string must stay exactly as
    // written, because renaming one changes which column gets the value.
    commaSeparatedListConverter.writeCommaSeparatedList(values, "permitted_attributes", getPermittedAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(values, "permitted_actions", getPermittedActions());
    stringColumnConverter.writeString(values, "instanceRevision", getInstanceRevision());
    // The "idx" column takes the value of getIndex(), and "displayIndex" takes
    // getDisplayIndex(); keep them paired this way so rows read back into the same fields.
    values.put("idx", getIndex());
    integerColumnConverter.writeInteger(values, "displayIndex", getDisplayIndex());
    // "checklist_id" is fed by getChecklistId(), whose JSON key is "instanceId".
    values.put("checklist_id", getChecklistId());
    values.put("required_by", getRequiredBy());
    // isRequired() and isSigned() return Boolean, so put's Boolean overload stores them, and no
    // default is substituted here when they are null.
    values.put("is_required", isRequired());
    values.put("required_name", getRequiredName());
    values.put("required_company", getRequiredCompany());
    values.put("updated_at", getUpdatedAt());
    values.put("submitted_by", getSubmittedBy());
    values.put("is_signed", isSigned());
    // The nested formal signature and the error object each go into a single column, through write
    // calls on their own helper objects.
    formalSignatureReader.write(values, "formalSignature", getFormalSignature());
    signatureErrorReader.write(values, "error", getError());
    return values;
  }

}
