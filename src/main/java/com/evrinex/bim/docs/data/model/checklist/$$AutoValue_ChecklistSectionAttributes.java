/*
 * Flattens a checklist section's attributes into an eight-column row. The permission lists, the
 * revision and the assignees go through the same converter and adapter types that the checklist
 * attributes row uses. The other scalar fields are put in directly from their getters.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;

import java.util.List;

abstract class $$AutoValue_ChecklistSectionAttributes extends $$$AutoValue_ChecklistSectionAttributes {

  $$AutoValue_ChecklistSectionAttributes(List<String> permittedAttributes, List<String> permittedActions, String instanceRevision, String urn, Integer index, String title, String status, List<ChecklistAssignee> assignees) {
    super(permittedAttributes, permittedActions, instanceRevision, urn, index, title, status, assignees);
  }

  @Override
  public ContentValues getContentValues() {
    // The capacity of 8 matches the eight columns written below.
    ContentValues values = new ContentValues(8);
    final CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
    final StringColumnConverter stringColumnConverter = new StringColumnConverter();
    final ChecklistAssigneeAdapter checklistAssigneeAdapter = new ChecklistAssigneeAdapter();
    commaSeparatedListConverter.writeCommaSeparatedList(values, "permitted_attributes", getPermittedAttributes());
    commaSeparatedListConverter.writeCommaSeparatedList(values, "permitted_actions", getPermittedActions());
    stringColumnConverter.writeString(values, "instanceRevision", getInstanceRevision());
    // The urn column is filled from getName(), and the sort position goes under idx, not index.
    // Code that reads this row has to use these keys.
    values.put("urn", getName());
    values.put("idx", getSortOrder());
    values.put("title", getTitle());
    // The status here is a plain String from getStatusValue(), so it is put in directly and needs
    // no adapter.
    values.put("status", getStatusValue());
    checklistAssigneeAdapter.writeAssignees(values, "assignees", getAssignees());
    return values;
  }
}
