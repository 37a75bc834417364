/*
 * Reads a checklist item's attributes from the cursor's current row;
 * ChecklistItemAttributes.fromCursor delegates to it. urn, idx, title and is_required are looked
 * up with getColumnIndexOrThrow, so a projection lacking any of them throws. Every other field
 * goes through a converter or adapter that is given its column name. The stored answer comes back
 * as the JSON wrapper that getValues and hasValue later parse. The result is built with the
 * generated constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.ChecklistResponseConverter;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionItemNoteAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemResponseTypeAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemInstructionsAdapter;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse2;

import java.util.List;

abstract class ChecklistTemplateItemBase extends AbstractChecklistSectionItemAttributesBase {

    ChecklistTemplateItemBase(List<String> permittedAttributes, List<String> permittedActions, String instanceRevision, String urn, Integer idx, String title, List<SectionItemInstructions> instructions, Boolean isRequired, SectionItemResponseType responseType, ChecklistSectionItemNote note, JsonElementStringWrapper wrapper, ChecklistItemIssueCreateResponse2 issueCreatedData, List<String> autoCreatedIssuesIds) {
        super(permittedAttributes, permittedActions, instanceRevision, urn, idx, title, instructions, isRequired, responseType, note, wrapper, issueCreatedData, autoCreatedIssuesIds);
    }

    public static AutoValue_ChecklistSectionItemAttributes fromCursor(Cursor cursor) {
        // The converters and adapters are created on each call and hold no state between rows.
        CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
        StringColumnConverter stringColumnConverter = new StringColumnConverter();
        SectionItemInstructionsAdapter sectionItemInstructionsAdapter = new SectionItemInstructionsAdapter();
        SectionItemResponseTypeAdapter responseTypeAdapter = new SectionItemResponseTypeAdapter();
        ChecklistSectionItemNoteAdapter checklistSectionItemNoteAdapter = new ChecklistSectionItemNoteAdapter();
        JsonWrapperConverter jsonWrapperConverter = new JsonWrapperConverter();
        ChecklistResponseConverter responseConverter = new ChecklistResponseConverter();

        final List<String> permittedAttributes = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
        final List<String> permittedActions = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_actions");
        final String instanceRevision = stringColumnConverter.readString(cursor, "instanceRevision");
        // The urn is required, and it becomes the item's id through getItemKey and getId.
        final String urn = cursor.getString(cursor.getColumnIndexOrThrow("urn"));
        // getInt returns a primitive that is then boxed, so idx from this path is never null.
        final Integer idx = cursor.getInt(cursor.getColumnIndexOrThrow("idx"));
        final String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        final List<SectionItemInstructions> instructions = sectionItemInstructionsAdapter.readSectionItemInstructions(cursor, "instructions");
        final Boolean isRequired;
        // Only a stored 1 marks the item as required; any other integer gives false.
        isRequired = cursor.getInt(cursor.getColumnIndexOrThrow("is_required")) == 1;
        final SectionItemResponseType responseType = responseTypeAdapter.readResponseType(cursor, "responseType");
        final ChecklistSectionItemNote note = checklistSectionItemNoteAdapter.readSectionItemNote(cursor, "note");
        // response_type_value holds the answer as JSON text; it is kept wrapped here and parsed
        // only on demand.
        final JsonElementStringWrapper wrapper = jsonWrapperConverter.readJsonWrapper(cursor, "response_type_value");
        final ChecklistItemIssueCreateResponse2 itemIssueCreateResponse = responseConverter.readChecklistResponse(cursor, "issueCreatedData");
        // The auto-created issue ids are stored in one comma-separated column, under a column name
        // different from their JSON key issuesIds.
        final List<String> autoCreatedIssuesIds = commaSeparatedListConverter.readCommaSeparatedList(cursor, "extra_auto_created_issues_ids");
        // Arguments follow the generated constructor's order, which differs from the order of the
        // getters in ChecklistItemAttributes.
        return new AutoValue_ChecklistSectionItemAttributes(permittedAttributes, permittedActions, instanceRevision, urn, idx, title, instructions, isRequired, responseType, note, wrapper, itemIssueCreateResponse, autoCreatedIssuesIds);

    }
}
