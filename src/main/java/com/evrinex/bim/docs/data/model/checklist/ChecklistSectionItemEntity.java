package com.evrinex.bim.docs.data.model.checklist;

import java.util.List;

/**
 * The stored form of a {@link ChecklistSectionItem}: the value class whose fields the generated
 * {@link AutoValue_ChecklistSectionItemEntity} fills, read from a cursor row by its base.
 */
abstract class ChecklistSectionItemEntity extends ChecklistSectionTemplateBase {

    /**
     * Arguments pass to the base unchanged and in this order. The generated subclass relies on
     * this signature, so a change here must be matched there and in the base.
     */
    ChecklistSectionItemEntity(String id, String containerId, String syncStatus, Integer syncCounter,
                               Integer treeSyncCounter, Integer treeSyncErrorCounter, String checklistId,
                               String sectionId, Integer sectionIdx, ChecklistItemAttributes attributes,
                               List<String> templateAttachmentIds, Boolean autoGenerateIssue, Boolean expanded) {
        super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, checklistId,
            sectionId, sectionIdx, attributes, templateAttachmentIds, autoGenerateIssue, expanded);
    }
}
