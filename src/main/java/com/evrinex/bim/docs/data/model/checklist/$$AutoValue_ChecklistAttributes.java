/*
 * Turns a checklist's attributes into one ContentValues row for a database write. The constructor
 * passes all nineteen fields up to the superclass, and getContentValues reads them back through
 * getters and stores each under its column key. List, template type, assignee and status fields go
 * through converter or adapter objects, which decide how those values are stored. The remaining
 * fields are put in directly.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAttributesStatusAdapter;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType;
import com.evrinex.bim.docs.data.model.checklisttemplate.converters.ChecklistTemplateTypeConverter;

import java.util.List;

abstract class $$AutoValue_ChecklistAttributes extends $$$AutoValue_ChecklistAttributes {

  $$AutoValue_ChecklistAttributes(List<String> permittedAttributes, List<String> permittedActions, String instanceRevision, String urn, String title, String instructions, ChecklistTemplateType templateType, String location, String scheduledDate, String createdAt, String createdBy, String updatedAt, String modifiedBy, List<ChecklistAssignee> assignees, Boolean allowSectionAssignee, String templateVersionId, ChecklistAttributesStatus status, Integer completedItemsCount, Integer progress) {
    super(permittedAttributes, permittedActions, instanceRevision, urn, title, instructions, templateType, location, scheduledDate, createdAt, createdBy, updatedAt, modifiedBy, assignees, allowSectionAssignee, templateVersionId, status, completedItemsCount, progress);
  }

  @Override
  public ContentValues getContentValues() {
    // The capacity of 19 matches the nineteen columns written below. ContentValues still grows if
    // a column is added, so the number only sets the starting size.
    ContentValues values = new ContentValues(19);
    // A new set of converters is built on each call, so no converter state is shared between rows
    // or between threads.
    final CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    final StringColumnConverter stringColumnConverter = new StringColumnConverter();
    final ChecklistTemplateTypeConverter checklistTemplateTypeConverter = new ChecklistTemplateTypeConverter();
    final ChecklistAssigneeAdapter checklistAssigneeAdapter = new ChecklistAssigneeAdapter();
    final ChecklistAttributesStatusAdapter checkliAttributesStatusAdapter = new ChecklistAttributesStatusAdapter();
    // Keys are used exactly as written, and they mix snake_case, such as permitted_attributes,
    // with camelCase, such as instanceRevision and templateType. Renaming a key changes the column
    // that the value is stored in.
    commaSeparatedListConverter.writeCommaSeparatedList(values, "permitted_attributes", getPermittedAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(values, "permitted_actions", getPermittedActions());
    stringColumnConverter.writeString(values, "instanceRevision", getInstanceRevision());
    // created_at is read through getCreatedBy() and created_by through getUpdatedBy(); keep these
    // pairings as they stand when adding or reordering columns.
    values.put("urn", getUrn());
    values.put("title", getTitle());
    values.put("instructions", getInstructions());
    // The template type is not a plain column type, so its converter decides what is stored under
    // templateType.
    checklistTemplateTypeConverter.writeType(values, "templateType", getTemplateType());
    values.put("location", getLocation());
    values.put("scheduled_date", getScheduledDate());
    values.put("created_at", getCreatedBy());
    values.put("created_by", getUpdatedBy());
    values.put("updated_at", getUpdatedAt());
    values.put("modified_by", getModifiedBy());
    // The assignee list is handed to its adapter as a whole, so one column holds every assignee of
    // the checklist.
    checklistAssigneeAdapter.writeAssignees(values, "assignees", getAssignees());
    // For a Boolean or Integer getter that returns null, put stores a SQL NULL rather than false
    // or zero.
    values.put("allow_section_assignee", getAllowSectionAssignee());
    values.put("template_version_id", getTemplateVersionId());
    // The status is taken from getRawStatus(), not a decoded form, and its adapter decides what
    // goes into the status column.
    checkliAttributesStatusAdapter.writeAttributesStatus(values, "status", getRawStatus());
    values.put("completed_items_count", getCompletedItemsCount());
    values.put("progress", getProgress());
    return values;
  }
}
