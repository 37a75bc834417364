package com.evrinex.bim.docs.data.model.checklistsignature;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.IntegerColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklistsignature.converters.FormalSignatureAdapter;

import java.util.List;

/**
 * Layer that rebuilds a checklist signature from a database row.
 */
abstract class $$$AutoValue_ChecklistSignatureAttributes extends $$$$AutoValue_ChecklistSignatureAttributes {
  $$$AutoValue_ChecklistSignatureAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      Integer errorCounter,
      Integer syncCounter,
      String instanceId,
      String containerId,
      Boolean locked,
      String title,
      String syncStatus,
      String status,
      String type,
      Boolean synced,
      ChecklistFormalSignatureAttributes formalSignature,
      SignatureError error) {
    super(permittedAttributes, permittedActions, instanceRevision, errorCounter, syncCounter, instanceId, containerId, locked, title, syncStatus, status, type, synced, formalSignature, error);
  }

  /**
   * Each column is looked up by name; a missing column, with index -1, or a SQL NULL becomes a
   * null field, so a query may project any subset of columns.
   */
  public static AutoValue_ChecklistSignatureAttributes fromCursor(Cursor cursor) {
    final CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    final StringColumnConverter stringColumnConverter = new StringColumnConverter();
    final IntegerColumnConverter integerColumnConverter = new IntegerColumnConverter();
    final FormalSignatureAdapter formalSignatureAdapter = new FormalSignatureAdapter();
    final com.evrinex.bim.docs.data.model.checklistsignature.SignatureErrorReader signatureErrorReader = new com.evrinex.bim.docs.data.model.checklistsignature.SignatureErrorReader();

    // The list, string and integer converters read their own columns and decide how missing or
    // null values come out.
    final List<String> permittedAttributes = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
    final List<String> permittedActions = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_actions");
    final String instanceRevision = stringColumnConverter.readString(cursor, "instanceRevision");

    // The idx column feeds the value returned by getErrorCounter.
    final int getErrorCounterIndex = cursor.getColumnIndex("idx");
    final Integer errorCounter;
    if (getErrorCounterIndex == -1 || cursor.isNull(getErrorCounterIndex)) {
      errorCounter = null;
    } else {
      errorCounter = cursor.getInt(getErrorCounterIndex);
    }

    final Integer syncCounter = integerColumnConverter.readInteger(cursor, "displayIndex");

    final int getInstanceIdIndex = cursor.getColumnIndex("checklist_id");
    final String instanceId;
    if (getInstanceIdIndex == -1 || cursor.isNull(getInstanceIdIndex)) {
      instanceId = null;
    } else {
      instanceId = cursor.getString(getInstanceIdIndex);
    }

    final int getContainerIdIndex = cursor.getColumnIndex("required_by");
    final String containerId;
    if (getContainerIdIndex == -1 || cursor.isNull(getContainerIdIndex)) {
      containerId = null;
    } else {
      containerId = cursor.getString(getContainerIdIndex);
    }

    // Booleans are stored as integers; only exactly 1 reads as true, so 2 or -1 read as false
    // while NULL stays null.
    final int getLockedIndex = cursor.getColumnIndex("is_required");
    final Boolean locked;
    if (getLockedIndex == -1 || cursor.isNull(getLockedIndex)) {
      locked = null;
    } else {
      locked = cursor.getInt(getLockedIndex) == 1;
    }

    final int getTitleIndex = cursor.getColumnIndex("required_name");
    final String title;
    if (getTitleIndex == -1 || cursor.isNull(getTitleIndex)) {
      title = null;
    } else {
      title = cursor.getString(getTitleIndex);
    }

    final int getSyncStatusIndex = cursor.getColumnIndex("required_company");
    final String syncStatus;
    if (getSyncStatusIndex == -1 || cursor.isNull(getSyncStatusIndex)) {
      syncStatus = null;
    } else {
      syncStatus = cursor.getString(getSyncStatusIndex);
    }

    final int getStatusIndex = cursor.getColumnIndex("updated_at");
    final String status;
    if (getStatusIndex == -1 || cursor.isNull(getStatusIndex)) {
      status = null;
    } else {
      status = cursor.getString(getStatusIndex);
    }

    final int getTypeIndex = cursor.getColumnIndex("submitted_by");
    final String type;
    if (getTypeIndex == -1 || cursor.isNull(getTypeIndex)) {
      type = null;
    } else {
      type = cursor.getString(getTypeIndex);
    }

    final int getSyncedIndex = cursor.getColumnIndex("is_signed");
    final Boolean synced;
    if (getSyncedIndex == -1 || cursor.isNull(getSyncedIndex)) {
      synced = null;
    } else {
      synced = cursor.getInt(getSyncedIndex) == 1;
    }

    // The nested formal signature and the error are decoded from single columns by their adapters.
    final ChecklistFormalSignatureAttributes formalSignature = formalSignatureAdapter.read(cursor, "formalSignature");
    final SignatureError error = signatureErrorReader.read(cursor, "error");

    return new AutoValue_ChecklistSignatureAttributes(
        permittedAttributes,
        permittedActions,
        instanceRevision,
        errorCounter,
        syncCounter,
        instanceId,
        containerId,
        locked,
        title,
        syncStatus,
        status,
        type,
        synced,
        formalSignature,
        error
    );
  }
}
