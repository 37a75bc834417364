/*
 * Builds a field issue attribute value from the current row of an Android database cursor.
 * createFromCursor reads three required text columns with getColumnIndexOrThrow and every optional
 * scalar column with a presence-and-null check. It hands the compound columns to mapper and
 * converter helpers, then passes all thirty-four values to the constructor. The constructor
 * forwards them unchanged and in the same order to its superclass. Many neighbouring parameters
 * are Strings, so swapping two arguments in either call would still compile but would put data in
 * the wrong fields.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.PushpinAttributesMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.SheetMetadataMapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

abstract class $$$AutoValue_FieldIssueAttributes extends $$$$AutoValue_FieldIssueAttributes {
    $$$AutoValue_FieldIssueAttributes(
            String createdAt,
            @Nullable String syncedAt,
            @Nullable String updatedAt,
            @Nullable Integer closeVersion,
            @Nullable String closedAt,
            @Nullable String closedBy,
            @Nullable String createdBy,
            @Nullable Integer startingVersion,
            String title,
            @Nullable String description,
            @Nullable String locationDescription,
            @Nullable String targetUrn,
            @Nullable String dueDate,
            @Nullable String identifier,
            String status,
            @Nullable String assignedTo,
            @Nullable String assignedToType,
            @Nullable String answer,
            @Nullable String answeredAt,
            @Nullable String answeredBy,
            @Nullable PushpinAttributes pushpinAttributes,
            @Nullable List<String> permittedAttributes,
            @Nullable List<String> permittedStatuses,
            @Nullable SheetMetadata sheetMetadata,
            @Nullable String owner,
            String issueTypeId,
            @Nullable String ngIssueTypeId,
            @Nullable String issueSubTypeId,
            @Nullable String rootCauseId,
            @Nullable String lbsLocationId,
            @Nullable List<String> qualityUrns,
            @Nullable JsonElementStringWrapper customAttributes,
            @Nullable String startDate,
            @Nullable String customField2) {
        // The first twenty-four arguments match those of the plain issue attributes constructor;
        // the last ten, from owner through customField2, are the field issue extras.
        super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy, startingVersion, title, description, locationDescription, targetUrn, dueDate, identifier, status, assignedTo, assignedToType, answer, answeredAt, answeredBy, pushpinAttributes, permittedAttributes, permittedStatuses, sheetMetadata, owner, issueTypeId, ngIssueTypeId, issueSubTypeId, rootCauseId, lbsLocationId, qualityUrns, customAttributes, startDate, customField2);
    }
    
    /**
     * Extra code for reading from DB cursor.
     */
    static AutoValue_FieldIssueAttributes createFromCursor(Cursor cursor) {
        // A new set of helpers is created on every call, that is, once for each row read.
        PushpinAttributesMapper mapper = new PushpinAttributesMapper();
        CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
        SheetMetadataMapper metadataMapper = new SheetMetadataMapper();
        JsonWrapperConverter jsonWrapperConverter = new JsonWrapperConverter();
        // created_at, title and status are required: getColumnIndexOrThrow throws
        // IllegalArgumentException when the query did not select the column. The cursor must
        // already be positioned on a row, because every read here uses its current position.
        String createdAt1 = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
    
        // Optional columns all follow one pattern. getColumnIndex yields -1 for a column the query
        // did not select, and the || short-circuits so isNull is never called with -1. For
        // example, a query without synced_at gives syncedAt1 = null, and so does a row whose
        // synced_at is SQL NULL.
        int syncedAtCol1 = cursor.getColumnIndex("synced_at");
        String syncedAt1 = syncedAtCol1 == -1 || cursor.isNull(syncedAtCol1) ? null : cursor.getString(syncedAtCol1);
    
        int updatedAtCol1 = cursor.getColumnIndex("updated_at");
        String updatedAt1 = updatedAtCol1 == -1 || cursor.isNull(updatedAtCol1) ? null : cursor.getString(updatedAtCol1);
    
        int closeVersionCol1 = cursor.getColumnIndex("close_version");
        // The NULL check comes before getInt, so a SQL NULL becomes null rather than whatever
        // getInt returns for it. A stored 2 becomes Integer 2.
        Integer closeVersion1 = closeVersionCol1 == -1 || cursor.isNull(closeVersionCol1) ? null : cursor.getInt(closeVersionCol1);
    
        int closedAtCol1 = cursor.getColumnIndex("closed_at");
        String closedAt1 = closedAtCol1 == -1 || cursor.isNull(closedAtCol1) ? null : cursor.getString(closedAtCol1);
    
        int closedByCol1 = cursor.getColumnIndex("closed_by");
        String closedBy1 = closedByCol1 == -1 || cursor.isNull(closedByCol1) ? null : cursor.getString(closedByCol1);
    
        int createdByCol1 = cursor.getColumnIndex("created_by");
        String createdBy1 = createdByCol1 == -1 || cursor.isNull(createdByCol1) ? null : cursor.getString(createdByCol1);
    
        int startingVersionCol1 = cursor.getColumnIndex("starting_version");
        Integer startingVersion1 = startingVersionCol1 == -1 || cursor.isNull(startingVersionCol1) ? null : cursor.getInt(startingVersionCol1);
    
        String title1 = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    
        int descriptionCol1 = cursor.getColumnIndex("description");
        String description1 = descriptionCol1 == -1 || cursor.isNull(descriptionCol1) ? null : cursor.getString(descriptionCol1);
    
        int locationDescriptionCol1 = cursor.getColumnIndex("location_description");
        String locationDescription1 = locationDescriptionCol1 == -1 || cursor.isNull(locationDescriptionCol1) ? null : cursor.getString(locationDescriptionCol1);
    
        int targetUrnCol1 = cursor.getColumnIndex("target_urn");
        String targetUrn1 = targetUrnCol1 == -1 || cursor.isNull(targetUrnCol1) ? null : cursor.getString(targetUrnCol1);
    
        int dueDateCol1 = cursor.getColumnIndex("due_date");
        String dueDate1 = dueDateCol1 == -1 || cursor.isNull(dueDateCol1) ? null : cursor.getString(dueDateCol1);
    
        int identifierCol1 = cursor.getColumnIndex("identifier");
        String identifier1 = identifierCol1 == -1 || cursor.isNull(identifierCol1) ? null : cursor.getString(identifierCol1);
    
        String status1 = cursor.getString(cursor.getColumnIndexOrThrow("status"));
    
        int assignedToCol1 = cursor.getColumnIndex("assigned_to");
        String assignedTo1 = assignedToCol1 == -1 || cursor.isNull(assignedToCol1) ? null : cursor.getString(assignedToCol1);
    
        int assignedToTypeCol1 = cursor.getColumnIndex("assigned_to_type");
        String assignedToType1 = assignedToTypeCol1 == -1 || cursor.isNull(assignedToTypeCol1) ? null : cursor.getString(assignedToTypeCol1);
    
        int answerCol1 = cursor.getColumnIndex("answer");
        String answer1 = answerCol1 == -1 || cursor.isNull(answerCol1) ? null : cursor.getString(answerCol1);
    
        int answeredAtCol1 = cursor.getColumnIndex("answered_at");
        String answeredAt1 = answeredAtCol1 == -1 || cursor.isNull(answeredAtCol1) ? null : cursor.getString(answeredAtCol1);
    
        int answeredByCol1 = cursor.getColumnIndex("answered_by");
        String answeredBy1 = answeredByCol1 == -1 || cursor.isNull(answeredByCol1) ? null : cursor.getString(answeredByCol1);
    
        // The key passed to the mapper is camelCase, unlike the snake_case column names used
        // everywhere else in this method.
        PushpinAttributes pushpinAttributes = mapper.read(cursor, "pushpinAttributes");
    
        // The two permission lists and, further down, quality_urns are all produced by the same
        // CommaSeparatedListConverter from the named column.
        List<String> permittedAttributes1 = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
    
        List<String> permittedStatuses1 = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_statuses");
    
        // sheet_metadata is turned into a SheetMetadata object by SheetMetadataMapper.
        SheetMetadata sheetMetadata = metadataMapper.read(cursor, "sheet_metadata");
    
        // The columns from owner down are the field-issue-only values. All of them use the
        // optional pattern, including issue_type_id, so a query that does not select it gives
        // issueTypeId = null.
        int ownerCol1 = cursor.getColumnIndex("owner");
        String owner = ownerCol1 == -1 || cursor.isNull(ownerCol1) ? null : cursor.getString(ownerCol1);
    
        int issueTypeCol1 = cursor.getColumnIndex("issue_type_id");
        String issueTypeId = issueTypeCol1 == -1 || cursor.isNull(issueTypeCol1) ? null : cursor.getString(issueTypeCol1);
    
        int ngIssueTypeIdCol1 = cursor.getColumnIndex("ng_issue_type_id");
        String ngIssueTypeId = ngIssueTypeIdCol1 == -1 || cursor.isNull(ngIssueTypeIdCol1) ? null : cursor.getString(ngIssueTypeIdCol1);
    
        int issueSubTypeIdCol1 = cursor.getColumnIndex("issue_sub_type_id");
        String issueSubTypeId = issueSubTypeIdCol1 == -1 || cursor.isNull(issueSubTypeIdCol1) ? null : cursor.getString(issueSubTypeIdCol1);
    
        int rootCauseId1 = cursor.getColumnIndex("root_cause_id");
        String rootCauseId = rootCauseId1 == -1 || cursor.isNull(rootCauseId1) ? null : cursor.getString(rootCauseId1);
    
        int lbsLocationIdCol1 = cursor.getColumnIndex("lbs_location_id");
        String lbsLocationId = lbsLocationIdCol1 == -1 || cursor.isNull(lbsLocationIdCol1) ? null : cursor.getString(lbsLocationIdCol1);
    
        List<String> qualityUrns = commaSeparatedListConverter.readCommaSeparatedList(cursor, "quality_urns");
    
        // custom_attributes is the only column read through JsonWrapperConverter, which yields a
        // JsonElementStringWrapper.
        JsonElementStringWrapper customAttributes = jsonWrapperConverter.readJsonWrapper(cursor, "custom_attributes");
    
        int startDateCol1 = cursor.getColumnIndex("start_date");
        String startDate = startDateCol1 == -1 || cursor.isNull(startDateCol1) ? null : cursor.getString(startDateCol1);
    
        int customField2Col1 = cursor.getColumnIndex("custom_field2");
        String customField2 = customField2Col1 == -1 || cursor.isNull(customField2Col1) ? null : cursor.getString(customField2Col1);
    
        // Every value goes to the constructor in one call, so the caller only ever receives a
        // fully populated instance.
        return new AutoValue_FieldIssueAttributes(
                createdAt1,
                syncedAt1,
                updatedAt1,
                closeVersion1,
                closedAt1,
                closedBy1,
                createdBy1,
                startingVersion1,
                title1,
                description1,
                locationDescription1,
                targetUrn1,
                dueDate1,
                identifier1,
                status1,
                assignedTo1,
                assignedToType1,
                answer1,
                answeredAt1,
                answeredBy1,
                pushpinAttributes,
                permittedAttributes1,
                permittedStatuses1,
                sheetMetadata,
                owner,
                issueTypeId,
                ngIssueTypeId,
                issueSubTypeId,
                rootCauseId,
                lbsLocationId,
                qualityUrns,
                customAttributes,
                startDate,
                customField2);
    }
}
