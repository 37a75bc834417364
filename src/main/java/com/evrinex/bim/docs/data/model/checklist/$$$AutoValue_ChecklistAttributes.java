/*
 * Builds checklist attributes from the current row of a database cursor, mapping nineteen values
 * into the constructor in its declared order. Plain text and number columns are read straight from
 * the cursor. The list, revision, template type, assignee and status columns go through converter
 * and adapter objects created fresh for each call. The constructor does nothing of its own and
 * passes every value up.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAttributesStatusAdapter;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType;
import com.evrinex.bim.docs.data.model.checklisttemplate.converters.ChecklistTemplateTypeConverter;

import java.util.List;

abstract class $$$AutoValue_ChecklistAttributes extends $$$$AutoValue_ChecklistAttributes {

    $$$AutoValue_ChecklistAttributes(
            List<String> permittedAttributes,
            List<String> permittedActions,
            String instanceRevision,
            String urn,
            String title,
            String instructions,
            ChecklistTemplateType templateType,
            String location,
            String scheduledDate,
            String createdAt,
            String createdBy,
            String updatedAt,
            String modifiedBy,
            List<ChecklistAssignee> assignees,
            Boolean allowSectionAssignee,
            String templateVersionId,
            ChecklistAttributesStatus status,
            Integer completedItemsCount,
            Integer progress) {
        super(permittedAttributes, permittedActions, instanceRevision, urn, title, instructions, templateType, location, scheduledDate, createdAt, createdBy, updatedAt, modifiedBy, assignees, allowSectionAssignee, templateVersionId, status, completedItemsCount, progress);
    }

    static AutoValue_ChecklistAttributes createFromCursor(Cursor cursor) {
        // New converter instances are made per call; how each handles a missing or NULL column is
        // decided inside those classes, not here.
        CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
        StringColumnConverter stringColumnConverter = new StringColumnConverter();
        ChecklistTemplateTypeConverter checklistTemplateTypeConverter = new ChecklistTemplateTypeConverter();
        ChecklistAssigneeAdapter checklistAssigneeAdapter = new ChecklistAssigneeAdapter();
        ChecklistAttributesStatusAdapter checklistAttributesStatusAdapter = new ChecklistAttributesStatusAdapter();
        List<String> __permittedAttributes = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
        List<String> __permittedActions = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_actions");
        String __instanceRevision = stringColumnConverter.readString(cursor, "instanceRevision");
        // Required column: getColumnIndexOrThrow throws IllegalArgumentException if the cursor
        // lacks it, and no NULL check is made, so the value is whatever getString returns for that
        // cell.
        String __urn = cursor.getString(cursor.getColumnIndexOrThrow("urn"));
        String __title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        String __instructions = null;
        int instructionsIndex = cursor.getColumnIndex("instructions");
        // Optional column: an index of -1 (not in the projection) or a NULL cell leaves
        // instructions null. The location, scheduled_date, updated_at and modified_by columns
        // below follow the same pattern.
        if (instructionsIndex != -1 && !cursor.isNull(instructionsIndex)) {
            __instructions = cursor.getString(instructionsIndex);
        }
        ChecklistTemplateType __templateType = checklistTemplateTypeConverter.readType(cursor, "templateType");
        String __location = null;
        int locationIndex = cursor.getColumnIndex("location");
        if (locationIndex != -1 && !cursor.isNull(locationIndex)) {
            __location = cursor.getString(locationIndex);
        }
        String __scheduledDate = null;
        int scheduledDateIndex = cursor.getColumnIndex("scheduled_date");
        if (scheduledDateIndex != -1 && !cursor.isNull(scheduledDateIndex)) {
            __scheduledDate = cursor.getString(scheduledDateIndex);
        }
        // Creation time and author are required like urn and title, unlike the update time and
        // modifier that follow.
        String __createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
        String __createdBy = cursor.getString(cursor.getColumnIndexOrThrow("created_by"));
        String __updatedAt = null;
        int updatedAtIndex = cursor.getColumnIndex("updated_at");
        if (updatedAtIndex != -1 && !cursor.isNull(updatedAtIndex)) {
            __updatedAt = cursor.getString(updatedAtIndex);
        }
        String __modifiedBy = null;
        int modifiedByIndex = cursor.getColumnIndex("modified_by");
        if (modifiedByIndex != -1 && !cursor.isNull(modifiedByIndex)) {
            __modifiedBy = cursor.getString(modifiedByIndex);
        }
        List<ChecklistAssignee> __assignees = checklistAssigneeAdapter.readAssignees(cursor, "assignees");
        // Stored as an integer, and only 1 maps to true, so 0, 2 or -1 all give false. The cell is
        // not checked for NULL here.
        Boolean __allowSectionAssignee = cursor.getInt(cursor.getColumnIndexOrThrow("allow_section_assignee")) == 1;
        String __templateVersionId = cursor.getString(cursor.getColumnIndexOrThrow("template_version_id"));
        ChecklistAttributesStatus __status = checklistAttributesStatusAdapter.readAttributesStatus(cursor, "status");
        // Both counts are required and boxed from getInt; no NULL or range check is done here, so
        // the values are taken exactly as getInt returns them.
        Integer __completedItemsCount = cursor.getInt(cursor.getColumnIndexOrThrow("completed_items_count"));
        Integer __progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"));
        // Arguments must stay in constructor order; several neighbours are Strings, so swapping
        // createdAt and createdBy, for example, would compile and silently mix the fields.
        return new AutoValue_ChecklistAttributes(__permittedAttributes, __permittedActions, __instanceRevision, __urn, __title, __instructions, __templateType, __location, __scheduledDate, __createdAt, __createdBy, __updatedAt, __modifiedBy, __assignees, __allowSectionAssignee, __templateVersionId, __status, __completedItemsCount, __progress);
    }

}
