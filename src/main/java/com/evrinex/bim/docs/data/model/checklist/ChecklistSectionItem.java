/*
 * Represents one answerable checklist item tied to a checklist, a section and a section index. It
 * is loaded from a cursor or through Gson and stored back through toContentValues. The response
 * type in its attributes decides both the ChecklistItemType it shows as and how its answers are
 * read. compareTo places items among section headers, section-assignee rows and other elements, so
 * a checklist renders in section order. The attachment-name list also serves as the lineage urns,
 * both when reading and in the builder.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionAdapter;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * One answerable item of a checklist section, stored in the checklist_section_item table with the
 * checklist, section and section index it belongs to.
 */
@AutoValue
public abstract class ChecklistSectionItem extends ChecklistEntity implements ChecklistElement {

    public static ChecklistSectionItemBuilder newBuilder() {
        return new ChecklistSectionItemEntityBase.ChecklistSectionItemEntityBaseBuilder();
    }

    /**
     * Creates a synced item of the given checklist section; the counters start at 0.
     */
    public static ChecklistSectionItem create(String id, String containerId, String checklistId, String sectionId,
                                              Integer sectionIndex, ChecklistItemAttributes attributes,
                                              @Nullable List<String> attachmentIds) {
        // Arguments are positional: sync status SYNCED, three zero counters, then checklist,
        // section and index, the attributes and attachment ids, and two trailing nulls.
        return new AutoValue_ChecklistSectionItemEntity(id, containerId, SyncStatus.SYNCED.getValue(), 0, 0, 0,
            checklistId, sectionId, sectionIndex, attributes, attachmentIds, null, null);
    }

    public static ChecklistSectionItem fromCursor(Cursor cursor) {
        return ChecklistSectionTemplateBase.fromCursor(cursor);
    }

