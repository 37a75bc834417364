/*
 * Models the checklist section that groups signature entities, carrying completed and total
 * counts, a completable flag and the signature list. It has a fixed id and type and sorts ahead of
 * the signatures themselves.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemsSummary;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class SignatureSection extends ChecklistItemsSummary<ChecklistSignatureEntity> {

    /**
     * Fixed ID of the section that groups all signatures
     */
    public static final String SIGNATURE_SECTION_ID = "0bdfa806-afa9-410b-b520-387c65dc11fd";

    public static SignatureSection create(List<ChecklistSignatureEntity> info,
                                          Integer completedItems,
                                          Integer totalItems,
                                          Boolean completable) {
        // The implementing class takes the counts first and the list last, the reverse of this
        // factory's parameter order.
        return new ProcessedChecklistSignatureEntity(completedItems, totalItems, completable, info);

    }

    @Override
    public int compareTo(@NonNull ChecklistElement o) {
        // Returns -1 for any signature entity and 1 for everything else, which places the section
        // before signatures and after other elements.
        return (o instanceof ChecklistSignatureEntity) ? -1 : 1;
    }

    @Override
    public ChecklistItemType type() {
        return ChecklistItemType.SECTION_SIGNATURE;
    }

    @Override
    public String getId() {
        return SIGNATURE_SECTION_ID;
    }
}
