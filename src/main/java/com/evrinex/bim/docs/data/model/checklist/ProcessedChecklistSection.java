package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.SignatureSection;
import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * A checklist section with the progress of its items, as shown by the section header row.
 */
@AutoValue
public abstract class ProcessedChecklistSection extends ChecklistItemsSummary<ChecklistSectionItem> {

    public abstract ChecklistSectionEntity getEntity();

    public static ProcessedChecklistSection create(ChecklistSectionEntity entity, Integer completedItems,
                                                   Integer totalItems, Boolean completable,
                                                   List<ChecklistSectionItem> items) {
        // entity goes last here, not first as in create. completedItems and totalItems are both
        // Integer, so swapping them would still compile.
        return new AutoValue_ProcessedChecklistSection(completedItems, totalItems, completable, items, entity);
    }

    @Override
    public String getId() {
        return getEntity().getId();
    }

    @Override
    public ChecklistItemType type() {
        return ChecklistItemType.SECTION;
    }

    /**
     * Sections are ordered by sort order; a section comes before its assignee row and its items
     * (whose idx is the section's sort order) and before the signatures.
     */
    @Override
    public int compareTo(@NonNull ChecklistElement o) {
        // A null sort order on this section throws NullPointerException here. A null on the other
        // section or assignee throws inside compareTo.
        Integer sortOrder = getEntity().getAttributes().getSortOrder();
        if (o instanceof ProcessedChecklistSection) {
            return sortOrder.compareTo(((ProcessedChecklistSection) o).getEntity().getAttributes().getSortOrder());
        } else if (o instanceof ChecklistSectionAssignee) {
            final int result = sortOrder.compareTo(((ChecklistSectionAssignee) o).getEntity().getAttributes().getSortOrder());
            // On a tie the section wins, so it comes before its own assignee row.
            return result != 0 ? result : -1;
        } else if (o instanceof ChecklistSectionItem) {
            final int result = sortOrder.compareTo(((ChecklistSectionItem) o).getIdx());
            // An item's idx equals its section's sort order, so a tie puts the section first.
            // Section 3 against item idx 3 gives -1, and against idx 4 also gives -1.
            return result != 0 ? result : -1;
        } else if (o instanceof ChecklistSignatureEntity || o instanceof SignatureSection) {
            // Signatures always come after every section.
            return -1;
        }
        // Any other element type is logged and placed after this section.
        timber.log.Timber.e("compareTo not implemented for entity %s", o);
        return -1;
    }
}
