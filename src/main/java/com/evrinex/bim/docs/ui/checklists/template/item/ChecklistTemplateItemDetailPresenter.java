/*
 * Backs the checklist template item detail screen. Getters read the current description, due date,
 * assignee and location by blocking on ChecklistFormStore observables, and setters and edit
 * methods write values or action states back to the store. attachDetailView starts subscriptions
 * that refresh save state and editability. The connectivity-driven requireSynced flag and the map
 * from setAttachments drive the AttachmentActions methods, and openFile either alerts the view or
 * posts an open event to the ModelDataSource.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.data.model.event.DocumentAttachment;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim360.docs.layout.R;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChecklistTemplateItemDetailPresenter
    extends BasePresenter<ChecklistTemplateItemDetailView>
    implements AttachmentActions {

  private final ChecklistFormStore itemEditor;
  private final DateFormatter dateFormatter;
  private final LbsEntityCache locationRepository;
  private final AppNetworkMonitor attachmentRepository;
  private final ModelDataSource eventBus;
  /**
   * Replaced whole by setAttachments; until then every getFile lookup returns null.
   */
  private Map<String, FileEntity> attachmentsByName = new HashMap<>();
  /**
   * Stays false until the first connectivity value arrives, so until then files need not be synced
   * to count as available.
   */
  private boolean requireSynced = false;

  public ChecklistTemplateItemDetailPresenter(
      ChecklistFormStore itemEditor,
      DateFormatter dateFormatter,
      LbsEntityCache locationRepository,
      AppNetworkMonitor attachmentRepository,
      ModelDataSource eventBus
  ) {
    this.itemEditor = itemEditor;
    this.dateFormatter = dateFormatter;
    this.locationRepository = locationRepository;
    this.attachmentRepository = attachmentRepository;
    this.eventBus = eventBus;
  }

  private void onValidityChanged(Boolean valid) {
    if (isViewAttached()) {
      getView().updateSaveState();
    }
  }

  private void onOfflineRestrictionChanged(Boolean requireSynced) {
    // The flag is stored before the view is told, so updateEditability and later
    // isAvailableOffline calls already see the new value.
    this.requireSynced = requireSynced;
    if (isViewAttached()) {
      getView().updateEditability();
    }
  }

  // Updates the save state of the view whenever the description, due date, assignee or
  // location changes.
  private void observeValidity() {
    // combineLatest emits only after all four sources have emitted once, then on each change of
    // any of them; distinctUntilChanged keeps repeated equal values from refreshing the view.
    addSubscription(rx.Observable.combineLatest(
        itemEditor.getLocationName().distinctUntilChanged(),
        itemEditor.getDueDate().distinctUntilChanged(),
        itemEditor.getAssignee().distinctUntilChanged(),
        itemEditor.getLbsLocation().distinctUntilChanged(),
        (description, dueDate, assignee, location) -> Boolean.TRUE)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onValidityChanged));
  }

  private void observeOfflineRestriction() {
    // Each connectivity value is inverted to give the requireSynced flag: offline requires synced files.
    addSubscription(attachmentRepository.observeConnectivity()
        .map(online -> !online)
        .distinctUntilChanged()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onOfflineRestrictionChanged));
  }

  /**
   * Attaching the view first lets the subscription callbacks pass isViewAttached; each call adds a
   * fresh pair of subscriptions.
   */
  public void attachDetailView(ChecklistTemplateItemDetailView view) {
    super.attachView(view);
    observeValidity();
    observeOfflineRestriction();
  }

  public AssigneeEntity getAssignee() {
    // toBlocking().first() blocks the caller until the store emits, and throws if the stream
    // completes without a value.
    return (AssigneeEntity) itemEditor.getAssignee().toBlocking().first();
  }

  public String getLocation() {
    LbsEntity location = (LbsEntity) itemEditor.getLbsLocation().toBlocking().first();
    List<LbsEntity> names = locationRepository.getAncestors(location);
    return AppUtils.joinNames(names);
  }

  public String getFormattedDate() {
    Date date = (Date) itemEditor.getDueDate().toBlocking().first();
    // A missing due date yields null, not an empty string.
    return date != null
        ? dateFormatter.formatDate(DateFormatter.DateFormatType.EMD, date)
        : null;
  }

  // Reports to the callback whether the trimmed description is empty.
  public String getDescription(final ValueCallback callback) {
    String name = (String) itemEditor.getLocationName().toBlocking().first();
    // A null name becomes "" so trim is safe; for "  " the callback gets true while the untrimmed
    // "  " is returned.
    name = name == null ? "" : name;
    if (callback != null) {
      callback.onResult(AppUtils.isNullOrEmpty(name.trim()));
    }
    return name;
  }

  public void setDescription(String name, final ValueCallback callback) {
    if (callback != null) {
      // The callback reports on the new name before the store is written; the store keeps the name
      // untrimmed.
      callback.onResult(AppUtils.isNullOrEmpty(name == null ? null : name.trim()));
    }
    itemEditor.setLocationName(name);
  }

  public void editAssignee() {
    itemEditor.setActionState(ChecklistFormStore.ActionState.EDIT_ASSIGNED_TO);
  }

  public void editLocation() {
    itemEditor.setActionState(ChecklistFormStore.ActionState.EDIT_LBS_LOCATION);
  }

  public void editScheduleDate() {
    itemEditor.setActionState(ChecklistFormStore.ActionState.EDIT_SCHEDULE_DATE);
  }

  public void setAttachments(Map<String, FileEntity> files) {
    this.attachmentsByName = files;
  }

  @Override
  public FileEntity getFile(String attachmentUrn) {
    return attachmentsByName.get(attachmentUrn);
  }

  @Override
  public void viewAttachments(@NonNull List<String> attachmentUrns) {
    // The attachment list is only opened for more than one attachment.
    if (attachmentUrns.size() > 1) {
      // Filters are set before the state switches to VIEW_ATTACHMENTS, so they are already in
      // place when that state is published.
      itemEditor.setFilters(attachmentUrns);
      itemEditor.setActionState(ChecklistFormStore.ActionState.VIEW_ATTACHMENTS);
    }
  }

  @Override
  public boolean isAvailableOffline(FileEntity file) {
    // Example: with a parent folder and offline, only a SYNCED file passes; online, any file with
    // a parent folder passes; without a parent folder none do.
    return file.getParentFolderUrn() != null
        && (!requireSynced || file.getSyncState() == SyncStatus.SYNCED);
  }

  @Override
  public void openFile(@NonNull FileEntity file) {
    // With no view attached nothing happens, not even the event post.
    if (isViewAttached()) {
      if (!isAvailableOffline(file)) {
        // No parent folder picks the attachment texts; otherwise the file failed only the sync
        // check, so the document-offline texts are used.
        final int title = file.getParentFolderUrn() == null
            ? R.string.attachment_not_available_offline_title
            : R.string.document_not_available_offline_title;
        final int message = file.getParentFolderUrn() == null
            ? R.string.attachment_not_available_message
            : R.string.not_available_offline_message;
        getView().showUnavailable(title, message);
      } else {
        // Posts an event to open the file.
        final DocumentAttachment event = new DocumentAttachment(
            file, AttachmentEvent.AttachmentSource.ChecklistTemplate, 1);
        eventBus.post(event);
      }
    }
  }
}
