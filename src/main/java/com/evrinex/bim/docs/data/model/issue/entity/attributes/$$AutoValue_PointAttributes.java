/*
 * Flattens a point record into Android ContentValues for storage. The record carries the shared
 * issue fields plus survey values such as coordinates, instrument readings and point metadata. The
 * constructor passes all 44 values, in order, to the superclass, which holds them. toContentValues
 * then reads each value back through its getter and writes it under a column key. Scalars are put
 * directly, while nested objects and string lists go through mapper and converter helpers.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.PushpinAttributesMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.SheetMetadataMapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Passes every value straight to the superclass and adds no state of its own, so toContentValues
 * reads everything back through the inherited getters.
 */
abstract class $$AutoValue_PointAttributes extends $$$AutoValue_PointAttributes {


  /**
   * The parameter order must match the superclass constructor exactly. Many adjacent parameters
   * share a type (String or double), so swapping two of them would still compile but would store
   * values under the wrong getters.
   */
  $$AutoValue_PointAttributes(
      String created_at,
      String synced_at,
      String updated_at,
      Integer close_version,
      String closed_at,
      String closed_by,
      String created_by,
      Integer starting_version,
      String title,
      String description,
      String location_description,
      String target_urn,
      String due_date,
      String identifier,
      String status,
      String assigned_to,
      String assigned_to_type,
      String answer,
      String answered_at,
      String answered_by,
      PushpinAttributes pushpinAttributes,
      List<String> permitted_attributes,
      List<String> permitted_statuses,
      SheetMetadata sheet_metadata,
      String lbs_location_id,
      double point,
      double North,
      double East,
      double Z1,
      String point_type,
      String point_role,
      String Prefix,
      String Note,
      String from_pt,
      String ref_pt,
      double hi,
      double ht,
      double horiz,
      double zenith,
      double slope,
      String capture_method,
      String instrument,
      String device_id,
      String original_id) {
    // Forwards the values in the same order they were received. In this record identifier comes
    // before status, and lbs_location_id comes before the point fields.
    super(created_at,
        synced_at, updated_at, close_version, closed_at, closed_by, created_by, starting_version,
        title, description, location_description, target_urn, due_date, identifier, status,
        assigned_to, assigned_to_type, answer, answered_at, answered_by, pushpinAttributes,
        permitted_attributes, permitted_statuses, sheet_metadata, lbs_location_id, point, North,
        East, Z1, point_type, point_role,
        Prefix, Note, from_pt, ref_pt, hi, ht, horiz, zenith, slope, capture_method, instrument,
        device_id, original_id);
  }

  /**
   * Builds a fresh map on each call, with one entry per scalar property and whatever entries the
   * helpers add for the nested and list properties. The keys are mostly the snake_case constructor
   * names, but pushpinAttributes is camelCase and North, East, Z1, Prefix and Note keep their
   * capital letters.
   */
  @Override
  public ContentValues toContentValues() {
    // The 44 is an initial capacity equal to the constructor's parameter count, not a limit. The
    // map still grows if the helpers write more than one key per property.
    final ContentValues contentValues = new ContentValues(44);

    // The helpers are created locally on each call, so nothing written by one call is shared with
    // another.
    final PushpinAttributesMapper pushpinAttributesMapper = new PushpinAttributesMapper();
    final CommaSeparatedListConverter commaSeparatedListConverter =
        new CommaSeparatedListConverter();
    final SheetMetadataMapper sheetMetadataMapper =
        new SheetMetadataMapper();

    // Nullable String and Integer getters are put as-is, so a null value becomes a null entry for
    // that key rather than a missing key.
    contentValues.put("created_at", getCreatedAt());
    contentValues.put("synced_at", getSyncedAt());
    contentValues.put("updated_at", getUpdatedAt());
    contentValues.put("close_version", getCloseVersion());
    contentValues.put("closed_at", getClosedAt());
    contentValues.put("closed_by", getClosedBy());
    contentValues.put("created_by", getCreatedBy());
    contentValues.put("starting_version", getStartingVersion());
    contentValues.put("title", getTitle());
    contentValues.put("description", getDescription());
    contentValues.put("location_description", getLocationDescription());
    contentValues.put("target_urn", getTargetUrn());
    contentValues.put("due_date", getDueDate());
    contentValues.put("identifier", getIdentifier());
    contentValues.put("status", getStatus());
    contentValues.put("assigned_to", getAssignedTo());
    contentValues.put("assigned_to_type", getAssignedToType());
    contentValues.put("answer", getAnswer());
    contentValues.put("answered_at", getAnsweredAt());
    contentValues.put("answered_by", getAnsweredBy());
    // The nested pushpin object, the two string lists and the sheet metadata cannot be put as
    // single ContentValues entries. The helpers decide how each one is encoded under the given
    // key.
    pushpinAttributesMapper.write(contentValues, "pushpinAttributes", getPushpinAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(contentValues, "permitted_attributes",
        getPermittedAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(contentValues, "permitted_statuses",
        getPermittedStatuses());
    sheetMetadataMapper.write(contentValues, "sheet_metadata", getSheetMetadata());
    // lbs_location_id is a plain String column written before the point-specific block.
    contentValues.put("lbs_location_id", getLbsLocationId());

    // point specific params
    contentValues.put("point", getPoint());
    // The coordinate getters return primitive doubles, so these keys always carry a number, with
    // 0.0 when unset, and never null.
    contentValues.put("North", getNorth());
    contentValues.put("East", getEast());
    contentValues.put("Z1", getZ1());
    contentValues.put("point_type", getPointType());
    contentValues.put("point_role", getPointRole());
    // Prefix and Note are string columns filled from getPrefix() and getNote().
    contentValues.put("Prefix", getPrefix());
    contentValues.put("Note", getNote());
    // from_pt and ref_pt are stored as strings.
    contentValues.put("from_pt", getFromPt());
    contentValues.put("ref_pt", getRefPt());
    // The measurement values from hi through slope are primitive doubles, like the coordinates,
    // and are autoboxed by put.
    contentValues.put("hi", getHi());
    contentValues.put("ht", getHt());
    contentValues.put("horiz", getHoriz());
    contentValues.put("zenith", getZenith());
    contentValues.put("slope", getSlope());
    contentValues.put("capture_method", getCaptureMethod());
    contentValues.put("instrument", getInstrument());
    contentValues.put("device_id", getDeviceId());
    // original_id is written last and is taken from getOriginalId().
    contentValues.put("original_id", getOriginalId());
    return contentValues;
  }
}
