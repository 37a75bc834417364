/*
 * Turns base issue attributes into ContentValues keyed by column name. Plain fields are put
 * directly, while pushpin attributes, the two permission lists and sheet metadata are written by
 * helper objects into the same ContentValues. The constructor forwards its arguments unchanged to
 * $$$AutoValue_IssueAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.PushpinAttributesMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.SheetMetadataMapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

abstract class $$AutoValue_IssueAttributes extends $$$AutoValue_IssueAttributes {

  /**
   * The shared issue fields come in the same order as in the field issue and point classes, with
   * identifier right after dueDate. Keep the super call's order in step with this list.
   */
  $$AutoValue_IssueAttributes(String createdAt, String syncedAt, String updatedAt,
      Integer closeVersion, String closedAt, String closedBy, String createdBy,
      Integer startingVersion, String title, String description, String locationDescription,
      String targetUrn, String dueDate, String identifier, String status,
      String assignedTo, String assignedToType, String answer, String answeredAt,
      String answeredBy, PushpinAttributes pushpinAttributes, List<String> permittedAttributes,
      List<String> permittedStatuses, SheetMetadata sheetMetadata) {
    super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy,
        startingVersion, title, description, locationDescription, targetUrn, dueDate,
        identifier, status, assignedTo, assignedToType, answer, answeredAt, answeredBy,
        pushpinAttributes, permittedAttributes, permittedStatuses, sheetMetadata);
  }

  @Override
  public ContentValues toContentValues() {
    // 24 equals the twenty direct puts plus four helper writes only if each helper adds a single
    // key, which this code does not fix. The number is a capacity hint, not a limit.
    ContentValues ret = new ContentValues(24);
    PushpinAttributesMapper pushpinAttributesMapper = new PushpinAttributesMapper();
    CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    SheetMetadataMapper sheetMetadataMapper = new SheetMetadataMapper();
    // Null getters, including the boxed close and starting versions, are stored as null under
    // their keys.
    ret.put("created_at", getCreatedAt());
    ret.put("synced_at", getSyncedAt());
    ret.put("updated_at", getUpdatedAt());
    ret.put("close_version", getCloseVersion());
    ret.put("closed_at", getClosedAt());
    ret.put("closed_by", getClosedBy());
    ret.put("created_by", getCreatedBy());
    ret.put("starting_version", getStartingVersion());
    // getTitle and getDescription supply the "title" and "description" columns.
    ret.put("title", getTitle());
    ret.put("description", getDescription());
    ret.put("location_description", getLocationDescription());
    ret.put("target_urn", getTargetUrn());
    ret.put("due_date", getDueDate());
    ret.put("identifier", getIdentifier());
    ret.put("status", getStatus());
    ret.put("assigned_to", getAssignedTo());
    ret.put("assigned_to_type", getAssignedToType());
    ret.put("answer", getAnswer());
    ret.put("answered_at", getAnsweredAt());
    ret.put("answered_by", getAnsweredBy());
    // The key "pushpinAttributes" matches the key the point and RFI cursor readers pass to
    // PushpinAttributesMapper.read.
    pushpinAttributesMapper.write(ret, "pushpinAttributes", getPushpinAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(ret, "permitted_attributes", getPermittedAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(ret, "permitted_statuses", getPermittedStatuses());
    sheetMetadataMapper.write(ret, "sheet_metadata", getSheetMetadata());
    return ret;
  }
}
