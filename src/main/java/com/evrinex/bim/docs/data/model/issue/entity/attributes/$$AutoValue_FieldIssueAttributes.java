/*
 * Turns a field issue value into ContentValues keyed by database column names. toContentValues
 * reads each getter from the superclass chain and puts plain values directly. Pushpin attributes,
 * sheet metadata, the comma-separated lists and custom attributes go through mapper and converter
 * objects that write into the same ContentValues. The constructor forwards all arguments to
 * $$$AutoValue_FieldIssueAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.PushpinAttributesMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.SheetMetadataMapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

abstract class $$AutoValue_FieldIssueAttributes extends $$$AutoValue_FieldIssueAttributes {

  /**
   * The argument order must match the superclass constructor exactly, because many adjacent
   * parameters are Strings and a swap would still compile.
   */
  $$AutoValue_FieldIssueAttributes(String createdAt, String syncedAt, String updatedAt,
      Integer closeVersion, String closedAt, String closedBy, String createdBy,
      Integer startingVersion, String title, String description, String locationDescription,
      String targetUrn, String dueDate, String identifier, String status,
      String assignedTo, String assignedToType, String answer, String answeredAt,
      String answeredBy, PushpinAttributes pushpinAttributes,
      List<String> permittedAttributes, List<String> permittedStatuses,
      SheetMetadata sheetMetadata, String owner, String issueTypeId, String ngIssueTypeId,
      String ngIssueSubtypeId, String rootCauseId, String lbsLocationId, List<String> qualityUrns,
      JsonElementStringWrapper customAttributes, String startDate, String customField2) {
    super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy,
        startingVersion, title, description, locationDescription, targetUrn, dueDate,
        identifier, status, assignedTo, assignedToType, answer, answeredAt,
        answeredBy, pushpinAttributes, permittedAttributes, permittedStatuses,
        sheetMetadata, owner, issueTypeId, ngIssueTypeId, ngIssueSubtypeId,
        rootCauseId, lbsLocationId, qualityUrns, customAttributes, startDate, customField2);
  }

  @Override
  public ContentValues toContentValues() {
    // 32 is only an initial capacity hint; ContentValues grows if the direct puts plus the helper
    // writes add more keys.
    ContentValues ret = new ContentValues(32);
    PushpinAttributesMapper pushpinAttributesMapper = new PushpinAttributesMapper();
    CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    SheetMetadataMapper sheetMetadataMapper = new SheetMetadataMapper();
    JsonWrapperConverter jsonWrapperConverter = new JsonWrapperConverter();
    // Getters are put without null checks, so a null field is stored under its key with a null
    // value instead of being left out.
    ret.put("created_at", getCreatedAt());
    ret.put("synced_at", getSyncedAt());
    ret.put("updated_at", getUpdatedAt());
    ret.put("close_version", getCloseVersion());
    ret.put("closed_at", getClosedAt());
    ret.put("closed_by", getClosedBy());
    ret.put("created_by", getCreatedBy());
    ret.put("starting_version", getStartingVersion());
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
    // Each helper writes into ret itself. Which key or keys it adds is decided in
    // PushpinAttributesMapper, CommaSeparatedListConverter, SheetMetadataMapper or
    // JsonWrapperConverter.
    pushpinAttributesMapper.write(ret, "pushpinAttributes", getPushpinAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(ret, "permitted_attributes", getPermittedAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(ret, "permitted_statuses", getPermittedStatuses());
    sheetMetadataMapper.write(ret, "sheet_metadata", getSheetMetadata());
    ret.put("owner", getOwner());
    ret.put("issue_type_id", getIssueTypeId());
    ret.put("ng_issue_type_id", getNgIssueTypeId());
    // Column names do not always mirror getter names: getNgIssueSubtypeId fills
    // "issue_sub_type_id" and getLbsLocation fills "lbs_location_id". Code that reads these rows
    // back must use the same keys.
    ret.put("issue_sub_type_id", getNgIssueSubtypeId());
    ret.put("root_cause_id", getRootCauseId());
    ret.put("lbs_location_id", getLbsLocation());
    commaSeparatedListConverter.writeCommaSeparatedList(ret, "quality_urns", getQualityUrns());
    jsonWrapperConverter.writeJsonWrapper(ret, "custom_attributes", getCustomAttributes());
    ret.put("start_date", getStartDate());
    ret.put("custom_field2", getCustomField2());
    return ret;
  }
}
