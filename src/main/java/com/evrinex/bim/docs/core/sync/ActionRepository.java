/*
 * Runs queued background sync actions by dispatching each ActionEntity by type to a handler that
 * calls the remote checklist, template, signature or issue endpoints and writes the results to the
 * local database. List actions page through offset and limit loops that block the subscribing
 * thread, and each page is merged with local rows and persisted before the next request.
 * Single-entity updates follow one order: mark the local row SYNC_IN_PROGRESS, send the request,
 * save the server result as synced, and on failure call SyncErrorHandler and then markSyncError.
 * ChecklistBundle carries a parsed checklist tree from buildChecklistContent to persistBundle, and
 * ItemIndex keys local rows by id and entity type so server data can be merged without overwriting
 * pending local edits. The only shared state is the injected collaborators; per-call state in
 * createItemAttachment lives in single-element arrays.
 */
package com.evrinex.bim.docs.core.sync;

import com.evrinex.bim.docs.sync.IssueAttachmentSyncHandler;
import com.evrinex.bim.docs.sync.ChecklistRequestBuilder;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.ActionProcessor;
import com.evrinex.bim.docs.sync.SyncErrorHandler;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.SessionNetworkConfig;
import com.evrinex.bim.docs.data.local.ChecklistTokenFactory;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ClearArchivedChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistFromTemplateActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistItemAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistIssueMetadataActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistListActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistTemplateActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistTemplateListActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionItemActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType2;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.error.ActionException;
import com.evrinex.bim.docs.data.model.auth.UserProfile;
import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistArchiveIdEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemJsonWrapper;
import com.evrinex.bim.docs.data.model.checklist.InstanceItemAttachment;
import com.evrinex.bim.docs.data.model.checklist.TypedUrnReference;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistData;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistFromTemplateRequest;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistArchiveIdListResponse2;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse2;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistListResponse2;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistResponse;
import com.evrinex.bim.docs.data.model.checklist.response.Data;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionItemResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionResponse;
import com.evrinex.bim.docs.data.model.checklist.response.HasIncludedItems;
import com.evrinex.bim.docs.data.model.checklist.response.IncludedItem;
import com.evrinex.bim.docs.data.model.checklist.response.IncludedItemType;
import com.evrinex.bim.docs.data.model.checklist.response.InstanceIssueDataResponse;
import com.evrinex.bim.docs.data.model.checklist.response.Relationship;
import com.evrinex.bim.docs.data.model.checklist.response.RelationshipList;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchResponse;
import com.evrinex.bim.docs.data.model.checklistsignature.InstanceSignaturesBatch;
import com.evrinex.bim.docs.data.model.checklistsignature.InstanceSignaturesBatchWrapper;
import com.evrinex.bim.docs.data.model.checklistsignature.SignatureError;
import com.evrinex.bim.docs.data.model.checklistsignature.response.ChecklistSignatureListResponse;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemAttachment;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.response.ChecklistTemplateListResponse;
import com.evrinex.bim.docs.data.model.checklisttemplate.response.ChecklistTemplateResponse;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.response.EntityResponse;
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueListResponse2;
import com.evrinex.bim.docs.data.model.markup.create.MarkupCreateData;
import com.evrinex.bim.docs.data.model.project.ProjectSyncType;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim.docs.util.MimeTypes;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim.docs.util.ViewableIdParser;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * A class that handles the background synchronization actions
 */
public class ActionRepository implements ActionProcessor {
  /**
   * Its select() result serves every checklist, template, signature, attachment and OSS upload
   * endpoint used here.
   */
  private final ForgeServiceSelector apiProvider;
  /**
   * Used only for instance issue data, both single instance and paged.
   */
  private final MoshiForgeServiceSelector issueApiProvider;
  /**
   * Holds every local read and write in this class, including the transaction used by
   * persistBundles and the failure records.
   */
  private final DatabaseHelper checklistRepository;
  /**
   * Decides whether a throwable is a network error; network errors skip the failed flag in
   * markSyncError and turn checklist list failures into saved failed actions.
   */
  private final NetworkConnectivityChecker errorPolicy;
  /**
   * Read with blocking calls, for the Forge base URL and the issue auto-creation flag.
   */
  private final PreferenceAccessor configStore;
  /**
   * Receives a failure event when template creation fails, a success event when it succeeds, and a
   * success event after an item attachment upload.
   */
  private final ActionEventBus analytics;
  /**
   * Given sets of URNs from section item lineages and template attachment names, through
   * fetchEntities.
   */
  private final FileEntityCache localDataStore;
  /**
   * Decides whether a signature in a batch is complete and, if it is, applies the graphic
   * signature with the user's token.
   */
  private final ChecklistRequestBuilder signatureHelper;
  /**
   * Receives markDirty for a linked field issue whose creation status is neither SUCCESS nor FAIL.
   */
  private final IssueAttachmentSyncHandler issueDirtyTracker;


  /**
   * Only stores the collaborators; no I/O happens until an observable from process is subscribed.
   */
  public ActionRepository(ForgeServiceSelector apiProvider,
      MoshiForgeServiceSelector issueApiProvider,
      DatabaseHelper checklistRepository,
      IssueAttachmentSyncHandler issueDirtyTracker,
      NetworkConnectivityChecker errorPolicy,
      ActionEventBus analytics,
      PreferenceAccessor configStore,
      FileEntityCache localDataStore,
      ChecklistRequestBuilder signatureHelper) {
    this.apiProvider = apiProvider;
    this.issueApiProvider = issueApiProvider;
    this.issueDirtyTracker = issueDirtyTracker;
    this.checklistRepository = checklistRepository;
    this.errorPolicy = errorPolicy;
    this.analytics = analytics;
    this.configStore = configStore;
    this.localDataStore = localDataStore;
    this.signatureHelper = signatureHelper;
  }

  /**
   * Each case builds and returns an unsubscribed observable, so no network or database work starts
   * until the caller subscribes. A type with no case here becomes an ActionException of kind
   * UNKNOWN_ACTION emitted as an error rather than thrown.
   */
  @Override
  public rx.Observable<ActionEntity> process(ActionEntity action) {
    Timber.d("Invoking action: %s", action);
    switch (action.getType()) {
      // The two list sync cases below (checklists and templates) and clearArchivedItems read their
      // action data inside fromCallable, so a bad payload becomes a stream error.
      case SYNC_CHECKLIST_LIST:
        return syncChecklistList(action);
      case SYNC_CHECKLIST: return syncChecklist(action);
      case UPDATE_CHECKLIST: return updateChecklist(action);
      case UPDATE_CHECKLIST_SECTION: return updateChecklistSection(action);
      case UPDATE_CHECKLIST_SECTION_ITEM: return updateChecklistSectionItem(action);
      case CLEAR_CHECKLIST_ARCHIVED_ITEMS: return clearArchivedItems(action);
      case CREATE_CHECKLIST_FROM_TEMPLATE: return createChecklistFromTemplate(action);
      case SYNC_CHECKLIST_TEMPLATE_LIST: return syncChecklistTemplateList(action);
      case SYNC_CHECKLIST_TEMPLATE: return syncChecklistTemplate(action);
      case CREATE_CHECKLIST_ITEM_ATTACHMENT: return createItemAttachment(action);
      case SYNC_CHECKLIST_SIGNATURE: return syncChecklistSignature(action);
      case SYNC_CHECKLIST_SIGNATURE_LIST: return syncChecklistSignatureList(action);
      case UPDATE_CHECKLIST_SIGNATURE: return updateChecklistSignature(action);
      case SYNC_CHECKLIST_ISSUE_METADATA: return syncIssueMetadata(action);
      case SYNC_CHECKLIST_ISSUE_METADATA_LIST: return syncIssueMetadataList(action);
      default: return rx.Observable.error(
          new ActionException(ActionException.ActionErrorType.UNKNOWN_ACTION));
    }
  }

  /**
   * Reading the data inside fromCallable routes a payload failure, like a page failure, to
   * handleSyncListError, which completes with the action on network errors and rethrows others.
   */
  private rx.Observable<ActionEntity> syncChecklistList(ActionEntity action) {
    return rx.Observable.fromCallable(() -> action.getData(SyncChecklistListActionData.class))
      .map(data -> fetchChecklistPages(action, data))
      .onErrorResumeNext(error -> handleSyncListError(action, error));
  }

  /**
   * Blocks the subscribing thread and loads pages of 10 in turn. With 23 checklists on the server
   * the offsets are 0, 10 and 20, and the loop stops once hasNextPage is false. Each page is
   * merged and written before the next request, because toBlocking().first() waits for
   * processChecklistPage to finish.
   */
  private ActionEntity fetchChecklistPages(ActionEntity action, SyncChecklistListActionData data) {
    String projectId = data.containerId();
    int offset = 0;
    boolean hasMorePage = true;
    while (hasMorePage) {
      // The page response is read only for hasNextPage; the checklist data in it has already been
      // persisted by the time it arrives here.
      PaginatedResponse2 paginatedResponse =
          (PaginatedResponse2) fetchChecklistPage(projectId, 10, offset)
              .toBlocking().first();
      hasMorePage = paginatedResponse.hasNextPage();
      offset += 10;
    }
    return action;
  }

  /**
   * switchMap makes the emitted value the page as it stands after it has been processed and saved.
   */
  private rx.Observable<ChecklistListResponse2> fetchChecklistPage(String projectId,
      int limit, int offset) {
    return apiProvider.select()
        .listChecklistInstances(projectId, limit, offset)
        .switchMap(checklistListResponse -> processChecklistPage(projectId, checklistListResponse));
  }

  /**
   * Reads the local checklists once and keeps only the server entries that SyncDiff reports as
   * changed. It then builds one bundle per changed checklist and collects them with toList, so all
   * of a page's bundles go to persistBundles together and are written in one transaction. A page
   * with no changes yields an empty list, and the transaction commits with nothing written. The
   * page itself is emitted last so the caller can read its paging state.
   */
  private rx.Observable processChecklistPage(String projectId,
      ChecklistListResponse2 responsePage) {
    return checklistRepository.getChecklistsByContainer(projectId).first()
      .map(localItems -> SyncDiff.changedEntities(responsePage.getData(), localItems))
      .switchMap(rx.Observable::from)
      .flatMap(checklistEntity -> syncChecklistContentFromPage(projectId, responsePage, checklistEntity))
      .toList()
      .switchMap(bundles -> persistBundles(bundles))
      .map(result -> responsePage);
  }

  /**
   * overwriteLocal is true, so the local rows of each checklist are merged in and rows with
   * pending edits win. preservePriority is false, so counters are first reset by copyItemAsSynced.
   */
  private rx.Observable<ChecklistBundle> syncChecklistContentFromPage(String projectId,
      ChecklistListResponse2 responsePage, ChecklistEntity2 checklist) {
    return syncChecklistContent(projectId, checklist, true, responsePage, false);
  }

  private rx.Observable handleSyncListError(ActionEntity action, Throwable throwable) {
    return handlePaginationFailure(throwable, action);
  }

  /**
   * The zip waits for the first emission of both the local signature list and the local checklist.
   * mergeSignatures is called inside the combiner, and the combined value is then replaced by
   * TRUE.
   */
  @NonNull
  private rx.Observable<Boolean> syncSignatures(String containerId,
      String instanceId, List<ChecklistSignatureEntity> entities, boolean forceSync) {

    // Load a list of local signatures and a local existing checklist for this signature.
    return rx.Observable.zip(
        checklistRepository.getChecklistSignatures(containerId, instanceId).first(),
        checklistRepository.observeChecklist(containerId, instanceId).first(),
        (localEntities, checklistEntity) ->
            mergeSignatures(
                forceSync, entities, containerId, localEntities, checklistEntity)
    ).map(result -> Boolean.TRUE);
  }

