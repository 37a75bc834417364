/*
 * Reads one database row into an immutable point-attributes value that holds the shared issue
 * fields plus survey point data such as North, East and Z1 coordinates and instrument readings.
 * The constructor only forwards every value to $$$$AutoValue_PointAttributes. createFromCursor
 * pulls each column off the cursor's current row and passes the results, in constructor order, to
 * AutoValue_PointAttributes. A fixed set of columns must exist and is read with
 * getColumnIndexOrThrow; every other plain column becomes null when it is absent or SQL NULL.
 * Nested values and lists are read by mapper and converter objects that take the cursor and a
 * column key.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.PushpinAttributesMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.SheetMetadataMapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Sits between $$$$AutoValue_PointAttributes and AutoValue_PointAttributes in the inheritance
 * chain and declares no fields of its own; it adds the cursor factory and a pass-through
 * constructor.
 */
abstract class $$$AutoValue_PointAttributes extends $$$$AutoValue_PointAttributes {

  /**
   * Parameters are positional and many share a type (String or double), so this list, the super
   * call and the constructor call in createFromCursor must stay in the same order; swapping two
   * same-typed arguments still compiles and stores each value in the wrong field.
   */
  $$$AutoValue_PointAttributes(final String createdAt, final String syncedAt, final String updatedAt,
      final Integer closeVersion, final String closedAt, final String closedBy,
      final String createdBy, final Integer startingVersion, final String title,
      final String description, final String locationDescription, final String targetUrn,
      final String dueDate, final String identifier, final String status,
      final String assignedTo, final String assignedToType, final String answer,
      final String answeredAt, final String answeredBy,
      final PushpinAttributes pushpinAttributes, final List<String> permittedAttributes,
      final List<String> permittedStatuses, final SheetMetadata sheetMetadata,
      final String lbsLocationId, final double point, final double north, final double east,
      final double z1, final String pointType, final String pointRole, final String prefix,
      final String note, final String fromPt, final String refPt,
      final double instrumentHeight, final double targetHeight, final double horiz,
      final double zenith, final double slope, final String captureMethod,
      final String instrument, final String deviceId, final String originalId) {
    super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy,
        startingVersion, title, description, locationDescription, targetUrn, dueDate, identifier,
        status, assignedTo, assignedToType, answer, answeredAt, answeredBy, pushpinAttributes,
        permittedAttributes, permittedStatuses, sheetMetadata, lbsLocationId, point, north, east,
        z1, pointType, pointRole, prefix, note, fromPt, refPt, instrumentHeight,
        targetHeight, horiz, zenith, slope, captureMethod, instrument, deviceId, originalId);
  }

  /**
   * Reads the row the cursor currently points at, so the caller must position the cursor first,
   * for example with moveToNext in a loop. If the projection leaves out created_at, title, status,
   * point, North, East, Z1, hi, ht, horiz, zenith or slope, getColumnIndexOrThrow throws
   * IllegalArgumentException and no object is built.
   */
  static AutoValue_PointAttributes createFromCursor(Cursor cursor) {
    // New mapper and converter instances are created on every call and used only inside it, so no
    // helper state carries over from one row to the next.
    PushpinAttributesMapper pushpinAttributesMapper = new PushpinAttributesMapper();
    CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    SheetMetadataMapper sheetMetadataMapper = new SheetMetadataMapper();
    // This is a required column: there is no isNull test, so whatever getString returns for a NULL
    // cell goes straight into createdAt.
    final java.lang.String created_at_value = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
    final int synced_at_columnIndex = cursor.getColumnIndex("synced_at");
    // getColumnIndex returns -1 when the projection lacks the column, and the && short-circuits so
    // isNull is never called with -1. A missing column and a NULL cell both give null; for
    // example, a query without synced_at yields syncedAt == null instead of an exception.
    final java.lang.String synced_at_value = synced_at_columnIndex != -1 && !cursor.isNull(synced_at_columnIndex) ? cursor.getString(synced_at_columnIndex) : null;
    final int updated_at_columnIndex = cursor.getColumnIndex("updated_at");
    final java.lang.String updated_at_value = updated_at_columnIndex != -1 && !cursor.isNull(updated_at_columnIndex) ? cursor.getString(updated_at_columnIndex) : null;
    final int close_version_columnIndex = cursor.getColumnIndex("close_version");
    // The int branch of the conditional is boxed to Integer, so a NULL close_version stays null
    // instead of turning into 0. The isNull test also keeps getInt from being called on a NULL
    // cell.
    final java.lang.Integer close_version_value = close_version_columnIndex != -1 && !cursor.isNull(close_version_columnIndex) ? cursor.getInt(close_version_columnIndex) : null;
    final int closed_at_columnIndex = cursor.getColumnIndex("closed_at");
    final java.lang.String closed_at_value = closed_at_columnIndex != -1 && !cursor.isNull(closed_at_columnIndex) ? cursor.getString(closed_at_columnIndex) : null;
    final int closed_by_columnIndex = cursor.getColumnIndex("closed_by");
    final java.lang.String closed_by_value = closed_by_columnIndex != -1 && !cursor.isNull(closed_by_columnIndex) ? cursor.getString(closed_by_columnIndex) : null;
    final int created_by_columnIndex = cursor.getColumnIndex("created_by");
    final java.lang.String created_by_value = created_by_columnIndex != -1 && !cursor.isNull(created_by_columnIndex) ? cursor.getString(created_by_columnIndex) : null;
    final int starting_version_columnIndex = cursor.getColumnIndex("starting_version");
    final java.lang.Integer starting_version_value = starting_version_columnIndex != -1 && !cursor.isNull(starting_version_columnIndex) ? cursor.getInt(starting_version_columnIndex) : null;
    final java.lang.String title_value = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    final int description_columnIndex = cursor.getColumnIndex("description");
    final java.lang.String description_value = description_columnIndex != -1 && !cursor.isNull(description_columnIndex) ? cursor.getString(description_columnIndex) : null;
    final int location_description_columnIndex = cursor.getColumnIndex("location_description");
    final java.lang.String locationDescription_value = location_description_columnIndex != -1 && !cursor.isNull(location_description_columnIndex) ? cursor.getString(location_description_columnIndex) : null;
    final int target_urn_columnIndex = cursor.getColumnIndex("target_urn");
    final java.lang.String targetUrn_value = target_urn_columnIndex != -1 && !cursor.isNull(target_urn_columnIndex) ? cursor.getString(target_urn_columnIndex) : null;
    final int due_date_columnIndex = cursor.getColumnIndex("due_date");
    final java.lang.String dueDate_value = due_date_columnIndex != -1 && !cursor.isNull(due_date_columnIndex) ? cursor.getString(due_date_columnIndex) : null;
    final int identifier_columnIndex = cursor.getColumnIndex("identifier");
    final java.lang.String identifier_value = identifier_columnIndex != -1 && !cursor.isNull(identifier_columnIndex) ? cursor.getString(identifier_columnIndex) : null;
    final java.lang.String status_value = cursor.getString(cursor.getColumnIndexOrThrow("status"));
    final int assigned_to_columnIndex = cursor.getColumnIndex("assigned_to");
    final java.lang.String assignedTo_value = assigned_to_columnIndex != -1 && !cursor.isNull(assigned_to_columnIndex) ? cursor.getString(assigned_to_columnIndex) : null;
    final int assigned_to_type_columnIndex = cursor.getColumnIndex("assigned_to_type");
    final java.lang.String assignedToType_value = assigned_to_type_columnIndex != -1 && !cursor.isNull(assigned_to_type_columnIndex) ? cursor.getString(assigned_to_type_columnIndex) : null;
    final int answer_columnIndex = cursor.getColumnIndex("answer");
    final java.lang.String answer_value = answer_columnIndex != -1 && !cursor.isNull(answer_columnIndex) ? cursor.getString(answer_columnIndex) : null;
    final int answered_at_columnIndex = cursor.getColumnIndex("answered_at");
    final java.lang.String answeredAt_value = answered_at_columnIndex != -1 && !cursor.isNull(answered_at_columnIndex) ? cursor.getString(answered_at_columnIndex) : null;
    final int answered_by_columnIndex = cursor.getColumnIndex("answered_by");
    final java.lang.String answeredBy_value = answered_by_columnIndex != -1 && !cursor.isNull(answered_by_columnIndex) ? cursor.getString(answered_by_columnIndex) : null;
    // The key is the camel-case "pushpinAttributes", unlike the snake_case column names around it.
    // Which columns it covers is decided inside PushpinAttributesMapper.read.
    final PushpinAttributes pushpinAttributes_value = pushpinAttributesMapper.read(cursor, "pushpinAttributes");
    // Both permission lists go through the same converter, each under its own column name. How an
    // absent or empty cell becomes a list is left to readCommaSeparatedList.
    final java.util.List<java.lang.String> permittedAttributes_value = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
    final java.util.List<java.lang.String> permittedStatuses_value = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_statuses");
    final SheetMetadata sheetMetadata_value = sheetMetadataMapper.read(cursor, "sheet_metadata");
    final int lbs_location_id_columnIndex = cursor.getColumnIndex("lbs_location_id");
    final java.lang.String lbsLocationId_value = lbs_location_id_columnIndex != -1 && !cursor.isNull(lbs_location_id_columnIndex) ? cursor.getString(lbs_location_id_columnIndex) : null;
    // Coordinates and measurements are primitive doubles read with getColumnIndexOrThrow and no
    // isNull test, so they are never null in the result. The column names "North", "East" and "Z1"
    // use mixed case and must match the column names exactly as written.
    final double point_value = cursor.getDouble(cursor.getColumnIndexOrThrow("point"));
    final double north_value = cursor.getDouble(cursor.getColumnIndexOrThrow("North"));
    final double east_value = cursor.getDouble(cursor.getColumnIndexOrThrow("East"));
    final double z1_value = cursor.getDouble(cursor.getColumnIndexOrThrow("Z1"));
    final int point_type_columnIndex = cursor.getColumnIndex("point_type");
    final java.lang.String pointType_value = point_type_columnIndex != -1 && !cursor.isNull(point_type_columnIndex) ? cursor.getString(point_type_columnIndex) : null;
    final int point_role_columnIndex = cursor.getColumnIndex("point_role");
    final java.lang.String pointRole_value = point_role_columnIndex != -1 && !cursor.isNull(point_role_columnIndex) ? cursor.getString(point_role_columnIndex) : null;
    // "Prefix" and "Note" are capitalised while the neighbouring columns are lower case. Renaming
    // the column on one side only makes the field silently null, because getColumnIndex just
    // returns -1.
    final int prefix_columnIndex = cursor.getColumnIndex("Prefix");
    final java.lang.String prefix_value = prefix_columnIndex != -1 && !cursor.isNull(prefix_columnIndex) ? cursor.getString(prefix_columnIndex) : null;
    final int note_columnIndex = cursor.getColumnIndex("Note");
    final java.lang.String note_value = note_columnIndex != -1 && !cursor.isNull(note_columnIndex) ? cursor.getString(note_columnIndex) : null;
    final int fromPt_columnIndex = cursor.getColumnIndex("from_pt");
    final java.lang.String fromPt_value = fromPt_columnIndex != -1 && !cursor.isNull(fromPt_columnIndex) ? cursor.getString(fromPt_columnIndex) : null;
    final int refPt_columnIndex = cursor.getColumnIndex("ref_pt");
    final java.lang.String refPt_value = refPt_columnIndex != -1 && !cursor.isNull(refPt_columnIndex) ? cursor.getString(refPt_columnIndex) : null;
    // These column names differ from the field names: "hi" fills instrumentHeight and "ht" fills
    // targetHeight.
    final double instrumentHeight_value = cursor.getDouble(cursor.getColumnIndexOrThrow("hi"));
    final double targetHeight_value = cursor.getDouble(cursor.getColumnIndexOrThrow("ht"));
    final double horiz_value = cursor.getDouble(cursor.getColumnIndexOrThrow("horiz"));
    final double zenith_value = cursor.getDouble(cursor.getColumnIndexOrThrow("zenith"));
    final double slope_value = cursor.getDouble(cursor.getColumnIndexOrThrow("slope"));
    final int captureMethod_columnIndex = cursor.getColumnIndex("capture_method");
    final java.lang.String captureMethod_value = captureMethod_columnIndex != -1 && !cursor.isNull(captureMethod_columnIndex) ? cursor.getString(captureMethod_columnIndex) : null;
    final int instrument_columnIndex = cursor.getColumnIndex("instrument");
    final java.lang.String instrument_value = instrument_columnIndex != -1 && !cursor.isNull(instrument_columnIndex) ? cursor.getString(instrument_columnIndex) : null;
    final int deviceId_columnIndex = cursor.getColumnIndex("device_id");
    final java.lang.String deviceId_value = deviceId_columnIndex != -1 && !cursor.isNull(deviceId_columnIndex) ? cursor.getString(deviceId_columnIndex) : null;
    final int originalId_columnIndex = cursor.getColumnIndex("original_id");
    final java.lang.String originalId_value = originalId_columnIndex != -1 && !cursor.isNull(originalId_columnIndex) ? cursor.getString(originalId_columnIndex) : null;
    // The arguments follow the constructor's order exactly. For instance, identifier_value sits
    // between dueDate_value and status_value, matching where the identifier parameter falls after
    // dueDate.
    return new com.evrinex.bim.docs.data.model.issue.entity.attributes.AutoValue_PointAttributes(created_at_value,synced_at_value,updated_at_value,close_version_value,closed_at_value,closed_by_value,created_by_value,starting_version_value,title_value,description_value,locationDescription_value,targetUrn_value,dueDate_value,identifier_value,status_value,assignedTo_value,assignedToType_value,answer_value,answeredAt_value,answeredBy_value,pushpinAttributes_value,permittedAttributes_value,permittedStatuses_value,sheetMetadata_value,lbsLocationId_value,point_value,north_value,east_value,z1_value,pointType_value,pointRole_value,prefix_value,note_value,fromPt_value,refPt_value,instrumentHeight_value,targetHeight_value,horiz_value,zenith_value,slope_value,captureMethod_value,instrument_value,deviceId_value,originalId_value);
  }
}
