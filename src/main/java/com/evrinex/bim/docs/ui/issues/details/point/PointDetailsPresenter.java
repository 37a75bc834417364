/*
 * Drives the point details screen on top of the shared issue-details presenter, adding role, type
 * and LBS location editing. attachView fetches a per-tab LbsSelectionHolder before anything reads
 * it, and onEntityUpdated then resolves the location into that holder and the view. Each
 * setXxxState call records one IssueAction in issueRepository; setAssignedState and setDueState
 * first start a role or type picker stream, and onActionSelected starts the LBS stream. Every
 * picked value is written through dataProvider only when it differs from the entity's current
 * value, and detachView cancels the role and type streams.
 */
package com.evrinex.bim.docs.ui.issues.details.point;

import timber.log.Timber;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.LbsSelectionHolder;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.issue.change.IssueAction;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsBasePresenter;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;

import java.util.Objects;

import rx.Observable;
import rx.Subscription;

/**
 * Presenter class for point details screen
 */

public class PointDetailsPresenter
  extends IssueDetailsBasePresenter<PointEntity, PointStatus, PointDetailsView> {
  /**
   * Resolves LbsEntity objects by id and their ancestor chain; refreshLocation uses it for both
   * the holder state and the location text.
   */
  private final LbsEntityCache lbsRepository;
  /**
   * Hands out the LbsSelectionHolder for the view's tab type in attachView.
   */
  private final LbsSelectionScope lbsHelperFactory;

  private RoleSource roleStore;
  private TypeSource typeStore;

  /**
   * Kept so a repeated subscribe or detachView can cancel the earlier picker stream.
   */
  private Subscription roleSubscription;
  private Subscription typeSubscription;

  /**
   * Assigned at the start of attachView; refreshLocation and loadLbsLocations dereference it.
   */
  private LbsSelectionHolder lbsHelper;

  public PointDetailsPresenter(IssueSyncManager issueSyncManager,
    PointListPresenter listPresenter, AppNetworkMonitor appNetwork,
    MarkupStateHolder memoryCache, AssigneeDataStore assignees,
    AssigneeManager assigneeManager, DatePickerModel datePickerModel,
    DateFormatter dateFormatter, ActionEventBus actionBus,
    AppSettingsStore settingsStore, LbsEntityCache lbsRepository,
    PhotoAttachmentStore photoAttachmentStore,
    RoleSource roleStore, TypeSource typeStore,
    LbsSelectionScope lbsHelperFactory,
    PhotoSourceSubject photoSourceSubject, FileViewerManager preferencesHelper,
    ViewFlagModel viewFlagModel) {
    super(issueSyncManager, listPresenter, appNetwork, memoryCache, assignees, assigneeManager, datePickerModel, dateFormatter, actionBus, photoAttachmentStore,
      settingsStore, photoSourceSubject, preferencesHelper, viewFlagModel);
    this.lbsRepository = lbsRepository;
    this.lbsHelperFactory = lbsHelperFactory;

    this.roleStore = roleStore;
    this.typeStore = typeStore;
  }

  /**
   * Maps both a null and an empty role id to null, so the picker is seeded the same way in either
   * case.
   */
  private String getSelectedRole() {
    String roleId = currentEntity.getAttributes().getRoleId();
    return AppUtils.isNullOrEmpty(roleId) ? null : roleId;
  }

  private String getSelectedType() {
    String typeId = currentEntity.getAttributes().getTypeId();
    return AppUtils.isNullOrEmpty(typeId) ? null : typeId;
  }

  /**
   * Writes only when the pick differs; Objects.equals counts null and null as equal. For example,
   * current "r1" and pick "r1" emit currentEntity unchanged with no write, so onRoleSaved still
   * runs.
   */
  private Observable<BaseIssueEntity> selectRole(String roleId) {
    if (!Objects.equals(currentEntity.getAttributes().getRoleId(), roleId)) {
      Timber.d("Role Selected: %s", roleId);
      return dataProvider.setIssueReference(currentEntity, roleId);
    }

    return Observable.just(currentEntity);
  }

  /**
   * Same rule as selectRole, but the write goes through setIssueTitle with the type id.
   */
  private Observable<BaseIssueEntity> selectType(String typeId) {
    if (!Objects.equals(currentEntity.getAttributes().getTypeId(), typeId)) {
      Timber.d("Type Selected: %s", typeId);
      return dataProvider.setIssueTitle(currentEntity, typeId);
    }
    return Observable.just(currentEntity);
  }

  /**
   * Looks up the selected LBS by the entity's location id, then its parent using the selected
   * entity's getDescription value as an id. With no selected entity, null is passed as the parent
   * id. Both are pushed into the holder, and the display text joins the ancestor names.
   */
  private void refreshLocation() {
    final String currentEntityId = currentEntity.getAttributes().getLocationId();

    final LbsEntity selectedLbs = lbsRepository.getById(currentEntityId);
    lbsHelper.setSecondary(selectedLbs);

    String parentEntityId = selectedLbs != null ? selectedLbs.getDescription() : null;
    final LbsEntity parent = lbsRepository.getById(parentEntityId);
    lbsHelper.setPrimaryAndSecondary(parent, selectedLbs);

    String locationText = AppUtils.joinNames(lbsRepository.getAncestors(selectedLbs));

    // Holder state is updated before this check, so it stays current even when no view is
    // attached; only the text update is skipped.
    if (!isViewAttached()) {
      return;
    }

    // A null or empty joined name string shows the unspecified placeholder instead.
    if (!AppUtils.isNullOrEmpty(locationText)) {
      getView().setLbsLocationText(locationText);
    } else {
      getView().showUnspecifiedLocation();
    }

  }

  /**
   * Calls getView with no attach check, so it relies on being called right after super.attachView.
   */
  private void showDefaultState() {
    getView().setLbsLocationVisible(permissionHelper.isLbsEnabled());
  }

  /**
   * A null pick, or a pick equal to the current location id, emits the current entity with no
   * write.
   */
  private Observable<BaseIssueEntity> selectLbsLocation(LbsEntity entity) {
    if (entity != null && !Objects.equals(
      currentEntity.getAttributes().getLocationId(), entity.getEntityId())) {
      return dataProvider.setIssueLabel(currentEntity, entity.getEntityId());
    }

    return Observable.just((BaseIssueEntity) currentEntity);
  }

  /**
   * Clears the repository's current action after every emitted result, whether or not a write
   * happened.
   */
  private void onRoleSaved(BaseIssueEntity entity) {
    issueRepository.clearAction();
  }

  private void onTypeSaved(BaseIssueEntity entity) {
    issueRepository.clearAction();
  }

  /**
   * Maps each entity emitted by the holder's list to selectLbsLocation.
   */
  private void loadLbsLocations() {
    subscribeBehavior(lbsHelper.getEntityList(), entity -> selectLbsLocation(entity));
  }

    /* Role Picker */

  private void subscribeRoleChanges() {
    // Drops any earlier role stream first, so repeated setAssignedState calls do not stack
    // subscriptions.
    AppUtils.unsubscribeQuietly(roleSubscription);
    AppUtils.incrementSubscriptions();

    // The request is keyed by currentEntity.hashCode() and seeded with the current role. switchMap
    // abandons an unfinished write when a newer pick arrives, so only the latest pick's result
    // reaches onRoleSaved.
    roleSubscription = roleStore
      .request(currentEntity.hashCode(), getSelectedRole())
      .compose(AppUtils.getIoTransformer())
      .switchMap(this::selectRole)
      .compose(AppUtils.getIoMainTransformer())
      .subscribe(this::onRoleSaved);
  }

    /* Type Picker */

  private void subscribeTypeChanges() {
    AppUtils.unsubscribeQuietly(typeSubscription);
    AppUtils.incrementSubscriptions();

    // Same pipeline as the role stream, keyed and seeded with the current type, and ending in
    // onTypeSaved.
    typeSubscription = typeStore
      .request(currentEntity.hashCode(), getSelectedType())
      .compose(AppUtils.getIoTransformer())
      .switchMap(this::selectType)
      .compose(AppUtils.getIoMainTransformer())
      .subscribe(this::onTypeSaved);
  }

  @Override
  public void detachView() {
    // Cancels both picker streams before the base detach runs.
    AppUtils.unsubscribeEach(roleSubscription, typeSubscription);
    super.detachView();
  }

  @Override
  public void attachView(PointDetailsView view) {
    // Must precede super.attachView and onEntityUpdated, because refreshLocation reads lbsHelper.
    lbsHelper = lbsHelperFactory.getOrCreate(view.getTabType());

    super.attachView(view);
    showDefaultState();

    onEntityUpdated();
  }

  /**
   * Blocks the calling thread until observePoint emits for the selected id; first() throws if the
   * stream completes with no item.
   */
  PointEntity getPointEntity() {
    return dataProvider
      .observePoint(issueRepository.getSelectedId())
      .toBlocking()
      .first();
  }

  @Override
  public void onEntityUpdated() {
    // Base refresh runs first, then the location is re-resolved from the updated entity.
    super.onEntityUpdated();
    refreshLocation();
  }

  @Override
  protected Observable<PointEntity> observeIssue(String issueId) {
    return dataProvider.observePoint(issueId);
  }

  /**
   * Each setXxxState records exactly one IssueAction, fixed here; for example, setReadyState
   * records POINT_OFFSET_AZIMUTH.
   */
  void setReadyState() {
    issueRepository.setItem(IssueAction.POINT_OFFSET_AZIMUTH);
  }

  void setOpenState() {
    issueRepository.setItem(IssueAction.POINT_OFFSET_DISTANCE);
  }

  void setClosedState() {
    issueRepository.setItem(IssueAction.POINT_NOTES);
  }

  void setAssignedState() {
    // The role stream is (re)subscribed before POINT_ROLE is recorded.
    subscribeRoleChanges();
    issueRepository.setItem(IssueAction.POINT_ROLE);
  }

  @Override
  protected void onActionSelected(IssueAction action) {
    // Base handling always runs; only the LBS_LOCATION mode adds the location stream here.
    super.onActionSelected(action);
    switch (action.getMode()) {
      case LBS_LOCATION:
        loadLbsLocations();
        break;
      default:
        break;
    }
  }

  void setDueState() {
    // The type stream is (re)subscribed before POINT_TYPE is recorded.
    subscribeTypeChanges();
    issueRepository.setItem(IssueAction.POINT_TYPE);
  }

  void setDraftState() {
    issueRepository.setItem(IssueAction.POINT_OFFSET_VERTICAL);
  }

  public void setLockedState() {
    issueRepository.setItem(IssueAction.LBS_LOCATION);
  }
}
