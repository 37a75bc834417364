/*
 * Wraps a section entity as a checklist element so that a section's assignee row can be sorted
 * among the other elements. Its id is the section's id and its type is SECTION_ASSIGNEE. compareTo
 * orders by the section's sort order. On a tie it places the assignee after a processed section
 * and before a section item.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.SignatureSection;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChecklistSectionAssignee implements ChecklistElement {

    public abstract ChecklistSectionEntity getEntity();

    public static ChecklistSectionAssignee create(ChecklistSectionEntity entity) {
        // create and forSection give the same result; both return the ChecklistSectionAssigneeItem
        // built from the entity.
        return new ChecklistSectionAssigneeItem(entity);
    }

    public static ChecklistSectionAssignee forSection(ChecklistSectionEntity entity) {
        return create(entity);
    }

    public ChecklistSectionEntity getSection() {
        return getEntity();
    }

    @Override
    public String getId() {
        return getEntity().getId();
    }

    @Override
    public int compareTo(@NonNull ChecklistElement o) {
        if (o instanceof ChecklistSectionAssignee) {
            // Between two assignees only the sort orders decide, so equal sort orders compare as
            // 0.
            return getEntity().getAttributes().getSortOrder().compareTo(((ChecklistSectionAssignee) o).getEntity().getAttributes().getSortOrder());
        } else if (o instanceof ProcessedChecklistSection) {
            final int result = getEntity().getAttributes().getSortOrder().compareTo(((ProcessedChecklistSection) o).getEntity().getAttributes().getSortOrder());
            // On a tie with a processed section it returns 1. For example, both with sort order 3
            // give 1, placing the assignee after that section.
            return result != 0 ? result : 1;
        } else if (o instanceof ChecklistSectionItem) {
            // The section's sort order is compared with the item's index. For example, sort order
            // 2 against index 2 ties and returns -1, placing the assignee before the item.
            final int result = getEntity().getAttributes().getSortOrder().compareTo(((ChecklistSectionItem) o).getIdx());
            return result != 0 ? result : -1;
        } else if (o instanceof ChecklistSignatureEntity || o instanceof SignatureSection) {
            // Signatures and signature sections always sort after the assignee
            return -1;
        } else {
            // Other element types are logged and fall through to -1, which places the assignee
            // first.
            timber.log.Timber.e("compareTo not implemented for entity %s", o);
        }
        return -1;
    }

    @Override
    public ChecklistItemType type() {
        return ChecklistItemType.SECTION_ASSIGNEE;
    }
}