  /**
   * The ignoreSectionsItems flag of the payload is used as forceSync throughout this flow. first()
   * ends the chain after one emission so the action completes once.
   */
  private rx.Observable<ActionEntity> syncChecklist(ActionEntity action) {
    SyncChecklistActionData data = action.getData(SyncChecklistActionData.class);

    final String projectId = data.containerId();
    final String checklistId = data.checklistId();
    final boolean forceSync = data.ignoreSectionsItems();

    return apiProvider.select()
        .getChecklistInstance(projectId, checklistId)
        .switchMap(response -> syncChecklistResponse(checklistId, projectId, forceSync, response))
        .first()
        .map(result -> action);

  }

  /**
   * Saves the checklist creator as an auth user, merges and saves the checklist details, and only
   * then fetches the linked quality issues.
   */
  private rx.Observable syncChecklistResponse(String checklistId, String projectId,
      boolean forceSync, ChecklistResponse response) {
    storeChecklistUserFrom(checklistId, projectId, response.getChecklist().getAttributes());
    return fetchChecklistDetails(projectId, forceSync, response, false)
        .switchMap(refreshed -> syncChecklistIssues(projectId, response, checklistId, refreshed));
  }

  /**
   * Zips two independent streams, and the Pair is emitted only after both have produced a value.
   * The first fetches the quality issues linked to the checklist's item URNs, with comments,
   * attachments and changesets, and saves them as SYNCED. The second runs on the IO scheduler and
   * collects the lineage URNs of the locally stored section items, then fetches those entities
   * into the local file store. Because the second stream reads the database after
   * fetchChecklistDetails has saved it, it sees the freshly written items.
   */
  private rx.Observable syncChecklistIssues(String projectId, ChecklistResponse response,
      String checklistId, ChecklistResponse refreshed) {
    return rx.Observable.zip(apiProvider.select()
            .listQualityIssuesByUrns(projectId, issueFilterOf(response),
                "comments,attachments,changesets")
            .switchMap(issueListResponse -> syncIssueDetails(projectId, checklistId, issueListResponse)),
        checklistRepository.getChecklistSectionItemsByContainer(projectId, checklistId)
            .first()
            .map(sectionItems -> {
              // The set removes URNs shared by several items, so each entity is fetched once.
              HashSet<String> instanceItems = new HashSet<>();
              for (ChecklistSectionItem item : sectionItems) {
                for (String id : item.getLineageUrns()) {
                  instanceItems.add(id);
                }
              }
              return instanceItems;
            })
            .switchMap(urns -> persistSectionItemUrns(projectId, urns))
            .subscribeOn(rx.schedulers.Schedulers.io()),
        Pair::new);
  }

  /** The quality URNs of the checklist's items, comma separated: the issues linked to them. */
  private static String issueFilterOf(ChecklistResponse response) {
    List<String> urns = new ArrayList<>();
    // Entries that are not items, or that have no urn attribute, are skipped. Items with urns a
    // and b give the filter "a,b", and a response without included entries gives an empty string.
    if (response.getIncluded() != null) {
      for (IncludedItem includedItem : response.getIncluded()) {
        if (includedItem.getType() == IncludedItemType.Item && includedItem.getAttributes() != null
            && includedItem.getAttributes().has("urn")) {
          urns.add(includedItem.getAttributes().get("urn").getAsString());
        }
      }
    }
    return android.text.TextUtils.join(",", urns);
  }

  /**
   * Saves the listed issue entities tied to this checklist with status SYNCED.
   */
  private rx.Observable syncIssueDetails(String containerId, String checklistId,
      FieldIssueListResponse2 issueListResponse) {
    return checklistRepository.saveFieldIssues(
        issueListResponse.getEntities(),
        containerId,
        checklistId,
        SyncStatus.SYNCED
    );
  }

  /**
   * Fetches the entity behind each URN into the local file store.
   */
  private rx.Observable persistSectionItemUrns(String containerId, HashSet<String> urns) {
    return localDataStore.fetchEntities(containerId, urns);
  }

  /**
   * Reads the local checklist row once and hands it to processChecklistResponse so that its sync
   * fields can be carried over to the server copy.
   */
  @NonNull
  private rx.Observable<ChecklistResponse> fetchChecklistDetails(String projectId, boolean forceSync,
      ChecklistResponse response, boolean preservePriority) {
    return checklistRepository.observeChecklist(projectId, response.getChecklist().getId())
        .first()
        .switchMap(dbCheckItemEntity -> processChecklistResponse(response, forceSync, projectId,
            preservePriority, dbCheckItemEntity));
  }

  /**
   * Copies the local status and the three counters onto the server checklist, so that a later
   * merge or write keeps the local sync state.
   */
  private rx.Observable processChecklistResponse(ChecklistResponse response, boolean forceSync,
      String projectId, boolean preservePriority, ChecklistEntity2 dbCheckItemEntity) {
    int syncCounter = AppUtils.safeUnbox(dbCheckItemEntity.getSyncCounter());
    ChecklistEntity2 checklist = ((ChecklistEntity2.Builder) response
        .getChecklist()
        .toBuilder()
        .setSyncStatusValue(dbCheckItemEntity.getSyncStatusValue())
        .setSyncCounter(dbCheckItemEntity.getSyncCounter())
        .setTreeSyncCounter(dbCheckItemEntity.getTreeSyncCounter())
        .setTreeSyncErrorCounter(dbCheckItemEntity.getTreeSyncErrorCounter()))
        .build();
    // A checklist with pending local changes keeps its local state during this sync.
    if (syncCounter != 0 && forceSync) {
      return rx.Observable.just(response);
    }
    // Otherwise builds the bundle, merging local rows when forceSync is true, and writes it with
    // persistBundleAsync, outside any shared transaction.
    return syncChecklistContent(projectId, checklist, forceSync, response, preservePriority)
        .first()
        .switchMap(bundle -> persistBundleAsync(bundle))
        .map(b -> response);
  }

  /**
   * Used after a checklist update: forceSync is true so local pending rows are merged, and
   * preservePriority is true so the counters copied from the local row are kept rather than reset.
   */
  private rx.Observable refreshChecklist(String projectId, ChecklistResponse response) {
    return fetchChecklistDetails(projectId, true, response, true);
  }

  /**
   * Final step of updateChecklist; besides saving the creator it only returns the server
   * checklist.
   */
  private ChecklistEntity2 extractChecklist(String checklistId, String projectId,
      ChecklistResponse response) {
    ChecklistEntity2 checklist = response.getChecklist();
    storeChecklistUserFrom(checklistId, projectId, checklist.getAttributes());
    return checklist;
  }

  /**
   * The creator is saved right away, while the bundle is built only when the returned observable
   * is subscribed, because of fromCallable.
   */
  @NonNull
  private rx.Observable<ChecklistBundle> syncChecklistContent(String containerId,
      ChecklistEntity2 checklist, boolean overwriteLocal, HasIncludedItems response,
      boolean preservePriority) {

    final String checklistId = checklist.getId();

    storeChecklistUserFrom(checklistId, containerId, checklist.getAttributes());

    return rx.Observable.fromCallable(
        () -> buildChecklistBundle(response, checklist, containerId, preservePriority))
        .switchMap(bundle -> assembleChecklist(overwriteLocal, containerId, checklistId, bundle))
        .first();
  }

  private ChecklistBundle buildChecklistBundle(HasIncludedItems includedItems,
      ChecklistEntity2 checklist, String projectId, boolean preservePriority)
      throws Exception {
    return buildChecklistContent(includedItems, checklist, projectId, preservePriority);
  }

  /**
   * When overwriteLocal is false, the parsed bundle is used as it is, with only the section
   * assignees added, and archivedIds stays null. Otherwise the four local reads (checklist,
   * sections, items and attachments) are zipped and combined with the server bundle, so local rows
   * with pending edits are kept.
   */
  private rx.Observable<ChecklistBundle> assembleChecklist(boolean overwriteLocal, String projectId,
      String checklistId, ChecklistBundle preFetchedContent) {
    if (!overwriteLocal) {
      ChecklistEntity2 checklist = applySectionAssignees(preFetchedContent.sections,
          preFetchedContent.checklist);
      return rx.Observable
          .just(new ChecklistBundle(
              checklist,
              preFetchedContent.sections,
              preFetchedContent.items,
              preFetchedContent.itemAttachments,
              null,
              projectId
          ));
    }
    return rx.Observable
        .zip(
            checklistRepository.observeChecklist(projectId, checklistId).first(),
            checklistRepository.getChecklistSections(projectId, checklistId).first(),
            checklistRepository.getChecklistSectionItemsByContainer(projectId, checklistId).first(),
            checklistRepository.getChecklistItemAttachmentsByChecklist(checklistId).first(),
            (dbCheckItemEntity, sections, items, attachments) ->
                combineChecklistBundles(
                    preFetchedContent,
                    projectId,
                    dbCheckItemEntity,
                    sections,
                    items,
                    attachments)
        );
  }

  /**
   * Every bundle of one page is written inside a single transaction. If any persistBundle throws,
   * markSuccessful is skipped and end() rolls the whole page back, as BriteDatabase transactions
   * do; the exception then surfaces as an error from the calling switchMap.
   */
  private rx.Observable<Boolean> persistBundles(List<ChecklistBundle> bundles) {
    com.squareup.sqlbrite3.BriteDatabase.Transaction db = checklistRepository.newTransaction();
    try {
      for (ChecklistBundle bundle : bundles) {
        persistBundle(bundle);
      }
      db.markSuccessful();
    } finally {
      db.end();
    }
    return rx.Observable.just(Boolean.TRUE);
  }

  /**
   * The sixth argument is true only when archivedIds is null, which is the case for bundles from
   * assembleChecklist with overwriteLocal false. Merged bundles and bundles built from a creation
   * response carry an empty list and pass false.
   */
  private void persistBundle(ChecklistBundle bundle) {
    checklistRepository.saveChecklist(
        bundle.checklist,
        bundle.sections,
        bundle.items,
        bundle.itemAttachments,
        bundle.archivedIds,
        bundle.archivedIds == null,
        bundle.projectId);
  }

  /**
   * fromCallable defers the write until subscription, so it runs on whatever scheduler the chain
   * is using.
   */
  private rx.Observable<Boolean> persistBundleAsync(ChecklistBundle bundle) {
    return rx.Observable.fromCallable(() -> persistChecklistBundle(bundle));
  }

  private Boolean persistChecklistBundle(ChecklistBundle bundle) throws Exception {
    persistBundle(bundle);
    return Boolean.TRUE;
  }

  /**
   * Indexes every local row by id and entity type and then filters the server bundle through
   * mergeItems. For example, with server sections S1 and S2, a local S1 whose counter is 2 and a
   * local S2 whose counter is 0, the result keeps only S2, which takes S2's local status and
   * counters. Server entities with no local row are kept as built by buildChecklistContent.
   */
  private ChecklistBundle combineChecklistBundles(ChecklistBundle syncedBundle, String projectId,
      ChecklistEntity2 dirtyChecklist, List<ChecklistSectionEntity> dirtySections,
      List<ChecklistSectionItem> dirtyItems, List<ChecklistItemAttachmentEntity> dirtyAttachments) {

    ItemIndex index = new ItemIndex();

    // A null checklist means there is no local row yet, so only the sections, items and
    // attachments are indexed.
    if (dirtyChecklist != null) {
      index.indexAll(Collections.singletonList(dirtyChecklist));
    }
    index.indexAll(dirtySections);
    index.indexAll(dirtyItems);
    index.indexAll(dirtyAttachments);

    // There are three outcomes below: the server checklist is dropped because of pending edits and
    // the local row is used; a local row exists without pending edits and the server copy takes
    // its priority; or there is no local row and the server copy is used as it is.
    ChecklistEntity2 mergedChecklist =
        (ChecklistEntity2) firstMergedItem(syncedBundle.checklist, index);
    // The priority always comes from the local row when one exists, since the signature flow
    // writes it locally in applySignatureErrors.
    // A dropped checklist keeps its local row as it is.
    ChecklistEntity2 checklist = mergedChecklist == null
        ? dirtyChecklist
        : dirtyChecklist != null
            ? mergedChecklist
                .toBuilder()
                .setPriorityValue(dirtyChecklist.getPriorityValue())
                .build()
            : mergedChecklist;

    List<ChecklistSectionEntity> sections = mergeItems(syncedBundle.sections, index);
    List<ChecklistSectionItem> items = mergeItems(syncedBundle.items, index);
    List<ChecklistItemAttachmentEntity> attachments =
        mergeItems(syncedBundle.itemAttachments, index);
    // An empty list, not null, so persistBundle passes false as its sixth argument for merged
    // bundles.
    ArrayList<String> archiveIds = new ArrayList<>();

    // Assignees are computed from the merged sections only, so sections dropped for pending edits
    // add nothing to the map.
    ChecklistEntity2 assignedChecklist = applySectionAssignees(sections, checklist);

    return new ChecklistBundle(
        assignedChecklist,
        sections,
        items,
        attachments,
        archiveIds,
        projectId
    );
  }

