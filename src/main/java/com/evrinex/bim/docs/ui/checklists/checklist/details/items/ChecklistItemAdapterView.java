/*
 * Declares the callbacks a host supplies for checklist rows: showing sections, issues, item and
 * section details, responses, photos, notes, comments, history and signatures, changing an item's
 * answer or response type, and reporting read-only and collapsed state. It extends
 * AttachmentActions, so implementers also provide those attachment operations.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemsSummary;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSection;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.ui.checklists.template.item.AttachmentActions;
import com.evrinex.bim.docs.ui.photos.PhotoSource;

import java.util.List;

public interface ChecklistItemAdapterView extends AttachmentActions {

  void showSection(ProcessedChecklistSection processedChecklistSection);

  void showIssue(ChecklistSectionItem checklistEntity, FieldIssueEntity issue);

  /**
   * Returns ChecklistItemOptions for the item, each pairing an attachment kind with photo and
   * issue enabled flags.
   */
  List<ChecklistItemOptions> getAnswerOptions(ChecklistSectionItem checklistEntity);

  void setAnswer(ChecklistSectionItem checklistEntity, SectionItemPossibleAnswer answer);

  boolean isReadOnly();

  void showItemDetails(ChecklistSectionItem checklistEntity);

  void showSectionDetails(ChecklistItemsSummary checklistItemEntity);

  void showResponse(ChecklistSectionAssignee entity);

  void showSignature(ChecklistSignatureEntity entity);

  void hideSignature(ChecklistSignatureEntity entity);

  void showResponseDetails(ChecklistItemAttachmentEntity attachment);

  void showPhoto(PhotoSource photoSource, ChecklistSectionItem checklist);

  /**
   * Reports collapse state for a single item, separate from the section-level collapsing kept in
   * ChecklistItemsModel.
   */
  boolean isItemCollapsed(ChecklistSectionItem item);

  void showItemNote(ChecklistSectionItem checklistItem);

  void showItemComments(ChecklistSectionItem checklistItem);

  void showItemHistory(ChecklistSectionItem checklistItem);

  /**
   * Takes a ResponseValue nested in SectionItemResponseType rather than a possible answer, unlike
   * setAnswer.
   */
  void setResponseType(ChecklistSectionItem item, SectionItemResponseType.ResponseValue responseValue);

  void showSignatureDetails(ChecklistSignatureEntity item);

  void showSignatureEditor(ChecklistSignatureEntity signatureEntity);
}
