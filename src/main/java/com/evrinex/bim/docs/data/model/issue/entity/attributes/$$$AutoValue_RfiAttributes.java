/*
 * Reads one database row into an RFI attributes value: the shared issue fields plus identifiers,
 * workflow state, suggested answer, assignees, and reviewer and distribution lists.
 * createFromCursor looks up each column on the current row and passes the results, in constructor
 * order, to AutoValue_RfiAttributes. The constructor here forwards every argument to
 * $$$$AutoValue_RfiAttributes. Only created_at, title and status are required and read with
 * getColumnIndexOrThrow; every other plain column becomes null when missing or NULL. Structured
 * values go through mapper and converter objects keyed by a column or key name.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.PushpinAttributesMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.SheetMetadataMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.WorkflowStateMapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.common.WorkflowState;

import java.util.List;

abstract class $$$AutoValue_RfiAttributes extends $$$$AutoValue_RfiAttributes {

  /**
   * Unlike the point attributes, identifier comes after sheetMetadata here, followed by
   * identifierMinor. Many String parameters sit side by side, so a misordered argument compiles
   * and lands in the wrong field; this list, the super call and the factory's constructor call
   * must change together.
   */
  $$$AutoValue_RfiAttributes(final String createdAt, final String syncedAt, final String updatedAt,
      final Integer closeVersion, final String closedAt, final String closedBy,
      final String createdBy, final Integer startingVersion, final String title,
      final String description, final String locationDescription, final String targetUrn,
      final String dueDate, final String status, final String assignedTo,
      final String assignedToType, final String answer, final String answeredAt,
      final String answeredBy, final PushpinAttributes pushpinAttributes,
      final List<String> permittedAttributes, final List<String> permittedStatuses,
      final SheetMetadata sheetMetadata, final String identifier,
      final String identifierMinor, final WorkflowState workflowState,
      final String suggestedAnswer, final JsonElementStringWrapper assignees,
      final List<String> coReviewers,
      final List<String> distributionList,
      final String customIdentifier) {
    super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy, startingVersion, title,
        description, locationDescription, targetUrn, dueDate, status, assignedTo, assignedToType, answer, answeredAt,
        answeredBy, pushpinAttributes, permittedAttributes, permittedStatuses, sheetMetadata, identifier,
        identifierMinor, workflowState, suggestedAnswer, assignees, coReviewers, distributionList, customIdentifier);
  }


  /**
   * Works on whatever row the cursor is positioned at; the caller moves the cursor. All five
   * helper objects are created anew on each call. A projection that lacks created_at, title or
   * status makes getColumnIndexOrThrow throw IllegalArgumentException before any object is built.
   */
  static AutoValue_RfiAttributes createFromCursor(Cursor cursor) {
    PushpinAttributesMapper pushpinAttributesMapper = new PushpinAttributesMapper();
    CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    SheetMetadataMapper sheetMetadataMapper = new SheetMetadataMapper();
    WorkflowStateMapper workflowStateMapper = new WorkflowStateMapper();
    JsonWrapperConverter jsonWrapperConverter = new JsonWrapperConverter();
    // Required columns skip the isNull test, so a NULL cell here passes through as whatever
    // getString returns.
    final java.lang.String created_at_value = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
    // For optional columns, -1 from getColumnIndex means the projection lacks the column. The
    // short-circuit keeps isNull from ever seeing -1, so both absence and NULL give null.
    final int synced_at_columnIndex = cursor.getColumnIndex("synced_at");
    final java.lang.String synced_at_value = synced_at_columnIndex != -1 && !cursor.isNull(synced_at_columnIndex) ? cursor.getString(synced_at_columnIndex) : null;
    final int updated_at_columnIndex = cursor.getColumnIndex("updated_at");
    final java.lang.String updated_at_value = updated_at_columnIndex != -1 && !cursor.isNull(updated_at_columnIndex) ? cursor.getString(updated_at_columnIndex) : null;
    final int close_version_columnIndex = cursor.getColumnIndex("close_version");
    // Boxing keeps a NULL close_version as null; starting_version below works the same way.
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
    // Nested and list values are read through helpers that take the cursor and a key. Note the
    // camel-case keys "pushpinAttributes" and "workflowState" next to the snake_case column names.
    final PushpinAttributes pushpinAttributes_value = pushpinAttributesMapper.read(cursor, "pushpinAttributes");
    final java.util.List<java.lang.String> permittedAttributes_value = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
    final java.util.List<java.lang.String> permittedStatuses_value = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_statuses");
    final SheetMetadata sheetMetadata_value = sheetMetadataMapper.read(cursor, "sheet_metadata");
    // Here identifier is optional and read after the sheet metadata, matching its later position
    // in this constructor.
    final int identifier_columnIndex = cursor.getColumnIndex("identifier");
    final java.lang.String identifier_value = identifier_columnIndex != -1 && !cursor.isNull(identifier_columnIndex) ? cursor.getString(identifier_columnIndex) : null;
    final int identifierMinor_columnIndex = cursor.getColumnIndex("identifier_minor");
    final java.lang.String identifierMinor_value = identifierMinor_columnIndex != -1 && !cursor.isNull(identifierMinor_columnIndex) ? cursor.getString(identifierMinor_columnIndex) : null;
    // WorkflowStateMapper decides how the workflow state is built from the row under the
    // "workflowState" key.
    final WorkflowState workflowState_value = workflowStateMapper.read(cursor, "workflowState");
    final int suggestedAnswer_columnIndex = cursor.getColumnIndex("suggested_answer");
    final java.lang.String suggestedAnswer_value = suggestedAnswer_columnIndex != -1 && !cursor.isNull(suggestedAnswer_columnIndex) ? cursor.getString(suggestedAnswer_columnIndex) : null;
    // assignees is kept as a JsonElementStringWrapper from JsonWrapperConverter, while
    // co_reviewers and distribution_list below become comma-separated string lists.
    final JsonElementStringWrapper assignees_value = jsonWrapperConverter.readJsonWrapper(cursor, "assignees");
    final java.util.List<java.lang.String> coReviewers_value = commaSeparatedListConverter.readCommaSeparatedList(cursor, "co_reviewers");
    final java.util.List<java.lang.String> distributionList_value = commaSeparatedListConverter.readCommaSeparatedList(cursor, "distribution_list");
    // custom_identifier is optional like the other plain string columns, so a projection without
    // it loads with a null custom identifier.
    final int custom_identifier_columnIndex = cursor.getColumnIndex("custom_identifier");
    final java.lang.String customIdentifier_value = custom_identifier_columnIndex != -1 && !cursor.isNull(custom_identifier_columnIndex) ? cursor.getString(custom_identifier_columnIndex) : null;
    // The argument order matches the constructor: identifier_value follows sheetMetadata_value,
    // and customIdentifier_value comes last.
    return new com.evrinex.bim.docs.data.model.issue.entity.attributes.AutoValue_RfiAttributes(created_at_value,synced_at_value,updated_at_value,close_version_value,closed_at_value,closed_by_value,created_by_value,starting_version_value,title_value,description_value,locationDescription_value,targetUrn_value,dueDate_value,status_value,assignedTo_value,assignedToType_value,answer_value,answeredAt_value,answeredBy_value,pushpinAttributes_value,permittedAttributes_value,permittedStatuses_value,sheetMetadata_value,identifier_value,identifierMinor_value,workflowState_value,suggestedAnswer_value,assignees_value,coReviewers_value,distributionList_value,customIdentifier_value);

  }
}