    public static TypeAdapter<ChecklistSectionItem> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistSectionItemEntity.GsonTypeAdapter(gson);
    }

    @Override
    public abstract ChecklistItemAttributes getAttributes();

    /** Ids of the template attachments of this item. */
    @Nullable
    public abstract List<String> getAttachmentNames();

    /** Whether an issue is created automatically for a negative answer. */
    @Nullable
    public abstract Boolean getAutoGenerateIssue();

    /** The id of the checklist this item belongs to. */
    @Nullable
    public abstract String getChecklistId();

    @Nullable
    public abstract String getSectionId();

    /** The index of the section this item belongs to. */
    @Nullable
    public abstract Integer getIdx();

    /** Whether the item is shown expanded; local state, kept across syncs. */
    @Nullable
    public abstract Boolean isExpanded();

    @Override
    public abstract ChecklistSectionItemBuilder toBuilder();

    /** The lineage urns of the item's template attachments (stored as its attachment names). */
    @Nullable
    public List<String> getLineageUrns() {
        // Returns the same list as getAttachmentNames, so the two accessors always agree.
        return getAttachmentNames();
    }

    public boolean isIssueAutoCreated() {
        // Boolean.TRUE.equals treats a null flag as false without unboxing it.
        return Boolean.TRUE.equals(getAutoGenerateIssue());
    }

    /**
     * Whether the item carries an issue template: the server marks such items with
     * autoGenerateIssue, and the template's values are kept per item in checklist_issue_metadata.
     */
    public boolean hasIssueTemplate() {
        return isIssueAutoCreated();
    }

    /** The response type of the item (yes/no, text, list...). */
    @Nullable
    public SectionItemResponseType.ResponseType getResponseType() {
        // The attributes' response-type object must not be null; only the inner response type may
        // be null.
        return getAttributes().getResponseType().getResponseType();
    }

    /** The positive/negative/n.a. answer of the item, or null when it has none. */
    @Nullable
    public SectionItemResponseType.ResponseValue getResponseValue() {
        // The answer is parsed from the attributes' value text on every call; it is not stored as
        // a field.
        return SectionItemResponseType.ResponseValue.fromValue(getAttributes().getValueText());
    }

    /** Whether a list item's answers hold the given answer. */
    public boolean isAnswerSelected(String answer) {
        // Matching uses contains on the stored values, so the answer must equal a stored value
        // exactly, case included. The values collection must not be null.
        return getAttributes().getValues().contains(answer);
    }

    @Override
    public String tableName() {
        return "checklist_section_item";
    }

    @Override
    public ChecklistEntityType getEntityType() {
        return ChecklistEntityType.ITEM;
    }

    @Override
    public ContentValues toContentValues() {
        // Starts from the parent's column values and adds this item's own columns on top.
        ContentValues values = super.toContentValues();
        values.put("extra_checklist_id", getChecklistId());
        values.put("extra_section_id", getSectionId());
        values.put("extra_section_idx", getIdx());
        // A null expanded flag is stored as a null column value.
        values.put("extra_expanded", isExpanded());
        // ChecklistSectionAdapter writes the attributes under the key "attrs".
        new ChecklistSectionAdapter().writeSection(values, "attrs", getAttributes());
        // The attachment list is stored as a single comma-separated column.
        new CommaSeparatedListConverter().writeCommaSeparatedList(values, "extra_template_attachments_ids",
            getAttachmentNames());
        return values;
    }

    /**
     * The element type follows the response type of the item.
     */
    @Override
    public ChecklistItemType type() {
        SectionItemResponseType.ResponseType responseType = getAttributes().getResponseType().getResponseType();
        // A null inner response type falls back to the positive/negative type, the same as any
        // type the switch does not list.
        if (responseType == null) {
            return ChecklistItemType.SECTION_ITEM_POSITIVE_NEGATIVE;
        }
        switch (responseType) {
            case TEXT:
                return ChecklistItemType.SECTION_ITEM_TEXTUAL;
            case NUMERIC:
                return ChecklistItemType.SECTION_ITEM_NUMERIC;
            case LIST_SINGLE:
                return ChecklistItemType.SECTION_ITEM_SINGLE_LIST;
            case LIST_MULTIPLE:
                return ChecklistItemType.SECTION_ITEM_MULTIPLE_LIST;
            default:
                return ChecklistItemType.SECTION_ITEM_POSITIVE_NEGATIVE;
        }
    }

    /**
     * Items are ordered by the sort order of their section (idx), after their section header and
     * its assignee row, then by their index within the section; signatures come after them.
     */
    @Override
    public int compareTo(@NonNull ChecklistElement other) {
        // A null section index counts as 0, on this side and on the other item's side alike.
        int idx = getIdx() != null ? getIdx() : 0;
        if (other instanceof ChecklistSectionItem) {
            ChecklistSectionItem that = (ChecklistSectionItem) other;
            // Example: items in sections 1 and 2 are ordered by section. Two items in section 2
            // with indexes 3 and 1 put index 1 first.
            int section = Integer.compare(idx, that.getIdx() != null ? that.getIdx() : 0);
            if (section != 0) {
                return section;
            }
            Integer index = getAttributes().getIndex();
            Integer otherIndex = that.getAttributes().getIndex();
            return Integer.compare(index != null ? index : 0, otherIndex != null ? otherIndex : 0);
        } else if (other instanceof ProcessedChecklistSection) {
            // Against a section header, the item's section index is compared to the header's sort
            // order. A tie returns 1, so the item comes after its own header.
            int result = Integer.compare(idx, ((ProcessedChecklistSection) other).getEntity().getAttributes().getSortOrder());
            return result != 0 ? result : 1;
        } else if (other instanceof ChecklistSectionAssignee) {
            // The same rule applies to a section-assignee row: a tie places the item after the
            // row.
            int result = Integer.compare(idx, ((ChecklistSectionAssignee) other).getEntity().getAttributes().getSortOrder());
            return result != 0 ? result : 1;
        }
        // Any other element type makes this item sort first, whatever its index.
        return -1;
    }

    /**
     * The extra setters name storage fields. setTreeSyncErrorCounter and setLineageUrns forward to
     * setTreeErrorCounter and setAttachmentIds.
     */
    public abstract static class ChecklistSectionItemBuilder
            extends ChecklistEntityBuilder<ChecklistSectionItemBuilder, ChecklistItemAttributes> {

        public abstract ChecklistSectionItemBuilder setTreeErrorCounter(Integer treeErrorCounter);

        @Override
        public ChecklistSectionItemBuilder setTreeSyncErrorCounter(Integer treeSyncErrorCounter) {
            // Routes the inherited counter setter to this builder's setTreeErrorCounter.
            return setTreeErrorCounter(treeSyncErrorCounter);
        }

        public abstract ChecklistSectionItemBuilder setChecklistId(String checklistId);

        public abstract ChecklistSectionItemBuilder setSectionId(String sectionId);

        public abstract ChecklistSectionItemBuilder setIdx(@Nullable Integer sectionIndex);

        public abstract ChecklistSectionItemBuilder setAttributes(ChecklistItemAttributes attributes);

        public abstract ChecklistSectionItemBuilder setAttachmentIds(@Nullable List<String> attachmentIds);

        public abstract ChecklistSectionItemBuilder setExpanded(@Nullable Boolean expanded);

        public ChecklistSectionItemBuilder setLineageUrns(@Nullable List<String> lineageUrns) {
            // Lineage urns share storage with attachment ids, so the later of the two calls wins.
            return setAttachmentIds(lineageUrns);
        }

        @Override
        public abstract ChecklistSectionItem build();
    }
}