  /**
   * Returns null when mergeItems dropped the entity because its local copy has pending changes.
   */
  private ChecklistEntity firstMergedItem(ChecklistEntity entity, ItemIndex index) {
    List<ChecklistEntity> merged = mergeItems(Collections.singletonList(entity), index);
    if (merged.isEmpty()) {
      return null;
    }
    return merged.get(0);
  }

  /**
   * Drops entities that still have local changes pending and gives the others the local sync
   * state.
   */
  private <T extends ChecklistEntity> List<T> mergeItems(List<T> entities, ItemIndex index) {
    // A raw list is used so that the ChecklistEntity instances returned by toBuilder().build() can
    // be stored and returned as List<T>. Output order follows the input order.
    List merged = new ArrayList<>(entities.size());
    for (ChecklistEntity entity : entities) {
      // Local rows are matched on the pair of id and entity type, so a section and an item sharing
      // an id do not collide.
      ChecklistEntity localEntity = index.find(entity.getId(), entity.getEntityType());
      if (localEntity != null) {
        if (localEntity.getSyncCounter().intValue() == 0) {
          merged.add(entity
              .toBuilder()
              .setSyncStatusValue(localEntity.getSyncStatusValue())
              .setSyncCounter(localEntity.getSyncCounter())
              .setTreeSyncCounter(localEntity.getTreeSyncCounter())
              .setTreeSyncErrorCounter(localEntity.getTreeSyncErrorCounter())
              .build());
        }
        continue;
      }
      merged.add(entity);
    }
    return merged;
  }

  /**
   * Builds a map from section id to the ids of its non-null assignees and stores it on a copy of
   * the checklist. A section with assignees u1, null and u1 gives the entry A to {u1}; sections
   * with no usable assignee are left out of the map entirely.
   */
  private ChecklistEntity2 applySectionAssignees(List<ChecklistSectionEntity> sections,
      ChecklistEntity2 checklist) {
    Map<String, Set<String>> assigneesBySection = new HashMap<>();
    for (ChecklistSectionEntity section : sections) {
      Set<String> assigneeIds = new HashSet<>();
      for (ChecklistAssignee assignee : section.getAttributes().getAssignees()) {
        if (assignee != null && assignee.getAssigneeId() != null) {
          assigneeIds.add(assignee.getAssigneeId());
        }
      }
      if (!assigneeIds.isEmpty()) {
        assigneesBySection.put(section.getId(), assigneeIds);
      }
    }
    return checklist.toBuilder().setSectionAssignees(assigneesBySection).build();
  }

