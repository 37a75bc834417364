/*
 * Turns checklist item attributes into ContentValues for one row. The constructor only forwards
 * its thirteen values to ChecklistTemplateItemBase. getContentValues then writes each attribute
 * under its column name: lists as comma-separated text, and instructions, response type, note and
 * the JSON wrapper through their own adapters.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionItemNoteAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemInstructionsAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemResponseTypeAdapter;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse2;

import java.util.List;

/**
 * The row layer of the item attributes: writes them into the columns of checklist_section_item that
 * {@link ChecklistTemplateItemBase#fromCursor} reads back.
 */
abstract class ChecklistSectionItemAttributes extends ChecklistTemplateItemBase {

    ChecklistSectionItemAttributes(List<String> permittedAttributes, List<String> permittedActions,
                                   String instanceRevision, String urn, Integer idx, String title,
                                   List<SectionItemInstructions> instructions, Boolean isRequired,
                                   SectionItemResponseType responseType, ChecklistSectionItemNote note,
                                   JsonElementStringWrapper wrapper,
                                   ChecklistItemIssueCreateResponse2 issueCreatedData,
                                   List<String> autoCreatedIssuesIds) {
        super(permittedAttributes, permittedActions, instanceRevision, urn, idx, title, instructions, isRequired,
            responseType, note, wrapper, issueCreatedData, autoCreatedIssuesIds);
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // One converter instance serves all three list columns.
        CommaSeparatedListConverter listConverter = new CommaSeparatedListConverter();
        listConverter.writeCommaSeparatedList(values, "permitted_attributes", getPermittedAttributes());
        listConverter.writeCommaSeparatedList(values, "permitted_actions", getPermittedActions());
        values.put("urn", getUrn());
        values.put("idx", getIndex());
        values.put("title", getTitle());
        new SectionItemInstructionsAdapter().writeSectionItemInstructions(values, "instructions", getInstructions());
        // Stored as 1 or 0, and a null flag counts as 0.
        values.put("is_required", Boolean.TRUE.equals(getIsRequired()) ? 1 : 0);
        // When responseType or note is null, its column is left out of the values. An update then
        // keeps the stored column, while an insert gets the column default.
        if (getResponseType() != null) {
            new SectionItemResponseTypeAdapter().writeResponseType(values, "responseType", getResponseType());
        }
        // Same rule as for responseType: only a present note is written.
        if (getNote() != null) {
            new ChecklistSectionItemNoteAdapter().writeSectionItemNote(values, "note", getNote());
        }
        new JsonWrapperConverter().writeJsonWrapper(values, "response_type_value", getWrapper());
        // The auto-created issue ids use the same comma-separated form as the permission lists.
        listConverter.writeCommaSeparatedList(values, "extra_auto_created_issues_ids", getAutoCreatedIssuesIds());
        return values;
    }
}
