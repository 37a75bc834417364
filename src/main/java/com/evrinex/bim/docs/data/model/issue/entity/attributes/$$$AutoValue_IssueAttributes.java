/*
 * Builds a plain issue attribute value from the current row of an Android database cursor. It
 * reads the same twenty-four columns as the field issue reader, but none of that reader's ten
 * extra columns. createFromCursor treats created_at, title and status as required and every other
 * scalar column as optional. It passes the pushpin, list and sheet metadata columns to helper
 * objects created on each call. The constructor forwards its arguments unchanged and in order to
 * its superclass.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.PushpinAttributesMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.SheetMetadataMapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

abstract class $$$AutoValue_IssueAttributes extends $$$$AutoValue_IssueAttributes {
    $$$AutoValue_IssueAttributes(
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
            @Nullable SheetMetadata sheetMetadata) {
        super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy, startingVersion, title, description, locationDescription, targetUrn, dueDate, identifier, status, assignedTo, assignedToType, answer, answeredAt, answeredBy, pushpinAttributes, permittedAttributes, permittedStatuses, sheetMetadata);
    }
    
    /**
     * Extra code for reading from DB cursor.
     */
    static AutoValue_IssueAttributes createFromCursor(Cursor cursor) {
        // No JsonWrapperConverter is created here, because this type reads no custom attributes
        // column.
        PushpinAttributesMapper mapper = new PushpinAttributesMapper();
        CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
        SheetMetadataMapper metadataMapper = new SheetMetadataMapper();
    
        // A missing created_at column throws IllegalArgumentException via getColumnIndexOrThrow.
        // The cursor must be on a valid row before the call, because every read below uses its
        // current position.
        String createdAt1 = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
    
        // getColumnIndex returns -1 when the query did not select synced_at. The short-circuit ||
        // keeps isNull from being called with -1, so an absent column and a SQL NULL both give
        // null.
        int syncedAtCol1 = cursor.getColumnIndex("synced_at");
        String syncedAt1 = syncedAtCol1 == -1 || cursor.isNull(syncedAtCol1) ? null : cursor.getString(syncedAtCol1);
    
        int updatedAtCol1 = cursor.getColumnIndex("updated_at");
        String updatedAt1 = updatedAtCol1 == -1 || cursor.isNull(updatedAtCol1) ? null : cursor.getString(updatedAtCol1);
    
        int closeVersionCol1 = cursor.getColumnIndex("close_version");
        // close_version is checked for NULL before getInt, which keeps null distinct from any
        // number getInt might return; a stored 3 becomes Integer 3.
        Integer closeVersion1 = closeVersionCol1 == -1 || cursor.isNull(closeVersionCol1) ? null : cursor.getInt(closeVersionCol1);
    
        int closedAtCol1 = cursor.getColumnIndex("closed_at");
        String closedAt1 = closedAtCol1 == -1 || cursor.isNull(closedAtCol1) ? null : cursor.getString(closedAtCol1);
    
        int closedByCol1 = cursor.getColumnIndex("closed_by");
        String closedBy1 = closedByCol1 == -1 || cursor.isNull(closedByCol1) ? null : cursor.getString(closedByCol1);
    
        int createdByCol1 = cursor.getColumnIndex("created_by");
        String createdBy1 = createdByCol1 == -1 || cursor.isNull(createdByCol1) ? null : cursor.getString(createdByCol1);
    
        int startingVersionCol1 = cursor.getColumnIndex("starting_version");
        Integer startingVersion1 = startingVersionCol1 == -1 || cursor.isNull(startingVersionCol1) ? null : cursor.getInt(startingVersionCol1);
    
        // title, and status below, are the other required columns; like created_at, they throw
        // when the query did not select them.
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
    
        // The pushpin key is camelCase, unlike the other names here, and PushpinAttributesMapper
        // interprets it against the cursor.
        PushpinAttributes pushpinAttributes = mapper.read(cursor, "pushpinAttributes");
    
        // permitted_attributes and permitted_statuses are each converted into a List of String by
        // CommaSeparatedListConverter.
        List<String> permittedAttributes1 = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
    
        List<String> permittedStatuses1 = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_statuses");
    
        // sheet_metadata is turned into a SheetMetadata object by SheetMetadataMapper.
        SheetMetadata sheetMetadata = metadataMapper.read(cursor, "sheet_metadata");
    
        // Many adjacent parameters are Strings, so reordering these arguments would still compile
        // but would put data in the wrong fields. The order must follow the constructor's
        // parameter list exactly.
        return new AutoValue_IssueAttributes(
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
                sheetMetadata);
    }
}