  /**
   * Sorts the included resources by type, then walks only the sections the checklist itself
   * references. For each section it resolves its items, gathers each item's lineage URNs from
   * template attachments, and keeps the item's attachments only when their upload is COMPLETED,
   * prefixing their URL with the base URL. The returned bundle has null archivedIds and projectId,
   * which callers fill in or replace.
   */
  @NonNull
  private ChecklistBundle buildChecklistContent(HasIncludedItems includedItems,
      ChecklistEntity2 dirtyChecklist, String projectId,
      boolean preservePriority) {
    // The base URL is read once per call with a blocking read. It is joined by plain
    // concatenation: base B and relative path /r give B/r.
    String baseUrl = (String) configStore.getString(RemotePrefKey.BASE_URL_FORGE_API)
        .toBlocking().first();

    List<ChecklistSectionEntity> sections = new ArrayList<>();
    List<ChecklistSectionItem> sectionItems = new ArrayList<>();
    List<ChecklistItemAttachmentEntity> itemAttachments = new ArrayList<>();
    List<IncludedItem> sectionIncluded = new ArrayList<>();
    Set<String> entityReferences = new HashSet<>();
    Map<String, IncludedItem> items = new HashMap<>();
    Map<String, IncludedItem> attachments = new HashMap<>();
    Map<String, IncludedItem> templates = new HashMap<>();

    // When there are no included resources, the bundle holds the checklist and three empty lists.
    List<IncludedItem> included = includedItems.getIncluded();
    if (included != null) {
      for (IncludedItem includedItem : included) {
        switch (includedItem.getType()) {
          case Section:
            sectionIncluded.add(includedItem);
            break;
          case Item:
            items.put(includedItem.getId(), includedItem);
            break;
          case Attachment:
            attachments.put(includedItem.getId(), includedItem);
            break;
          case TemplateAttachment:
            templates.put(includedItem.getId(), includedItem);
            break;
          default:
            break;
        }
      }
    }
    // Section ids come from the checklist's own relationships. This matters for list pages, where
    // the included resources cover every checklist on the page and sections belonging to other
    // checklists must be skipped.
    collectRelationshipIds(dirtyChecklist, entityReferences);
    // With preservePriority the counters and status already on the entity are kept; otherwise
    // copyItemAsSynced resets them to zero and SYNCED.
    ChecklistEntity2 checklist = preservePriority
                                 ? dirtyChecklist.toBuilder().setContainerId(projectId).build()
                                 : (ChecklistEntity2) copyItemAsSynced(dirtyChecklist, projectId);
    Gson gson = AppUtils.getGson();
    // One try block covers the whole walk, so an exception part way keeps everything added before
    // it and the bundle can be partial.
    try {
      for (IncludedItem includedSection : sectionIncluded) {
        String sectionId = includedSection.getId();

        // Filter out ones not related to the checklist.
        if (!entityReferences.contains(sectionId)) {
          continue;
        }
        ChecklistSectionAttributes sectionAttributes = gson.fromJson(
            includedSection.getAttributes(),
            ChecklistSectionAttributes.class);

        // The section is tied to the checklist id, so it will be saved under this checklist
        // whatever its own relationships say.
        sections.add(
            ChecklistSectionEntity.create(
                sectionId,
                projectId,
                checklist.getId(),
                sectionAttributes
            ));
        ChecklistRelationships checklistRelationships = includedSection.getRelationships();
        // Each level can be absent, and a section with no items is still saved.
        if (checklistRelationships != null
            && checklistRelationships.getItems() != null
            && checklistRelationships.getItems().getRelationships() != null) {
          for (Relationship itemReference : checklistRelationships.getItems().getRelationships()) {
            IncludedItem includedItem = items.get(itemReference.getId());
            // A referenced item missing from the included resources is logged and skipped, and its
            // section is still kept.
            if (includedItem == null) {
              Timber.w(
                  "Can't find included item %s from section %s in checklist  %s",
                  itemReference.getId(),
                  includedSection.getId(),
                  dirtyChecklist.getId());
              continue;
            }

            String itemId = includedItem.getId();
            ChecklistItemAttributes sectionItemAttributes = gson.fromJson(
                includedItem.getAttributes(),
                ChecklistItemAttributes.class);
            ChecklistRelationships itemRelationships = includedItem.getRelationships();
            // Collects the lineage URN of each template attachment the item links to as a
            // supplemental attachment.
            List<String> lineageUrns = new ArrayList<>();
            // populate lineage urns
            if (itemRelationships != null
                && itemRelationships.getSupplementalAttachments() != null
                && itemRelationships.getSupplementalAttachments().getRelationships() != null) {

              for (Relationship lineageRelationship :
                  itemRelationships.getSupplementalAttachments().getRelationships()) {
                IncludedItem templateIncludedItem = templates.get(lineageRelationship.getId());
                // Only relationships that resolve to an included TemplateAttachment contribute;
                // other ids are ignored without a log.
                if (templateIncludedItem != null) {
                  lineageUrns.add(gson.fromJson(
                      templateIncludedItem.getAttributes(),
                      ChecklistTemplateSectionItemAttachment.class).getLineageUrn());
                }
              }
            }
            // The item receives the enclosing section's sort order as its index, together with the
            // parsed attributes and the lineage URNs.
            sectionItems.add(
                ChecklistSectionItem.create(
                    itemId,
                    projectId,
                    checklist.getId(),
                    sectionId,
                    sectionAttributes.getSortOrder(),
                    sectionItemAttributes,
                    lineageUrns
                ));
            if (itemRelationships != null
                && itemRelationships.getAttachments() != null
                && itemRelationships.getAttachments().getRelationships() != null) {
              for (Relationship attachmentRelationship :
                  itemRelationships.getAttachments().getRelationships()) {
                IncludedItem attachmentItem = attachments.get(attachmentRelationship.getId());
                if (attachmentItem == null) {
                  Timber.w(
                      "Can't find included attachment %s from item %s in checklist  %s",
                      attachmentRelationship.getId(),
                      itemId,
                      dirtyChecklist.getId());
                  continue;
                }
                ChecklistItemAttachmentAttributes attachmentAttributes =
                    gson.fromJson(
                        attachmentItem.getAttributes(),
                        ChecklistItemAttachmentAttributes.class);

                // Attachments whose upload status is anything other than COMPLETED, including
                // null, are left out of the bundle.
                if (!"COMPLETED".equals(attachmentAttributes.getUploadStatus())) {
                  // only consider fully uploaded attachments
                  continue;
                }
                ChecklistItemAttachmentAttributes attributesWithUrl = attachmentAttributes
                    .toBuilder()
                    .setUrns(ChecklistItemAttachmentUrl.of(
                        baseUrl + attachmentAttributes.getUrns().getUrl()))
                    .build();

                itemAttachments.add(
                    ChecklistItemAttachmentEntity.create(
                        attachmentItem.getId(),
                        projectId,
                        attributesWithUrl,
                        checklist.getId(),
                        itemId));
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // The error is only logged; the partial lists gathered so far are still returned and saved
      // by the caller.
      Timber.e(e, "Failed to properly write all checklist data");
    }

    // projectId is null here; persistBundle takes the project id from the bundle, so the callers
    // rebuild or combine the bundle with it set.
    return new ChecklistBundle(
        checklist,
        sections,
        sectionItems,
        itemAttachments,
        null,
        null
    );
  }

  /**
   * Adds the ids of the checklist's section relationships to the given set; any missing level adds
   * nothing.
   */
  private void collectRelationshipIds(ChecklistEntity2 checklist, Set<String> ids) {
    ChecklistRelationships relationships = checklist.getRelationships();
    if (relationships != null) {
      RelationshipList sectionList = relationships.getSections();
      if (sectionList != null) {
        List<Relationship> sectionRelationships = sectionList.getRelationships();
        if (sectionRelationships != null) {
          for (Relationship relationship : sectionRelationships) {
            ids.add(relationship.getId());
          }
        }
      }
    }
  }

  /**
   * Fetches one page of signatures, for one checklist or, when checklistId is null, for the whole
   * container, and emits the page only after it has been processed.
   */
  @NonNull
  private rx.Observable<ChecklistSignatureListResponse> fetchSignaturePage(String projectId,
      String checklistId, boolean forceSync, int limit, int offset) {

    return apiProvider.select().listChecklistSignatures(projectId, checklistId,
        limit, offset).switchMap(page -> processSignatureBatch(projectId, forceSync, page));
  }

  /**
   * Groups the page by checklist id, syncs each group, and uses lastOrDefault(TRUE) so that a page
   * with no signatures still emits. It then emits the page response so the paging loop can read
   * hasNextPage.
   */
  private rx.Observable processSignatureBatch(String projectId, boolean forceSync,
      ChecklistSignatureListResponse response) {

    return groupSignaturesByKey(response).switchMap(rx.Observable::from).flatMap(
        signatures -> syncSignatureGroup(projectId, forceSync, signatures)
    ).lastOrDefault(Boolean.TRUE).map(
        b -> response);
  }

  private rx.Observable syncSignatureGroup(String projectId, boolean forceSync,
      SignatureGroup signatureGroup) {
    return syncSignatures(projectId, signatureGroup.key, signatureGroup.signatures,
        forceSync);
  }

  /**
   * Signatures for checklists c1, c2 and c1 give two groups, c1 with the first and third and c2
   * with the second. Group order follows HashMap iteration, not response order.
   */
  private rx.Observable<List<SignatureGroup>> groupSignaturesByKey(
      ChecklistSignatureListResponse response) {
    List<ChecklistSignatureEntity> entities = response.getSignatures();
    Map<String, List<ChecklistSignatureEntity>> signaturesByInstance = new HashMap<>();
    List<SignatureGroup> signatures = new ArrayList<>();
    for (ChecklistSignatureEntity entity : entities) {
      String instanceId = entity.getAttributes().getChecklistId();
      List<ChecklistSignatureEntity> entries = signaturesByInstance.get(instanceId);
      if (entries == null) {
        entries = new ArrayList<>();
      }
      entries.add(entity);
      // Putting the list back is harmless when it was already in the map, and needed the first
      // time a checklist id is seen.
      signaturesByInstance.put(instanceId, entries);
    }
    for (Map.Entry<String, List<ChecklistSignatureEntity>> entry :
        signaturesByInstance
            .entrySet()) {
      signatures.add(new SignatureGroup(entry.getKey(), entry.getValue()));
    }
    return rx.Observable.just(signatures);
  }

  /**
   * With forceSync, every server signature is saved as SYNCED without diffing or checking local
   * edits. Otherwise only the signatures SyncDiff reports as changed are rebuilt with this project
   * and SYNCED status, then filtered by mergeItems: those with a pending local counter are
   * dropped, and the rest take the local sync state. The checklist argument is passed in but not
   * read here.
   */
  private rx.Observable mergeSignatures(boolean forceSync, List<ChecklistSignatureEntity> signatures,
    String projectId, List<ChecklistSignatureEntity> localEntities,
    ChecklistEntity2 checklistEntity) {
    if (forceSync) {
      return checklistRepository.saveSignaturesWithStatus(
          signatures,
          projectId,
          SyncStatus.SYNCED
      );
    }

    List<ChecklistSignatureEntity> entities = SyncDiff.changedEntities(
        signatures,
        localEntities
    );
    // Index local items.
    ItemIndex index = new ItemIndex();
    index.indexAll(localEntities);
    List<ChecklistSignatureEntity> updatedSignatures = new ArrayList<>();

    for (ChecklistSignatureEntity entity : entities) {
      updatedSignatures.add(
          ChecklistSignatureEntity.create(
              entity.getId(),
              projectId,
              entity.getAttributes(),
              SyncStatus.SYNCED.getValue()));
    }

    List<ChecklistSignatureEntity> mergedSignatures = mergeItems(
        updatedSignatures,
        index);

    return checklistRepository.saveSignaturesWithStatus(
        mergedSignatures,
        projectId,
        SyncStatus.SYNCED
    );
  }

  /**
   * Used for a checklist just created from a template. Counters are reset because preservePriority
   * is false, the attachments parsed from the response are replaced by an empty list, and
   * archivedIds is an empty list, so persistBundle passes false.
   */
  private ChecklistBundle buildChecklistFromResponse(String projectId,
      ChecklistResponse entity) {
    ChecklistEntity2 checklist = entity.getChecklist();
    storeChecklistUserFrom(checklist.getId(), projectId, checklist.getAttributes());
    ChecklistBundle bundle =
        buildChecklistContent(
            entity, checklist, projectId, false);

    return new ChecklistBundle(
        bundle.checklist,
        bundle.sections,
        bundle.items,
        new ArrayList<>(),
        new ArrayList<>(),
        projectId);
  }

  /**
   * Saves the instance's issue metadata as a side effect and passes the action through unchanged.
   */
  private ActionEntity saveIssueDataForEntity(String projectId,
      ActionEntity entity,
      InstanceIssueDataResponse issueData) {

    saveInstanceIssues(issueData, projectId);
    return entity;
  }

  /**
   * Same as saveIssueDataForEntity, but passes a bundle through so the creation flow can continue.
   */
  private ChecklistBundle saveIssueDataForBundle(String projectId, ChecklistBundle bundle,
      InstanceIssueDataResponse issueData) {
    saveInstanceIssues(issueData, projectId);
    return bundle;
  }

  /**
   * Writes one metadata row per item id, each sharing its entry's issue attributes. An entry with
   * item ids i1 and i2 gives two rows with the same title and assignee. Each entry is saved
   * separately, and one with no item ids passes an empty list.
   */
  private void saveInstanceIssues(InstanceIssueDataResponse instanceIssues, String projectId) {
    for (Data data : instanceIssues.getData()) {
      List<ChecklistIssueMetadata> metadataList = new ArrayList<>();
      for (String itemId : data.getAttributes().getItemIds()) {
        Data.Attributes.IssueAttributes issue = data.getAttributes().getIssue();
        // The issue data resource of an instance carries the instance's id.
        ChecklistIssueMetadata metadata = new ChecklistIssueMetadata(
            projectId,
            data.getId(),
            itemId,
            issue.getTitle(),
            issue.getDescription(),
            issue.getAssigneeId(),
            issue.getOwnerId(),
            issue.getRootCause(),
            issue.getSubTypeId(),
            issue.getTypeId(),
            issue.getAutoGenerate(),
            null,
            null
        );
        metadataList.add(metadata);
      }
      checklistRepository.saveIssueMetadata(metadataList);
    }
  }

  @NonNull
  private rx.Observable<ActionEntity> syncChecklistSignature(ActionEntity action) {
    SyncChecklistSignatureActionData data = action.getData(SyncChecklistSignatureActionData.class);

    String projectId = data.containerId();
    String checklistId = data.instanceId();
    boolean forceSync = data.forceUpdate();

    return dispatchEntity(action, projectId, checklistId, forceSync);
  }

  @NonNull
  private rx.Observable<ActionEntity> syncChecklistSignatureList(ActionEntity action) {
    return dispatchEntity(action,
        action.getData(SyncChecklistListActionData.class).containerId(), null, false);
  }

  /**
   * fromCallable defers the blocking paging loop until subscription and turns any exception into a
   * stream error.
   */
  @NonNull
  private rx.Observable<ActionEntity> dispatchEntity(ActionEntity action, String containerId,
    String instanceId, boolean forceSync) {

    return rx.Observable.fromCallable(() -> fetchSignaturePages(containerId, instanceId, forceSync, action));
  }

  /**
   * Blocking loop over pages of 20, at offsets 0, 20, 40 and so on, until the server reports no
   * next page; each page's signatures are saved before the next request.
   */
  private ActionEntity fetchSignaturePages(String projectId, String checklistId,
      boolean forceSync, ActionEntity action) throws Exception {
    int offset = 0;
    boolean hasMorePage = true;
    while (hasMorePage) {
      PaginatedResponse2 response =
          (PaginatedResponse2) fetchSignaturePage(projectId, checklistId, forceSync, 20,
              offset).toBlocking().first();
      hasMorePage = response.hasNextPage();
      offset += 20;
    }
    return action;
  }

  @NonNull
  private rx.Observable<ActionEntity> syncIssueMetadataList(ActionEntity action) {
    return fetchInstanceIssuesSync(action,
        action.getData(SyncChecklistListActionData.class).containerId());
  }

  @NonNull
  private rx.Observable<ActionEntity> fetchInstanceIssuesSync(ActionEntity action, String projectId) {
    return rx.Observable.fromCallable(() -> fetchInstanceIssuePages(projectId, action));
  }

  /**
   * Pages of 50; each page is written by storeInstanceIssues inside the map before the next
   * request is sent.
   */
  private ActionEntity fetchInstanceIssuePages(String containerId,
      ActionEntity action) throws Exception {
    int offset = 0;
    boolean hasMorePage = true;
    while (hasMorePage) {
      InstanceIssueDataResponse response =
          (InstanceIssueDataResponse) fetchInstanceIssues(containerId, 50, offset)
              .toBlocking().first();
      hasMorePage = response.hasNextPage();
      offset += 50;
    }
    return action;
  }

  @NonNull
  private rx.Observable<ActionEntity> syncIssueMetadata(ActionEntity action) {
    SyncChecklistIssueMetadataActionData data =
        action.getData(SyncChecklistIssueMetadataActionData.class);
    String projectId = data.containerId();
    String instanceId = data.instanceId();
    return issueApiProvider.select()
        .getInstanceIssueData(projectId, instanceId)
        .map(issueData -> saveIssueDataForEntity(projectId, action, issueData));
  }

  /**
   * The map step saves the page as a side effect, so the loop in fetchInstanceIssuePages only
   * reads paging state.
   */
  private rx.Observable<InstanceIssueDataResponse> fetchInstanceIssues(String projectId, int limit,
      int offset) {
    return issueApiProvider.select().getInstanceIssueDataPage(
        projectId, limit, offset).map(
        data -> storeInstanceIssues(projectId, data));
  }

  private InstanceIssueDataResponse storeInstanceIssues(String projectId,
      InstanceIssueDataResponse data) {
    saveInstanceIssues(data, projectId);
    return data;
  }

  /**
   * A null entity gives FALSE without touching the database. Otherwise the result is whatever
   * updateTreeSyncCounterFlag emits for the entity with the flag false.
   */
  @NonNull
  private rx.Observable<Boolean> isItemPresent(ChecklistEntity checklist, String projectId) {
    if (checklist == null) {
      return rx.Observable.just(Boolean.FALSE);
    }
    return checklistRepository
        .updateTreeSyncCounterFlag(
            checklist,
            projectId,
            false);
  }

  /**
   * Returns a copy with status SYNCED, all three counters at zero and the given container id;
   * nothing is written.
   */
  private ChecklistEntity copyItemAsSynced(ChecklistEntity entity, String projectId) {
    return entity.toBuilder()
        .setSyncStatusValue(SyncStatus.SYNCED.getValue())
        .setSyncCounter(0)
        .setTreeSyncCounter(0)
        .setTreeSyncErrorCounter(0)
        .setContainerId(projectId)
        .build();
  }

  /**
   * Writes the entity with the container id through saveChecklistData, blocking the thread, and
   * takes the counters from the entity that call returns. The returned copy has status SYNCED but
   * is not itself saved here; callers write it with saveSyncedEntity.
   */
  private ChecklistEntity markItemSynced(ChecklistEntity entity, String projectId) {
    ChecklistEntity updated = entity
        .toBuilder()
        .setContainerId(projectId)
        .build();

    // preserve the current counters of the stored entity
    ChecklistEntity checklistEntity = (ChecklistEntity) checklistRepository.saveChecklistData(
        updated,
        projectId,
        false
    ).toBlocking().first();

    return updated.toBuilder()
        .setSyncStatusValue(SyncStatus.SYNCED.getValue())
        .setSyncCounter(checklistEntity.getSyncCounter())
        .setTreeSyncErrorCounter(checklistEntity.getTreeSyncErrorCounter())
        .setTreeSyncCounter(checklistEntity.getTreeSyncCounter())
        .build();
  }

  /** Only failures that are not network errors mark the entity as failed. */
  private <T extends ChecklistEntity> rx.Observable<T> markSyncError(Throwable error,
      ChecklistEntity entity, String projectId) {
    // The failed flag is written with a blocking call before the error is returned, and the
    // original error is re-emitted either way so the caller's chain still fails.
    if (!errorPolicy.isNetworkError(error)) {
      checklistRepository.setChecklistSyncFlag(entity, projectId, true).toBlocking().first();
    }
    return rx.Observable.error(error);
  }

  /**
   * Runs the tree flag update for the signature, then saves it as synced and emits the synced
   * copy.
   */
  private rx.Observable syncSignatureItem(String projectId, String checklistId,
                                       ChecklistSignatureEntity entity) {
    return isItemPresent(entity, projectId)
        .switchMap(isSignPresent -> syncSignatureEntity(entity, projectId, checklistId, isSignPresent));
  }

  /**
   * Saves the signature's creator as an auth user on the checklist, then emits the saved copy
   * rather than the value from saveSyncedEntity.
   */
  private rx.Observable syncSignatureEntity(ChecklistSignatureEntity signatureEntity,
      String projectId, String checklistId, Boolean hasExisting) {
    ChecklistSignatureEntity syncedSignature =
        (ChecklistSignatureEntity) markItemSynced(signatureEntity, projectId);

    storeChecklistUserFrom(checklistId, projectId, syncedSignature.getAttributes());
    return checklistRepository
        .saveSyncedEntity(syncedSignature)
       .map(p -> syncedSignature);
  }

  /**
   * The payload's id field holds the edit request as JSON; the checklist id used for the lookup
   * and the request comes from inside it.
   */
  @NonNull
  private rx.Observable<ActionEntity> updateChecklist(ActionEntity action) {
    UpdateChecklistActionData data = action.getData(UpdateChecklistActionData.class);
    EditChecklistData editRequestData = EditChecklistData.fromJson(data.id());
    EditChecklistRequest request = new EditChecklistRequest(editRequestData);
    String projectId = data.containerId();
    String checklistId = editRequestData.getId();

    return checklistRepository.observeChecklist(projectId, checklistId)
        .first()
        .switchMap(checklistEntity -> sendChecklistUpdate(projectId, checklistId, request, action,
            checklistEntity))
        .map(p -> action);
  }

  /**
   * The steps run in order: mark the local checklist in progress, send the edit, save the local
   * row as synced, re-fetch and merge the details with preservePriority, and return the server
   * checklist. A failure at any step goes to handleChecklistError with the checklist as it was
   * read before the update.
   */
  private rx.Observable sendChecklistUpdate(String projectId, String checklistId,
      EditChecklistRequest request, ActionEntity action, ChecklistEntity2 checklistEntity) {
    return checklistRepository.updateEntitySyncStatus(checklistEntity, SyncStatus.SYNC_IN_PROGRESS)
        .switchMap(b -> sendChecklistRequest(projectId, checklistId, request, b))
        .switchMap(response -> updateChecklistItems(checklistEntity, projectId, (ChecklistResponse) response))
        .switchMap(response -> refreshChecklist(projectId, (ChecklistResponse) response))
        .map(response -> extractChecklist(checklistId, projectId, (ChecklistResponse) response))
        .onErrorResumeNext(error -> handleChecklistError(checklistEntity, action, projectId, (Throwable) error));
  }

  /**
   * The in-progress flag only sequences the call after the status write; it is not read.
   */
  private rx.Observable sendChecklistRequest(String projectId, String checklistId,
      EditChecklistRequest request, Boolean inProgress) {
    return apiProvider.select().updateChecklistInstance(projectId, checklistId, request);
  }

  private rx.Observable updateChecklistItems(ChecklistEntity2 checklist, String projectId,
      ChecklistResponse response) {
    return isItemPresent(checklist, projectId)
      .switchMap(exists -> updateChecklistSyncState(checklist, projectId, response, exists));
  }

  /**
   * Marks the local row synced, keeping its stored counters, and passes the server response on for
   * refreshChecklist.
   */
  private rx.Observable updateChecklistSyncState(final ChecklistEntity2 dbCheckItemEntity,
      String projectId,
      final ChecklistResponse response, Boolean hasExisting) {
    ChecklistEntity checklistEntity = markItemSynced(dbCheckItemEntity, projectId);

    return checklistRepository.saveSyncedEntity(checklistEntity)
        .map(v -> response);
  }

  /**
   * SyncErrorHandler is tried first; only if it emits an error does markSyncError run, and it
   * receives that second error rather than the original one.
   */
  private rx.Observable handleChecklistError(
      ChecklistEntity2 checklistEntity, ActionEntity action, String projectId, Throwable e) {
    return SyncErrorHandler.handleSyncError(checklistRepository, errorPolicy, e, checklistEntity,
        action, DatabaseHelper.FailureType.CHECKLIST)
        .onErrorResumeNext(e1 -> handleChecklistFailure(checklistEntity, projectId, e1));
  }

  private rx.Observable handleChecklistFailure(ChecklistEntity2 checklistEntity, String projectId,
      Throwable e) {
    return markSyncError(e, checklistEntity, projectId);
  }

  @NonNull
  private rx.Observable<ActionEntity> updateChecklistSection(ActionEntity action) {
    UpdateChecklistSectionActionData data = action.getData(UpdateChecklistSectionActionData.class);
    EditSectionRequest request = data.request();
    String containerId = data.containerId();
    String checklistId = data.checklistId();
    String id = data.sectionId();
    return checklistRepository.getChecklistSection(containerId, checklistId, id)
        .first()
        .switchMap(currentEntity -> sendSectionUpdate(containerId, id, request, checklistId, action,
            currentEntity))
        .map(p -> action);
  }

  /**
   * Marks the section in progress before the request. A failure in the request or the local save
   * goes to handleSectionError with the pre-update section.
   */
  private rx.Observable sendSectionUpdate(String containerId, String sectionId,
      EditSectionRequest request, String checklistId, ActionEntity action,
      ChecklistSectionEntity section) {
    return checklistRepository.updateEntitySyncStatus(section, SyncStatus.SYNC_IN_PROGRESS)
        .switchMap(b -> updateSection(containerId, sectionId, request, checklistId, b))
        .onErrorResumeNext(error -> handleSectionError(section, action, containerId, (Throwable) error));
  }

  private rx.Observable updateSection(String projectId, String sectionId,
      EditSectionRequest request,
      String checklistId, Boolean hasExisting) {
    // The server's section from the response is what gets saved, not the request body.
    return apiProvider.select().updateChecklistSection(
        projectId,
        sectionId,
        request
    ).switchMap(response -> syncSectionResponse(checklistId, projectId, response));
  }

  /** If entity does not exists locally, we should avoid storing it. */
  private rx.Observable syncSectionResponse(String checklistId, String containerId,
      EditSectionResponse response) {
    // The null check guards only the creator write; the tree flag update and the save below run
    // either way.
    ChecklistSectionEntity entity = response.getData();
    if (entity != null) {
      storeChecklistUserFrom(checklistId, containerId, entity.getAttributes());
    }
    return isItemPresent(entity, containerId)
            .switchMap(hasExisting -> saveSyncedSection(entity, containerId, checklistId, hasExisting));
  }

  /**
   * The action's checklist id overrides whatever the response carried, so the saved section stays
   * under the checklist the update targeted.
   */
  private rx.Observable saveSyncedSection(ChecklistSectionEntity entity, String containerId,
      String checklistId, Boolean hasExisting) {
    ChecklistSectionEntity updatedEntity =
        ((ChecklistSectionEntity) markItemSynced(entity, containerId))
            .toBuilder()
            .setChecklistId(checklistId)
            .build();
    return checklistRepository.saveSyncedEntity(updatedEntity)
        .map(b -> updatedEntity);
  }

  /**
   * Same fallback order as handleChecklistError, with the CHECKLIST_SECTION failure type.
   */
  private rx.Observable handleSectionError(ChecklistSectionEntity section, ActionEntity action,
      String containerId, Throwable e) {
    return SyncErrorHandler.handleSyncError(checklistRepository, errorPolicy, e, section,
        action, DatabaseHelper.FailureType.CHECKLIST_SECTION)
        .onErrorResumeNext(e1 -> handleSectionFailure(section, containerId, e1));
  }

  private rx.Observable handleSectionFailure(ChecklistSectionEntity section, String containerId,
      Throwable e) {
    return markSyncError(e, section, containerId);
  }

  /**
   * All identifiers come from the action payload; issueId also decides the boolean sent with the
   * request and whether a linked issue is synced afterwards.
   */
  private rx.Observable<ActionEntity> updateChecklistSectionItem(ActionEntity action) {
    UpdateChecklistSectionItemActionData data = action
        .getData(UpdateChecklistSectionItemActionData.class);
    EditSectionItemRequest request = data.request();
    String projectId = data.containerId();
    String checklistId = data.checklistId();
    String sectionId = data.sectionId();
    String issueId = data.issueId();
    Integer sortOrder = data.sortOrder();
    String sectionItemId = data.sectionItemId();
    return checklistRepository.getChecklistSectionItem(projectId, checklistId, sectionItemId)
        .first()
        .switchMap(sectionItem -> startSectionItemUpdate(projectId, sectionItemId, issueId,
              request, checklistId, sectionId, sortOrder, action, sectionItem));
  }

  /**
   * Marks the stored item in progress before any request is sent.
   */
  private rx.Observable startSectionItemUpdate(String projectId, String sectionItemId, String issueId,
      EditSectionItemRequest request, String checklistId, String sectionId, Integer sortOrder,
      ActionEntity action, ChecklistSectionItem sectionItem) {
    return checklistRepository.updateEntitySyncStatus(sectionItem, SyncStatus.SYNC_IN_PROGRESS)
        .switchMap(b -> sendSectionItemUpdate(projectId, sectionItemId, issueId, request, checklistId,
            sectionId, sortOrder, action, sectionItem, b));
  }

  /**
   * The steps run in order: send the edit, save the creator, merge and save the item locally, then
   * sync any linked field issue. The error handler sits before the final map, so a recovered error
   * also completes with the action.
   */
  private rx.Observable sendSectionItemUpdate(String projectId, String sectionItemId, String issueId,
      EditSectionItemRequest request, String checklistId, String sectionId, Integer sortOrder,
      ActionEntity action, ChecklistSectionItem sectionItem, Boolean inProgress) {
    return apiProvider.select()
        .updateChecklistInstanceItem(projectId, sectionItemId, !AppUtils.isEmpty(issueId), request)
        .switchMap(response -> extractSectionItem(checklistId, projectId, response))
        .switchMap(item -> syncSectionItemResponse(projectId, checklistId, sectionItemId, sectionId,
            sortOrder, (ChecklistSectionItem) item))
        .switchMap(item -> syncSectionItemIssue(issueId, action, (ChecklistSectionItem) item))
        .onErrorResumeNext(error -> handleSectionItemError(sectionItem, action, projectId, (Throwable) error))
        .map(item -> action);
  }

  /**
   * Emits the response item, even when it is null, after saving its creator when present.
   */
  private rx.Observable extractSectionItem(String checklistId, String projectId,
      EditSectionItemResponse response) {
    ChecklistSectionItem item = response.getData();
    if (item != null) {
      storeChecklistUserFrom(checklistId, projectId, item.getAttributes());
    }
    return rx.Observable.just(item);
  }

  private rx.Observable syncSectionItemResponse(String projectId, String checklistId,
      String sectionItemId, String sectionId, Integer sortOrder, ChecklistSectionItem item) {
    return isItemPresent(item, projectId)
        .switchMap(b -> saveUpdatedSectionItem(item, projectId, checklistId, sectionItemId, sectionId,
            sortOrder, b));
  }

  /**
   * The local save takes the server item's content but sets the checklist, section and index from
   * the action and the lineage URNs from the stored row, which is read with a blocking call. The
   * emitted value is the unmodified response item.
   */
  private rx.Observable saveUpdatedSectionItem(ChecklistSectionItem item, String projectId,
      String checklistId, String sectionItemId, String sectionId, Integer sortOrder,
      Boolean hasExisting) {
    ChecklistSectionItem syncedItem = (ChecklistSectionItem) markItemSynced(item, projectId);
    ChecklistSectionItem storedItem = (ChecklistSectionItem) checklistRepository.getChecklistSectionItem(
        projectId, checklistId, sectionItemId).toBlocking().first();
    ChecklistSectionItem updatedItem = syncedItem.toBuilder()
        .setChecklistId(checklistId)
        .setSectionId(sectionId)
        .setIdx(sortOrder)
        .setLineageUrns(storedItem.getLineageUrns())
        .build();
    return checklistRepository.saveSyncedEntity(updatedItem).map(b -> item);
  }

  /**
   * Emits the item after the issue step so the chain value stays the section item.
   */
  private rx.Observable syncSectionItemIssue(String issueId, ActionEntity action,
      ChecklistSectionItem item) {
    return syncItemIssue(issueId, item.getAttributes(), action).map(b -> item);
  }

  private rx.Observable handleSectionItemError(ChecklistSectionItem sectionItem, ActionEntity action,
      String projectId, Throwable e) {
    // Same fallback order as for checklists, with the CHECKLIST_SECTION_ITEM failure type.
    return SyncErrorHandler.handleSyncError(checklistRepository, errorPolicy, e, sectionItem,
        action, DatabaseHelper.FailureType.CHECKLIST_SECTION_ITEM)
        .onErrorResumeNext(e1 -> handleSectionItemFailure(sectionItem, projectId, e1));
  }

  private rx.Observable handleSectionItemFailure(ChecklistSectionItem sectionItem, String projectId,
      Throwable e) {
    return markSyncError(e, sectionItem, projectId);
  }

  /**
   * Acts only when issue auto-creation is enabled in config, an issue id was supplied, and the
   * response item carries an issue creation status. SUCCESS saves the server's issue in place of
   * the local one, FAIL hands the local issue to SyncErrorHandler and emits FALSE, and any other
   * status marks the issue dirty and saves it. In every other case it emits TRUE without doing
   * anything.
   */
  private rx.Observable<Boolean> syncItemIssue(String issueId, ChecklistItemAttributes attributes,
      ActionEntity action) {
    if ((Boolean) configStore.getBoolean(RemotePrefKey.ISSUE_AUTO_CREATION_ENABLED,
        Boolean.FALSE).toBlocking().first()
        && issueId != null && attributes.getIssueCreatedData() != null
        && attributes.getIssueCreatedData().getStatus() != null) {
      ChecklistItemIssueCreateResponse2 issueCreation = attributes.getIssueCreatedData();
      switch (issueCreation.getStatus()) {
        case SUCCESS:
          return saveCreatedIssue(issueId, issueCreation.getIssueResult());
        case FAIL:
          return checklistRepository.getFieldIssueById(issueId).first()
              .switchMap(issue -> markIssueCreationFailed(action, issue));
        default:
          return checklistRepository.getFieldIssueById(issueId).first()
              .switchMap(issue -> queueFieldIssue(issue))
              .map(b -> Boolean.TRUE);
      }
    }
    return rx.Observable.just(Boolean.TRUE);
  }

  /**
   * Reads the local issue, replaces it with the server's version through updateFieldIssueMeta, and
   * saves the server version.
   */
  private rx.Observable<Boolean> saveCreatedIssue(String issueId, EntityResponse issueResponse) {
    return checklistRepository.getFieldIssueById(issueId).first()
        .map(issue -> markFieldIssueSyncing(issue))
        .map(issue -> updateFieldIssueMeta(issueResponse, issueId, issue))
        .switchMap(issue -> saveFieldIssue(issue))
        .map(b -> Boolean.TRUE);
  }

  /**
   * Records the local issue as failed through SyncErrorHandler with the FIELD_ISSUE type, and
   * emits FALSE if the handler completes.
   */
  private rx.Observable markIssueCreationFailed(ActionEntity action, FieldIssueEntity issue) {
    return SyncErrorHandler.handleSyncError(checklistRepository, errorPolicy,
        new RuntimeException("dummy exception"), issue, action,
        DatabaseHelper.FailureType.FIELD_ISSUE)
        .map(result -> Boolean.FALSE);
  }

  /**
   * The issue is marked dirty before it is saved.
   */
  private rx.Observable queueFieldIssue(FieldIssueEntity issue) {
    issueDirtyTracker.markDirty(issue);
    return checklistRepository.saveSyncedEntity(issue);
  }

  private rx.Observable saveFieldIssue(FieldIssueEntity issue) {
    return checklistRepository.saveSyncedEntity(issue);
  }

  /**
   * Returns the same issue so it can be passed down the map chain.
   */
  private FieldIssueEntity markFieldIssueSyncing(FieldIssueEntity fieldIssue) {
    this.checklistRepository.updateEntitySyncStatus(fieldIssue, SyncStatus.SYNC_IN_PROGRESS);
    return fieldIssue;
  }

  /**
   * Builds the server's issue with the local id as its temporary local id, and has updateIssue
   * replace the row keyed by the local entity id with status SYNCED.
   */
  private FieldIssueEntity updateFieldIssueMeta(EntityResponse response, String issueId,
      FieldIssueEntity issue) {
    BaseIssueEntity updatedIssue = response.getEntity()
        .toBuilder()
        .setTmpLocalId(issueId)
        .build();
    int previousCounter = SyncStateCode.previousValue(issue.getSyncCounter());
    checklistRepository.updateIssue(updatedIssue, issue.getEntityId(), SyncStatus.SYNCED,
        previousCounter);
    // The server's issue goes on to be saved: the local one would come back beside it.
    return (FieldIssueEntity) updatedIssue;
  }

  @NonNull
  private rx.Observable<ActionEntity> updateChecklistSignature(ActionEntity action) {
    UpdateChecklistSignatureActionData data = action
        .getData(UpdateChecklistSignatureActionData.class);
    String checklistId = data.checklistId();
    String projectId = data.containerId();
    String signatureId = data.signatureId();

    boolean forceUpdate = data.forceUpdate();
    // The payload carries the signature batch as JSON.
    InstanceSignaturesBatch request = InstanceSignaturesBatch.fromJson(data.getRequest());

    return checklistRepository.observeChecklist(projectId, checklistId)
        .first()
        .switchMap(checklistEntity -> loadChecklistAndPermissions(projectId, checklistId, signatureId,
            checklistEntity))
        .switchMap(dataTuple -> syncChecklistItemsFlow(forceUpdate, signatureId, request, projectId,
            checklistId, action, (Tuple) dataTuple))
        .map(p -> action);
  }

  /**
   * The Tuple holds the local signature as value1, the auth user profile as value2 and the
   * checklist as value3; the later steps read them in that order.
   */
  private rx.Observable loadChecklistAndPermissions(String projectId,
      String checklistId, String signatureId, ChecklistEntity2 checklistEntity) {
    return rx.Observable.zip(
        checklistRepository.getChecklistSignature(projectId, checklistId, signatureId),
        checklistRepository.observeAuthUser(
            checklistId,
            projectId,
            "checklist"),
        Pair::new)
        .first()
        .map(pair -> new Tuple<>(pair.first, pair.second, checklistEntity));
  }

  /**
   * A checklist in SYNC_ERROR without forceSync becomes an IllegalStateException, which is handled
   * like any other failure by handleSignatureError. Errors from signing and from the result
   * handling take the same path.
   */
  private rx.Observable syncChecklistItemsFlow(boolean forceSync, String signatureId,
      InstanceSignaturesBatch request, String projectId, String checklistId,
      ActionEntity action, Tuple entityRef) {

    return (((ChecklistEntity2) entityRef.value3).getSyncStatus() == SyncStatus.SYNC_ERROR
            && !forceSync
            ? rx.Observable
               .error(new IllegalStateException("Checklist has errors")).map(r -> Boolean.FALSE)
            : rx.Observable.just(Boolean.TRUE))
    .switchMap(
        r -> signChecklistSignature(entityRef, signatureId, request, projectId,
            forceSync, checklistId, r)
    ).onErrorResumeNext(e -> handleSignatureError(entityRef, action, projectId, (Throwable) e));
  }

  /**
   * A complete signature is sent with the graphic signature applied using the auth user's token;
   * an incomplete one is wrapped as it is.
   */
  private rx.Observable signChecklistSignature(Tuple dataTuple, String signatureId,
    InstanceSignaturesBatch signaturesBatch, String containerId, boolean forceSync,
    String checklistId, Boolean updateSucceded) {

    ChecklistSignatureEntity existing = (ChecklistSignatureEntity) dataTuple.value1;
    UserProfile profile = (UserProfile) dataTuple.value2;
    InstanceSignaturesBatchWrapper wrapper =
        signatureHelper.isSignatureComplete(signatureId, signaturesBatch)
            ? signatureHelper.applyGraphicSignature(signatureId, profile.getToken(),
                signaturesBatch)
            : new InstanceSignaturesBatchWrapper(signaturesBatch);

    // The local signature is marked in progress before the batch request is sent.
    return checklistRepository
        .updateEntitySyncStatus(existing, SyncStatus.SYNC_IN_PROGRESS)
        .switchMap(pending -> signSignatures(containerId, forceSync, wrapper, dataTuple, signatureId,
            checklistId, pending));
  }

  private rx.Observable signSignatures(String containerId, boolean forceSync,
      InstanceSignaturesBatchWrapper wrapper,
      Tuple dataTuple,
      String signatureId, String checklistId, Boolean lock) {
    return apiProvider.select().updateChecklistSignatures(
        containerId,
        forceSync,
        wrapper
    ).switchMap(
        v -> handleSignatureBatch(dataTuple, signatureId, containerId, checklistId, v)
    );
  }

  /**
   * Splits the response's signature attributes into successes and errors. Each success becomes an
   * entity with the action's signature id and SYNCED status and is saved through
   * syncSignatureItem. lastOrDefault(null) lets the chain go on with a null signature when every
   * entry failed, so the errors are still applied.
   */
  private rx.Observable handleSignatureBatch(Tuple cEntityRef,
      String signatureId,
      String projectId,
      String checklistId, EditChecklistSignatureBatchResponse editResponse) {

    ChecklistEntity2 localChecklist = (ChecklistEntity2) cEntityRef.value3;
    List<ChecklistSignatureAttributes> signatures = editResponse.getData()
        .getAttributes().getUpdate().getSignatures();
    List<ChecklistSignatureEntity> results = new ArrayList<>();
    List<SignatureError> errors = new ArrayList<>();
    for (ChecklistSignatureAttributes attrs : signatures) {
      SignatureError signatureError = attrs.getError();
      if (signatureError == null) {
        results.add(ChecklistSignatureEntity.create(
            signatureId,
            projectId,
            attrs,
            SyncStatus.SYNCED.getValue()));
        continue;
      }
      errors.add(signatureError);
    }
    return rx.Observable.from(results)
        .flatMap(
            signature -> syncSignatureItem(projectId, checklistId, signature)
        )
        .lastOrDefault(null)
        .switchMap(signature ->
            combineSignatureWithChecklist(projectId, checklistId, (ChecklistSignatureEntity) signature)
        )
        .switchMap(dataPair -> applySignatureErrors(errors, (Pair) dataPair));
  }

  /**
   * Pairs the last saved signature with the current local checklist; the Pair order, signature
   * first, is what applySignatureErrors expects.
   */
  private rx.Observable combineSignatureWithChecklist(String projectId, String checklistId,
      ChecklistSignatureEntity signature) {
    return rx.Observable.zip(rx.Observable.just(signature),
        checklistRepository.observeChecklist(projectId, checklistId).first(), Pair::new);
  }

  /*
   * If one signature fails, the checklist takes the priority of the first error; otherwise
   * the signature is returned as synced.
   */
  private rx.Observable applySignatureErrors(List<SignatureError> errors, Pair dataPair) {
    ChecklistEntity2 checklistEntity = (ChecklistEntity2) dataPair.second;
    ChecklistSignatureEntity signatureEntity = (ChecklistSignatureEntity) dataPair.first;

    // The priority is written even with no errors, so a successful batch sets it to
    // ActionType2.None. If there are errors, the priority comes from the first error's code, and a
    // code fromCode does not recognise also leaves None.
    ActionType2 actionType = ActionType2.None;
    if (!errors.isEmpty()) {
      ActionType2 errorType = ActionType2.fromCode(errors.get(0).getCode());
      if (errorType != null) {
        actionType = errorType;
      }
    }

    ChecklistEntity2 updatedChecklist = checklistEntity
        .toBuilder()
        .setPriorityValue(actionType.getType())
        .build();

    checklistRepository.saveEntity(updatedChecklist, null);

    // A SignatureErrorsException makes the batch go through handleSignatureError even though the
    // successful signatures were already saved.
    return !errors.isEmpty()
        ? rx.Observable.error(new SignatureErrorsException())
        : rx.Observable.just(signatureEntity);
  }

  /**
   * The entity flagged on failure is the signature (value1), not the checklist.
   */
  private rx.Observable handleSignatureError(Tuple entityRef, ActionEntity action, String projectId,
      Throwable e) {
    return SyncErrorHandler.handleSyncError(checklistRepository, errorPolicy, e,
        (SyncableEntity) entityRef.value1, action, DatabaseHelper.FailureType.CHECKLIST_SIGNATURE)
        .onErrorResumeNext(e1 -> handleSignatureFailure(entityRef, projectId, e1));
  }

  private rx.Observable handleSignatureFailure(Tuple entityRef, String projectId, Throwable e) {
    return markSyncError(e, (ChecklistEntity) entityRef.value1, projectId);
  }

  /**
   * Reads the payload lazily so that a parse failure becomes a stream error; the blocking loop
   * runs inside the map.
   */
  private rx.Observable<ActionEntity> clearArchivedItems(ActionEntity action) {
    return rx.Observable.fromCallable(() -> action.getData(ClearArchivedChecklistActionData.class))
        .map(data -> fetchArchivedPages(action, data));
  }

  /**
   * Blocking loop over pages of 200 archived ids; each page's checklist trees are deleted before
   * the next request.
   */
  private ActionEntity fetchArchivedPages(ActionEntity action,
      ClearArchivedChecklistActionData data) {
    String projectId = data.containerId();
    int offset = 0;
    boolean hasMorePage = true;
    while (hasMorePage) {
      PaginatedResponse2 paginatedResponse =
          (PaginatedResponse2) fetchArchivedPage(projectId, 200, offset)
              .toBlocking().first();
      hasMorePage = paginatedResponse.hasNextPage();
      offset += 200;
    }
    return action;
  }

  private rx.Observable<ChecklistArchiveIdListResponse2> fetchArchivedPage(String projectId,
      int limit, int offset) {
    return apiProvider.select()
        .listDeletedChecklistInstanceIds(
            projectId,
            limit,
            offset)
        .switchMap(checklistArchiveIdListResponse -> saveArchivedIds(
            projectId, checklistArchiveIdListResponse));
  }

  /**
   * Deletes the local tree of every archived checklist on the page, then emits the page for its
   * paging state.
   */
  private rx.Observable saveArchivedIds(String projectId,
      ChecklistArchiveIdListResponse2 archiveIdListResponse) {
    return checklistRepository
        .deleteChecklistTree(projectId, collectArchivedIds(archiveIdListResponse))
        .map(ids -> archiveIdListResponse);
  }

  /**
   * A null response or a page with no entries gives an empty list, which is still passed to
   * deleteChecklistTree.
   */
  private List<String> collectArchivedIds(ChecklistArchiveIdListResponse2 responses) {
    List<String> ids = new ArrayList<>();
    if (responses != null) {
      List<ChecklistArchiveIdEntity> entities = responses.getData();
      if (!AppUtils.isEmpty(entities)) {
        for (ChecklistArchiveIdEntity entity : entities) {
          ids.add(entity.getArchiveId());
        }
        Timber.d("Checklist archived ids: %s ", ids);
      }
    }
    return ids;
  }

  /**
   * Only a failure of the create request emits the analytics failure, because the error handler is
   * attached directly after that call. After creation, the chain builds the bundle, saves the
   * instance issue metadata, persists the checklist tree, and emits a success event with the new
   * checklist id.
   */
  private rx.Observable<ActionEntity> createChecklistFromTemplate(ActionEntity action) {
    CreateChecklistFromTemplateActionData data = action
        .getData(CreateChecklistFromTemplateActionData.class);

    String projectId = data.containerId();
    String templateId = data.templateId();
    CreateChecklistAttributes attributes = data.attributes();

    return apiProvider.select().createChecklistFromTemplate(
        projectId,
        CreateChecklistFromTemplateRequest.create(projectId, templateId,
            attributes)
    )
        .onErrorResumeNext(error -> handleCreateFailure(action, error))
        .map(checklistResponse -> buildChecklistFromResponse(projectId, (ChecklistResponse) checklistResponse))
        .switchMap(bundle -> loadChecklistIssueData(projectId, (ChecklistBundle) bundle))
        .switchMap(bundle -> persistAndTrack(action, (ChecklistBundle) bundle))
        .map(i -> action);
  }

  /**
   * Reports the failure and re-emits the same error so the action still fails.
   */
  private rx.Observable handleCreateFailure(ActionEntity action, Throwable error) {
    analytics.emitFailure(action);
    return rx.Observable.error(error);
  }

  /**
   * Fetches the new checklist's issue data by its server id and saves it before the bundle is
   * persisted.
   */
  private rx.Observable loadChecklistIssueData(String projectId, ChecklistBundle initialBundle) {
    return issueApiProvider.select()
        .getInstanceIssueData(projectId, initialBundle.checklist.getId())
        .map(issueData -> saveIssueDataForBundle(projectId, initialBundle, issueData));
  }

  private rx.Observable persistAndTrack(ActionEntity action, ChecklistBundle bundle) {
    return persistBundleAsync(bundle)
        .map(success -> trackChecklistAction(action, bundle, success));
  }

  /**
   * The event carries the new checklist's id under the key id.
   */
  private Boolean trackChecklistAction(ActionEntity action, ChecklistBundle bundle,
      Boolean success) {
    ActionEventBus.ActionEvent event =
        ActionEventBus.createEvent(action, ActionEventBus.ActionResult.SUCCESS);
    event.putExtra("id", bundle.checklist.getId());
    analytics.emit(event);
    return Boolean.TRUE;
  }

  private rx.Observable<ActionEntity> syncChecklistTemplateList(ActionEntity action) {
    // Same lazy payload read and blocking paging as the checklist list, but without the
    // network-error fallback.
    return rx.Observable.fromCallable(() -> action.getData(SyncChecklistTemplateListActionData.class))
        .map(data -> fetchTemplatePages(action, data));
  }

  /**
   * Pages of 10 at offsets 0, 10, 20 and so on, each saved before the next request.
   */
  private ActionEntity fetchTemplatePages(ActionEntity action,
      SyncChecklistTemplateListActionData data) {
    String containerId = data.containerId();
    int offset = 0;
    boolean hasMorePage = true;
    while (hasMorePage) {
      PaginatedResponse2 paginatedResponse =
          (PaginatedResponse2) fetchTemplatePage(containerId, 10, offset)
              .toBlocking().first();
      hasMorePage = paginatedResponse.hasNextPage();
      offset += 10;
    }
    return action;
  }

  private rx.Observable<ChecklistTemplateListResponse> fetchTemplatePage(String containerId,
      int limit, int offset) {
    return apiProvider.select()
        .listChecklistTemplates(containerId, limit, offset)
        .switchMap(checklistTemplateListResponse ->
            handleTemplatePage(offset, containerId, checklistTemplateListResponse));
  }

  private rx.Observable handleTemplatePage(int offset, String containerId,
      ChecklistTemplateListResponse checklistTemplateListResponse) {
    // The first page is written with saveChecklistTemplates and every later page with
    // upsertChecklistTemplates, so the two kinds of page go through different storage calls.
    if (offset == 0) {
      return checklistRepository
          .saveChecklistTemplates(
              checklistTemplateListResponse.getTemplateList(),
              containerId
          )
          .map(l -> checklistTemplateListResponse);
    }
    return checklistRepository.upsertChecklistTemplates(
        checklistTemplateListResponse.getTemplateList(),
        containerId
    ).map(l -> checklistTemplateListResponse);
  }

  private rx.Observable<ActionEntity> syncChecklistTemplate(ActionEntity action) {

    SyncChecklistTemplateActionData data = action.getData(SyncChecklistTemplateActionData.class);
    String containerId = data.containerId();
    String templateId = data.templateId();

    return apiProvider.select()
        .getChecklistTemplate(containerId, templateId)
        .switchMap(templateResponse -> fetchTemplateDetails(containerId, templateResponse))
        .switchMap(templateEntity -> syncTemplateItemIds(containerId, (ChecklistTemplateEntity) templateEntity))
        .map(response -> action);
  }

  /**
   * The sections are saved after the template row and passed the template's id and version id; the
   * saved template entity is what the next step receives.
   */
  private rx.Observable fetchTemplateDetails(String containerId,
      ChecklistTemplateResponse templateResponse) {
    return checklistRepository.saveChecklistTemplate(templateResponse.getTemplate(), containerId)
        .switchMap(template -> syncTemplateSections(containerId, templateResponse, template));
  }

  private rx.Observable syncTemplateSections(String containerId,
      ChecklistTemplateResponse templateResponse,
      ChecklistTemplateEntity template) {
    return storeTemplateSections(containerId,
        templateResponse.getTemplate().getId(),
        templateResponse.getTemplate().getAttributes().getVersionId(),
        templateResponse.getTemplate().getAttributes().getSections())
        .map(v -> template);
  }

  private rx.Observable<Boolean> storeTemplateSections(String containerId,
      String id, String name,
      List<ChecklistTemplateSectionEntity> sections) {
    return checklistRepository.saveTemplateSections(containerId, id, name, sections);
  }

  private rx.Observable syncTemplateItemIds(String containerId,
      ChecklistTemplateEntity templateEntity) {
    return collectTemplateItemIds(containerId, templateEntity);
  }

  /**
   * Templates without sections give an empty list, and sections or items without entries are
   * skipped. The set removes names repeated across items before the fetch.
   */
  private rx.Observable<Boolean> collectTemplateItemIds(String containerId,
      ChecklistTemplateEntity entity) {
    return rx.Observable.fromCallable(() -> {
      HashSet<String> itemIds = new HashSet<>();
      if (entity.getAttributes().getSections() == null) {
        return Collections.EMPTY_LIST;
      }
      for (ChecklistTemplateSectionEntity sectionEntity :
          entity.getAttributes().getSections()) {
        if (AppUtils.isEmpty(sectionEntity.getItems())) {
          continue;
        }
        for (ChecklistTemplateSectionItemEntity item : sectionEntity.getItems()) {
          if (AppUtils.isEmpty(item.getAttachmentNames())) {
            continue;
          }
          for (String urn : item.getAttachmentNames()) {
            itemIds.add(urn);
          }
        }
      }
      return itemIds;
    }).switchMap(collection -> persistTemplateItemUrns(containerId, collection));
  }

  /**
   * Raw Collection because the callable emits either the set or the empty list.
   */
  private rx.Observable persistTemplateItemUrns(String containerId, Collection urns) {
    return localDataStore.fetchEntities(containerId, urns);
  }

  @NonNull
  private rx.Observable<ActionEntity> createItemAttachment(ActionEntity action) {

    CreateChecklistItemAttachmentActionData document =
        action.getData(CreateChecklistItemAttachmentActionData.class);

    final String containerId = document.getContainerId();
    final String filePath = document.getFilePath();
    final String localDocId = document.getLocalId();
    final String sectionItemId = document.getItemId();

    final String[] mimeType = new String[1];
    final File attachmentFile = new File(filePath);
    final String[] attachmentId = new String[1];
    final String[] uploadedLocation = new String[1];
    // Starts with the attachment from the payload, which is used when the database has no row for
    // the local id.
    final ChecklistItemAttachmentEntity[] entityRef =
        new ChecklistItemAttachmentEntity[]{document.getLocalAttachment()};

    // The parser starts empty and is filled by extractAttachmentUrl before uploadAttachmentFile
    // reads its ids.
    ViewableIdParser viewableParts = new ViewableIdParser("");
    return checklistRepository
      .getChecklistItemAttachment(localDocId)
      .first()
      .switchMap(
        localAttachmentEntity -> {
          // The stored row takes precedence over the payload copy; if neither exists the chain
          // fails with IllegalStateException, and handleAttachmentError then rethrows because
          // entityRef holds null.
          if (localAttachmentEntity != null) {
            entityRef[0] = localAttachmentEntity;
          }
          return entityRef[0] != null
                 ? rx.Observable.just(entityRef[0])
                 : rx.Observable.error(new IllegalStateException("Attachment is not exist locally"));
        })
      .switchMap(attachment -> syncItemStatus(localDocId, attachment))
      .map(b -> {
        // The mime type comes from the file name's extension and is sent both when creating the
        // record and when marking it complete.
        mimeType[0] = MimeTypes.getMimeType(
            DocumentFileUtils.getExtension(attachmentFile.getName()));
        return b;
      })
      .switchMap(b -> createAttachmentRecord(mimeType, sectionItemId, containerId, (Boolean) b))
      .map(wrapper -> extractAttachmentUrl(attachmentId, viewableParts, (ChecklistSectionItemJsonWrapper) wrapper))
      .switchMap(b -> uploadAttachmentFile(attachmentFile, viewableParts, (Boolean) b))
      .switchMap(uploadResult ->
        completeItemAttachment(uploadedLocation, mimeType, containerId, attachmentId,
            (MarkupCreateData) uploadResult))
      .switchMap(wrapper -> saveUploadedAttachment(entityRef, containerId, attachmentId,
          uploadedLocation, localDocId, (ChecklistSectionItemJsonWrapper) wrapper))
      .map(attachment -> {
        // The local file is deleted only after the uploaded attachment has been saved locally; the
        // result of delete is not checked.
        attachmentFile.delete();
        return attachment;
      })
      .map(attachment -> recordItemPhoto(action, (ChecklistItemAttachmentEntity) attachment))
      .switchMap(attachment -> markAttachmentSynced(containerId, (ChecklistItemAttachmentEntity) attachment))
      .onErrorResumeNext(error ->
        handleAttachmentError(entityRef, action, containerId, (Throwable) error))
      .map(p -> action);
  }

  /**
   * Status is set by local id, so the entity argument is not read.
   */
  private rx.Observable syncItemStatus(String localDocId, ChecklistItemAttachmentEntity entity) {
    return checklistRepository
        .setAttachmentSyncStatus(
            localDocId,
            SyncStatus.SYNC_IN_PROGRESS
        );
  }

  /**
   * Registers an OSS attachment record for the item on the server; the response supplies the
   * attachment id and the storage URN used for the upload.
   */
  private rx.Observable createAttachmentRecord(String[] mimeType, String sectionItemId,
      String containerId, Boolean inProgress) {
    ChecklistSectionItemJsonWrapper itemJsonWrapper = new ChecklistSectionItemJsonWrapper(
        new InstanceItemAttachment(null));
    itemJsonWrapper.mData.setAttachmentType("OSS");
    itemJsonWrapper.mData.setMimeType(mimeType[0]);
    itemJsonWrapper.mData.setItemId(sectionItemId);

    return apiProvider
        .select()
        .createChecklistItemAttachment(
            containerId,
            itemJsonWrapper.toJson()
        );
  }

  /**
   * Takes the server attachment id and parses the first URN of type OSS into the ids used by the
   * upload.
   */
  private Boolean extractAttachmentUrl(String[] attachmentId, ViewableIdParser viewableParts,
      ChecklistSectionItemJsonWrapper v) {
    attachmentId[0] = v.mData.getId();
    viewableParts.parse(findOssUrl(((InstanceItemAttachment) v.mData).getUrns()));
    return Boolean.TRUE;
  }

  /**
   * The whole file is read into memory and sent as one body.
   */
  private rx.Observable uploadAttachmentFile(File attachmentFile, ViewableIdParser viewableParts,
      Boolean ignore) {
    byte[] bytes = DocumentFileUtils.readFileBytes(attachmentFile);
    return apiProvider
        .select()
        .uploadOssObject(
            viewableParts.getPrimaryId(),
            viewableParts.getSecondaryId(),
            SessionNetworkConfig.createPlainTextBody(bytes)
        );
  }

  /**
   * Keeps the upload location for the local save and tells the server the upload is COMPLETED,
   * which is also the status buildChecklistContent requires to keep an attachment.
   */
  private rx.Observable completeItemAttachment(String[] uploadedLocation, String[] mimeType,
      String containerId, String[] attachmentId, MarkupCreateData uploadResult) {
    uploadedLocation[0] = uploadResult.getLocation();
    ChecklistSectionItemJsonWrapper data = new ChecklistSectionItemJsonWrapper(
            new InstanceItemAttachment(null));
    data.mData.clearRelationships();
    data.mData.setUploadStatus("COMPLETED");
    data.mData.setMimeType(mimeType[0]);
    return apiProvider
        .select()
        .updateChecklistItemAttachment(
            containerId,
            attachmentId[0],
            data.toJson()
        )
        .first();
  }

  /**
   * Replaces the local id with the server id, keeps the local id as the temporary local id, and
   * points the URL at the upload location. The deletion state EXISTS_LOCALLY becomes EXISTING, and
   * any other state is kept.
   */
  private rx.Observable saveUploadedAttachment(ChecklistItemAttachmentEntity[] entityRef,
      String containerId, String[] attachmentId, String[] uploadedLocation, String localDocId,
      ChecklistSectionItemJsonWrapper wrapper) {
    storeChecklistUser(entityRef[0].getChecklistId(), containerId,
        wrapper.mData.getCreatedBy());
    SyncStatus2 localState = SyncStatus2.EXISTS_LOCALLY.equals(entityRef[0].getDeletionState())
        ? SyncStatus2.EXISTING : entityRef[0].getDeletionState();
    ChecklistItemAttachmentEntity attachment = entityRef[0].toBuilder()
        .setId(attachmentId[0])
        .setAttrs(entityRef[0].getAttributes()
            .toBuilder()
            .setUrns(ChecklistItemAttachmentUrl.of(uploadedLocation[0]))
            .setCreatedAt(wrapper.mData.getCreatedAt())
            .setUpdatedAt(wrapper.mData.getUpdatedAt())
            .build())
        .setTmpLocalId(localDocId)
        .build();
    return checklistRepository.saveChecklistItemAttachment(attachment, localDocId, localState.getValue());
  }

  private ChecklistItemAttachmentEntity recordItemPhoto(ActionEntity document,
      ChecklistItemAttachmentEntity itemAttachmentEntity) {
    analytics.emitSuccess(document);
    return itemAttachmentEntity;
  }

  private rx.Observable markAttachmentSynced(String containerId,
      ChecklistItemAttachmentEntity attachment) {
    return isItemPresent(attachment, containerId).map(b -> attachment);
  }

  /**
   * When no attachment entity was resolved, the error propagates unchanged. Otherwise
   * SyncErrorHandler runs first, markSyncError follows only if it fails, and a recovered result is
   * mapped to the entity.
   */
  private rx.Observable handleAttachmentError(ChecklistItemAttachmentEntity[] entityRef,
      ActionEntity action, String containerId, Throwable error) {
    return entityRef[0] != null
        ? SyncErrorHandler.handleSyncError(checklistRepository, errorPolicy, error, entityRef[0],
            action, DatabaseHelper.FailureType.CHECKLIST_ITEM_PHOTO_ATTACHMENT)
            .onErrorResumeNext(e1 -> handleAttachmentFailure(entityRef, containerId, e1))
            .map(result -> entityRef[0])
        : rx.Observable.error(error);
  }

  private rx.Observable handleAttachmentFailure(ChecklistItemAttachmentEntity[] entityRef,
      String containerId, Throwable error) {
    return markSyncError(error, entityRef[0], containerId);
  }

  /**
   * Returns the first URN typed OSS, or null when there is none.
   */
  private String findOssUrl(List<TypedUrnReference> urls) {
    for (TypedUrnReference typedUrnReference : urls) {
      if ("OSS".equals(typedUrnReference.getType())) {
        return typedUrnReference.getUrn();
      }
    }
    return null;
  }

  /**
   * A network error makes the action complete successfully after it has been stored as a
   * PAGINATION_FAILURE for the project checklists sync type; any other error is re-emitted.
   */
  private rx.Observable<ActionEntity> handlePaginationFailure(Throwable e, ActionEntity action) {
    if (errorPolicy.isNetworkError(e)) {
      DatabaseHelper.FailureType paginationFailure = DatabaseHelper.FailureType.PAGINATION_FAILURE;
      action.setFailureCode(paginationFailure.getFailedAction());
      checklistRepository.saveFailedAction(
          ProjectSyncType.PROJECT_CHECKLISTS.getValue(),
          action,
          paginationFailure
      );
      return rx.Observable.just(action);
    }

    return rx.Observable.error(e);
  }

  /**
   * Saves the auth user derived from the attributes' creator.
   */
  private void storeChecklistUserFrom(String checklistId, String projectId,
      BaseChecklistAttributes attributes) {
    storeChecklistUser(checklistId, projectId, attributes.getCreatedBy());
  }

  private void storeChecklistUser(String checklistId, String projectId, String userId) {
    // An empty creator id saves nothing.
    if (!AppUtils.isEmpty(userId)) {
      UserProfile profile = ChecklistTokenFactory.create(checklistId, projectId, userId);
      checklistRepository.saveAuthCredentials(profile);
    }
  }

  /**
   * Marker error raised when a signature batch returns errors, so the failure goes through the
   * signature error handling.
   */
  static class SignatureErrorsException extends RuntimeException { }

  /**
   * Looks up local rows by the pair of id and entity type; if two entities share both, the one
   * indexed last wins.
   */
  private static class ItemIndex {

    private Map<Pair<String, ChecklistEntity.ChecklistEntityType>, ChecklistEntity> index
        = new HashMap<>();

    public ChecklistEntity find(String id, ChecklistEntity.ChecklistEntityType type) {
      return index.get(new Pair<>(id, type));
    }

    public <T extends ChecklistEntity> void indexAll(List<T> checklistEntities) {
      for (T entity : checklistEntities) {
        index.put(new Pair<>(entity.getId(), entity.getEntityType()),
            entity);
      }
    }
  }

  /**
   * One checklist id and the signatures of that checklist from a single page.
   */
  private static class SignatureGroup {

    public String key;
    public List<ChecklistSignatureEntity> signatures;

    public SignatureGroup(String instanceId, List<ChecklistSignatureEntity> signatures) {
      this.key = instanceId;

      this.signatures = signatures;
    }
  }

  /**
   * A checklist tree ready for persistBundle. A null archivedIds means the bundle was not merged
   * with local rows, which changes the flag persistBundle passes.
   */
  class ChecklistBundle {

    final ChecklistEntity2 checklist;
    final List<ChecklistSectionEntity> sections;
    final List<ChecklistSectionItem> items;
    final List<ChecklistItemAttachmentEntity> itemAttachments;
    final String projectId;
    final List<String> archivedIds;

    private ChecklistBundle(
        ChecklistEntity2 checklist,
        List<ChecklistSectionEntity> sections,
        List<ChecklistSectionItem> items,
        List<ChecklistItemAttachmentEntity> itemAttachments,
        List<String> archivedIds,
        String projectId) {
      this.checklist = checklist;
      this.sections = sections;
      this.items = items;
      this.itemAttachments = itemAttachments;
      this.projectId = projectId;
      this.archivedIds = archivedIds;
    }
  }

}
