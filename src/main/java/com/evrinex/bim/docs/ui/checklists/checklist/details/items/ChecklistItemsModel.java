/*
 * Turns raw checklist data into what the items screen shows. create stores the inputs and runs
 * initialize, which sorts the items, groups non-void issues and responses by item id, builds the
 * visible list and reads sync flags from the checklist. Collapse state lives in a caller-supplied
 * set that the toggle, expand and collapse methods change; rebuildVisibleItems then replaces the
 * visible list, the section and signature maps and the section counts. Getters return the internal
 * collections themselves, so a list or map fetched before a rebuild stays as it was.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.enums.ActionType2;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSection;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.util.ChecklistSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChecklistItemsModel {
  // source data
  private ChecklistEntity2 checklist;
  /**
   * The caller's list itself; initialize sorts it in place.
   */
  private List<ChecklistElement> items;
  private List<FieldIssueEntity> issues;
  private Boolean pendingFlag;
  private List<ChecklistItemAttachmentEntity> responses;
  /**
   * Unboxed when a SECTION element is processed, so it must be non-null whenever items contain a
   * section.
   */
  private Boolean showHeadersFlag;
  // collapsed items storage
  private Set<String> collapsedSectionIds;

  // derived data
  private int sectionCount;
  private int completedSectionCount;
  /**
   * Replaced by a new list on every rebuild, never changed in place.
   */
  private List<ChecklistElement> visibleItems = new ArrayList<>();
  /**
   * Keyed by item attribute id; the pair holds that item's non-void issues in comparator order,
   * together with their count.
   */
  private Map<String, Pair<List<FieldIssueEntity>, Integer>> fieldIssues = new HashMap<>();
  private Map<String, List<ChecklistItemAttachmentEntity>> responsesByKey = new HashMap<>();
  private boolean isNotSynced;
  private boolean hasSyncError;
  private Map<String, ChecklistSectionEntity> sectionEntities = new HashMap<>();
  private Map<String, ChecklistSignatureEntity> signatureEntities = new HashMap<>();

  /**
   * Issues with the same status instance sort by value text in descending order (one made on the
   * device, not yet numbered by the server, first); different statuses sort by ascending icon resource.
   */
  private final Comparator<FieldIssueEntity> issueComparator = (f1, f2) -> {
    // Status metadata is compared by reference (==), so only the same instance counts as the same
    // status.
    if (f1.getStatusMetadata() == f2.getStatusMetadata()) {
      String n1 = f1.getAttributes().getIdentifier(), n2 = f2.getAttributes().getIdentifier();
      // Identifiers compare as strings, not numbers: for "12" and "9", n2.compareTo(n1) is
      // positive, so "9" sorts before "12".
      return n1 == null || n2 == null ? (n1 == null ? 0 : 1) - (n2 == null ? 0 : 1) : n2.compareTo(n1);
    } else {
      return f1.getStatusMetadata().getIconRes() - f2.getStatusMetadata().getIconRes();
    }
  };

  /**
   * Stores the given references as they are; the derived fields stay empty until initialize runs,
   * which create does.
   */
  private ChecklistItemsModel(ChecklistEntity2 checklist,
                              List<ChecklistElement> items,
                              List<FieldIssueEntity> issues,
                              Boolean pendingFlag,
                              List<ChecklistItemAttachmentEntity> responses,
                              Boolean showHeadersFlag,
                              Set<String> collapsedSectionIds) {
    this.checklist = checklist;
    this.items = items;
    this.issues = issues;
    this.pendingFlag = pendingFlag;
    this.responses = responses;
    this.showHeadersFlag = showHeadersFlag;
    this.collapsedSectionIds = collapsedSectionIds;
  }

  /**
   * Computes into locals and assigns the fields only at the end, so the counts, maps and visible
   * list are always replaced together.
   */
  private void rebuildVisibleItems() {
    // build the list of items that we will actually show
    List<ChecklistElement> visibleItems = new ArrayList<>();
    int sectionCount = 0;
    int completedSections = 0;
    Map<String, ChecklistSectionEntity> sectionEntities = new HashMap<>();
    Map<String, ChecklistSignatureEntity> signatureEntities = new HashMap<>();

    for (final ChecklistElement item : items) {
      switch (item.type()) {
        case CHECKLIST:
          visibleItems.add(item);

          break;

        case SECTION:
          sectionCount++;
          ProcessedChecklistSection section = (ProcessedChecklistSection) item;
          if (section.isCompleted()) {
            completedSections++;
          }
          sectionEntities.put(section.getEntity().getId(), section.getEntity());
          visibleItems.add(item);
          // The assignee header row is built from the section entity and added only when
          // showHeadersFlag is true and the section is expanded.
          if (showHeadersFlag) {
            if (!isSectionCollapsed(section.getId())) {
              visibleItems.add(ChecklistSectionAssignee.forSection(section.getEntity()));
            }
          }
          break;

        case SECTION_SIGNATURE:
          visibleItems.add(item);

          break;

        case SECTION_ITEM_SIGNATURE:
          // Signatures are recorded whatever their visibility, so countSignedSignatures includes
          // hidden ones.
          ChecklistEntity signatureEntity = (ChecklistSignatureEntity) item;
          signatureEntities.put(signatureEntity.getId(), (ChecklistSignatureEntity) signatureEntity);

          // Visibility here depends on one fixed id being in the collapsed set, not on an id taken
          // from the signature itself.
          if (!isSectionCollapsed("0bdfa806-afa9-410b-b520-387c65dc11fd")) {
            visibleItems.add(item);
          }

          break;

        case SECTION_ITEM_TEXTUAL:
        case SECTION_ITEM_NUMERIC:
          ChecklistSectionItem anyItem = (ChecklistSectionItem) item;
          // Item rows are hidden when their own section id is collapsed.
          if (!isSectionCollapsed(anyItem.getSectionId())) {
            visibleItems.add(item);
          }

          break;
        case SECTION_ITEM_POSITIVE_NEGATIVE:
        case SECTION_ITEM_SINGLE_LIST:
        case SECTION_ITEM_MULTIPLE_LIST:
          ChecklistSectionItem multipleItem = (ChecklistSectionItem) item;
          if (!isSectionCollapsed(multipleItem.getSectionId())) {
            visibleItems.add(item);
          }

          break;

        // Any other element type is dropped from the visible list.
        default:
          break;
      }
    }

    this.sectionCount = sectionCount;
    this.sectionEntities = sectionEntities;
    this.signatureEntities = signatureEntities;
    this.completedSectionCount = completedSections;
    // Sorting after all additions means row order comes from ChecklistElement's natural ordering,
    // not from the order the rows were added, and this includes the header rows.
    Collections.sort(visibleItems);
    this.visibleItems = visibleItems;
  }

  private void indexFieldIssues() {
    // issues are sorted by status, then by value text in descending order
    Map<String, Pair<List<FieldIssueEntity>, Integer>> fieldIssues = new HashMap<>();
    // Sorts a copy, so the issues list passed to create keeps its order.
    List<FieldIssueEntity> sorted = new ArrayList<>(this.issues);
    Collections.sort(sorted, this.issueComparator);
    Map<String, Pair<List<FieldIssueEntity>, Integer>> issueRelationshipMap = new HashMap<>();
    for (FieldIssueEntity issue : sorted) {
      // VOID issues are left out of both the lists and the counts.
      if (issue.getStatusMetadata() == IssueStatus.VOID) {
        continue;
      }

      List<String> relations = issue.getAttributes().getQualityUrns();
      if (relations != null) {
        for (String checklistItemId : relations) {
          // Pair is immutable, so the count is bumped by building a new Pair around the same list.
          // Example: two issues linking item A give a list of both and a count of 2; an issue
          // listing A twice is added and counted twice.
          Pair<List<FieldIssueEntity>, Integer> entry = issueRelationshipMap.get(checklistItemId);
          if (entry == null) {
            entry = new Pair<>(new ArrayList<FieldIssueEntity>(), 1);
            entry.first.add(issue);
          } else {
            entry.first.add(issue);
            entry = new Pair<>(entry.first, entry.second + 1);
          }
          issueRelationshipMap.put(checklistItemId, entry);
        }
      }
    }

    // Only element types whose isItem() is true get an entry, so issue links to other ids are
    // dropped. Items with no issues map to an empty list and a count of 0.
    for (ChecklistElement checklistEntity : items) {
      if (checklistEntity.type().isItem()) {
        String checklistItemId = ((ChecklistSectionItem) checklistEntity).getAttributes().getId();
        Pair<List<FieldIssueEntity>, Integer> entry = issueRelationshipMap.get(checklistItemId);
        if (entry == null) {
          entry = new Pair<>(new ArrayList<FieldIssueEntity>(), 0);
        }
        fieldIssues.put(checklistItemId, entry);
      }
    }

    this.fieldIssues = fieldIssues;
  }

  private void indexResponses() {
    // Each per-item list keeps the order from ChecklistSorter.descendingByName(), because grouping
    // walks the sorted copy.
    Comparator sortComparator = ChecklistSorter.descendingByName();
    // Sorts a copy: the caller's list is the stream's last value, compared (distinctUntilChanged) on another thread.
    responses = new ArrayList<>(responses);
    Collections.sort(responses, sortComparator);
    Map<String, List<ChecklistItemAttachmentEntity>> responsesByKey = new HashMap<>();
    for (ChecklistItemAttachmentEntity attachmentEntity : responses) {
      List<ChecklistItemAttachmentEntity> v = responsesByKey.get(attachmentEntity.getItemId());
      if (v == null) {
        v = new ArrayList<>();
        responsesByKey.put(attachmentEntity.getItemId(), v);
      }
      v.add(attachmentEntity);
    }
    this.responsesByKey = responsesByKey;
  }

  /**
   * Factory method for {@link ChecklistItemsModel}.
   * @param checklist the checklist
   * @param items checklist items
   * @param issues issues
   * @param responses responses
   * @param showHeadersFlag true if section assignee headers are shown
   * @param collapsedSectionIds ids of the sections that are currently collapsed
   * @return the resulting model
   */
  public static ChecklistItemsModel create(ChecklistEntity2 checklist, List<ChecklistElement> items,
                                           List<FieldIssueEntity> issues, Boolean pendingFlag,
                                           List<ChecklistItemAttachmentEntity> responses,
                                           Boolean showHeadersFlag, Set<String> collapsedSectionIds) {
    // Use this rather than the constructor; until initialize runs, the derived fields are empty
    // and the sync flags are false.
    ChecklistItemsModel model = new ChecklistItemsModel(checklist, items, issues, pendingFlag, responses, showHeadersFlag, collapsedSectionIds);
    model.initialize();
    return model;
  }

  private void updateSyncStatus() {
    // Both come from getDefaultSyncStatus, so at most one is true.
    isNotSynced = checklist.getDefaultSyncStatus() == SyncStatus.NOT_SYNCED;
    hasSyncError = checklist.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR;
  }

  private void initialize() {
    // Sorts the caller's items list in place before any pass reads it.
    Collections.sort(this.items);
    indexFieldIssues();
    indexResponses();
    rebuildVisibleItems();
    updateSyncStatus();
  }

  private boolean isSectionCollapsed(String sectionId) {
    return collapsedSectionIds.contains(sectionId);
  }

  /** Indicates whether all the sections are completed. */
  public boolean areAllSectionsCompleted() {
    // With no sections both counts are 0, so this returns true.
    return completedSectionCount == sectionCount;
  }

  /** Ready to complete means that checklist may be completed */
  public boolean isReadyToComplete() {
    // Requires a completable checklist and a completed count (the checklist's meta count) equal to
    // the number of locked signatures. For example, a meta count of 3 with 2 locked signatures
    // returns false.
    return checklist.isCompletable() && getCompletedItemCount() == countSignedSignatures();
  }

  public boolean hasSyncErrors() {
    return hasSyncError;
  }


  /**
   * Toggles section collapsed state.
   *
   * @param sectionKey Section identifier
   */
  public void toggleSection(String sectionKey) {
    // collapsedSectionIds must be mutable; the caller's set is changed directly.
    if (collapsedSectionIds.contains(sectionKey)) {
      collapsedSectionIds.remove(sectionKey);
    } else {
      collapsedSectionIds.add(sectionKey);
    }

    rebuildVisibleItems();
  }

  /**
   * Makes all sections collapsed.
   */
  public void collapseAllSections() {
    // Does not rebuild; the visible list stays stale until a rebuild, which toggleAllSections
    // performs right after.
    for (final ChecklistElement item : items) {
      if (item.type() == ChecklistItemType.SECTION) {
        collapsedSectionIds.add(((ProcessedChecklistSection) item).getEntity().getId());
      }
      if (item.type() == ChecklistItemType.SECTION_SIGNATURE) {
        collapsedSectionIds.add(item.getId());
      }
    }
  }

  /**
   * Makes all sections expanded.
   */
  public void expandAllSections() {
    // Also does not rebuild on its own.
    collapsedSectionIds.clear();
  }

  /**
   * Expand the only selected section.
   *
   * @param sectionId Section identifier
   */
  public void expandSection(String sectionId) {
    // Rebuilds even when the id was not collapsed.
    if (collapsedSectionIds.contains(sectionId)) {
      collapsedSectionIds.remove(sectionId);
    }

    rebuildVisibleItems();
  }

  /**
   * Toggles between collapse all and expand all
   */
  public void toggleAllSections() {
    // If any id is collapsed, the whole set is cleared. For example, one collapsed section out of
    // five expands all five.
    if (collapsedSectionIds.isEmpty()) {
      collapseAllSections();
    } else {
      expandAllSections();
    }

    rebuildVisibleItems();
  }

  public List<ChecklistElement> getItems() {
    return items;
  }

  public ChecklistEntity2 getChecklist() {
    return checklist;
  }

  public ActionType2 getSyncStatus() {
    // Returns the checklist's action type, not its default sync status.
    return checklist.getActionType();
  }

  public int getCompletedSectionCount() {
    return completedSectionCount;
  }

  public Map<String, List<ChecklistItemAttachmentEntity>> getResponsesByKey() {
    return responsesByKey;
  }

  public Map<String, Pair<List<FieldIssueEntity>, Integer>> getFieldIssues() {
    return fieldIssues;
  }

  public ChecklistSectionEntity getSectionEntity(String sectionId) {
    // Null for an id not seen as a SECTION in the last rebuild.
    return sectionEntities.get(sectionId);
  }

  public int getSectionCount() {
    return sectionCount;
  }

  public int getVisibleItemCount() {
    return visibleItems.size();
  }

  public Map<String, ChecklistSectionEntity> getSectionEntities() {
    return sectionEntities;
  }

  public int countSignedSignatures() {
    int signedSignatures = 0;
    for (Map.Entry<String, ChecklistSignatureEntity> entry : signatureEntities.entrySet()) {
      if (entry.getValue().isLocked()) {
        signedSignatures++;
      }
    }
    return signedSignatures;
  }

  public int getCompletedItemCount() {
    return checklist.getMetaCount();
  }

  public ChecklistElement getVisibleItem(int position) {
    // Throws IndexOutOfBoundsException outside 0 to getVisibleItemCount() - 1.
    return visibleItems.get(position);
  }

  public int indexOfVisibleItem(ChecklistElement item) {
    // Returns -1 when the element is not currently visible; matches by equals.
    return visibleItems.indexOf(item);
  }

  public List<ChecklistElement> getVisibleItemList() {
    return visibleItems;
  }

  public boolean hasVisibleItems() {
    return visibleItems.size() > 0;
  }

  public boolean isNotSyncedState() {
    return isNotSynced;
  }

  public Boolean getPendingFlag() {
    return pendingFlag;
  }
}
