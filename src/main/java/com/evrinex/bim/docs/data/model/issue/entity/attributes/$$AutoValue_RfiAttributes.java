/*
 * Flattens an RFI record into Android ContentValues. The constructor forwards 31 values to the
 * superclass in a fixed order. toContentValues then reads them back through the getters and writes
 * each under a column key. It reuses one list converter for all four string lists, and uses
 * dedicated helpers for the pushpin, the sheet metadata, the workflow state and the JSON
 * assignees.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.PushpinAttributesMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.SheetMetadataMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.WorkflowStateMapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.common.WorkflowState;

import java.util.List;

abstract class $$AutoValue_RfiAttributes extends $$$AutoValue_RfiAttributes {


  /**
   * Unlike the other issue records, this constructor takes identifier after sheet_metadata,
   * followed by identifier_minor. Callers must follow this order because identifier,
   * identifier_minor, suggested_answer and custom_identifier are all Strings and a swap would
   * still compile.
   */
  $$AutoValue_RfiAttributes(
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
      String identifier,
      String identifier_minor,
      WorkflowState workflowState,
      String suggested_answer,
      JsonElementStringWrapper assignees,
      List<String> co_reviewers,
      List<String> distribution_list,
      String custom_identifier) {

    super(created_at, synced_at, updated_at,
        close_version, closed_at, closed_by, created_by, starting_version,
        title, description, location_description, target_urn, due_date, status,
        assigned_to, assigned_to_type, answer, answered_at, answered_by, pushpinAttributes,
        permitted_attributes, permitted_statuses, sheet_metadata, identifier, identifier_minor,
        workflowState, suggested_answer, assignees, co_reviewers,
        distribution_list, custom_identifier);
  }

  @Override
  public ContentValues toContentValues() {
    // The 31 is the property count and serves only as the map's initial capacity.
    final ContentValues contentValues = new ContentValues(31);

    // These five helpers are created fresh on each call. The list converter is used four times:
    // permitted_attributes, permitted_statuses, co_reviewers and distribution_list.
    final PushpinAttributesMapper pushpinAttributesMapper = new PushpinAttributesMapper();
    final CommaSeparatedListConverter commaSeparatedListConverter =
        new CommaSeparatedListConverter();
    final SheetMetadataMapper sheetMetadataMapper =
        new SheetMetadataMapper();
    final WorkflowStateMapper workflowStateMapper = new WorkflowStateMapper();
    final JsonWrapperConverter jsonWrapperConverter = new JsonWrapperConverter();

    // The common issue columns are written first in the same order as in the other issue records.
    // Nullable getters produce null entries, not absent keys.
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
    contentValues.put("status", getStatus());
    contentValues.put("assigned_to", getAssignedTo());
    contentValues.put("assigned_to_type", getAssignedToType());
    contentValues.put("answer", getAnswer());
    contentValues.put("answered_at", getAnsweredAt());
    contentValues.put("answered_by", getAnsweredBy());
    // The nested pushpin goes under the camelCase key "pushpinAttributes", and the mapper decides
    // how it is laid out.
    pushpinAttributesMapper.write(contentValues, "pushpinAttributes", getPushpinAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(contentValues, "permitted_attributes",
        getPermittedAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(contentValues, "permitted_statuses",
        getPermittedStatuses());
    sheetMetadataMapper.write(contentValues, "sheet_metadata", getSheetMetadata());
    // The RFI-specific columns start here. Both identifier parts are plain strings.
    contentValues.put("identifier", getIdentifier());
    contentValues.put("identifier_minor", getIdentifierMinor());
    // The workflow state is an object, so its mapper encodes it under the key "workflowState".
    workflowStateMapper.write(contentValues, "workflowState", getWorkflowState());
    contentValues.put("suggested_answer", getSuggestedAnswer());
    // Assignees are kept as raw JSON in a string wrapper, and the converter turns that wrapper
    // into a storable value.
    jsonWrapperConverter.writeJsonWrapper(contentValues, "assignees", getAssignees());
    // The reviewer and distribution lists use the same comma-separated encoding as the permitted
    // lists.
    commaSeparatedListConverter.writeCommaSeparatedList(contentValues, "co_reviewers",
        getCoReviewers());
    commaSeparatedListConverter.writeCommaSeparatedList(contentValues, "distribution_list",
        getDistributionList());
    contentValues.put("custom_identifier", getCustomIdentifier());

    return contentValues;
  }
}
