/*
 * Drives the create-checklist-from-template form. Every form value lives in the ChecklistFormStore
 * (editState), and this presenter reacts to that store's streams. attachView picks the LBS
 * selection holder for the view's tab type and then subscribes to four streams. The template
 * stream loads and syncs the template. The screen state stream starts creation when Done is
 * pressed. The action state stream opens an editor; each picker writes its result back to the
 * store and resets the action state. The location-name stream enables or disables Done. Creation
 * zips the current value of five store streams into one repository call and resets the store on
 * success.
 */
package com.evrinex.bim.docs.ui.checklists.template.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.appstate.LbsSelectionHolder;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.errors.LocalizedException;
import com.evrinex.bim360.docs.layout.R;

import java.util.Date;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

public class ChecklistTemplateDetailsPresenter extends RefreshPresenter<ChecklistTemplateDetailsView>
    implements BackPressHandler {

  private final ChecklistSyncRepository checklistRepository;
  private final ChecklistFormStore editState;
  private final DatePickerModel datePickerModel;
  private final AssigneeDataStore assigneeStore;
  private final LbsSelectionScope selectionScope;
  /**
   * Assigned in attachView before any observers start, so pickLbsLocation, which runs only from
   * the action stream, always finds it set.
   */
  @SuppressWarnings({"NullableProblems", "ConstantConditions"})
  @NonNull
  private LbsSelectionHolder modeHolder;

  /**
   * Unlike the addSubscription ones, each of these is unsubscribed and replaced when its request
   * repeats, so only one listener per request is live at a time.
   */
  private Subscription acceptanceSubscription;
  private Subscription templateSubscription;
  private Subscription dateSubscription;
  private Subscription assigneeSubscription;
  private Subscription lbsSubscription;

  public ChecklistTemplateDetailsPresenter(
      ChecklistSyncRepository checklistRepository,
      ChecklistFormStore editState,
      DateFormatter dateFormatter, // unused
      DatePickerModel datePickerModel,
      AssigneeDataStore assigneeStore,
      LbsSelectionScope selectionScope
  ) {
    this.checklistRepository = checklistRepository;
    this.editState = editState;
    this.datePickerModel = datePickerModel;
    this.assigneeStore = assigneeStore;
    this.selectionScope = selectionScope;
  }

  private void createChecklist() {
    // first() turns each store stream into its current value only, so the zip below emits at most
    // once per Done.
    Observable<String> checklistTemplateId = editState.getTemplate()
        .first()
        .map(ChecklistTemplateEntity::getId);

    Observable<String> checklistTitle = editState.getLocationName().first();
    Observable<Date> dueDate = editState.getDueDate().first();
    Observable<AssigneeEntity> assignee = editState.getAssignee().first();
    Observable<LbsEntity> location = editState.getLbsLocation().first();

    // The zip order fixes the tuple slots: template id, location name, due date, assignee,
    // location. createChecklistFrom passes them to the repository in that same order.
    addSubscription(Observable.zip(
        checklistTemplateId,
        checklistTitle,
        dueDate,
        assignee,
        location,
        ChecklistDetailsCombiner.INSTANCE)
        .switchMap(this::createChecklistFrom)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onChecklistCreated, this::onCreateError));
  }

  private void handleState(@NonNull ChecklistFormStore.ScreenState screenState) {
    // Only CREATING_CHECKLIST_FROM_TEMPLATE triggers work; every other state is ignored here.
    switch (screenState) {
      case CREATING_CHECKLIST_FROM_TEMPLATE:
        createChecklist();
        break;
      default:
        break;
    }
  }

  private Observable<Boolean> createChecklistFrom(Tuple<String, String, Date, AssigneeEntity, LbsEntity, Object, Object, Object, Object, Object> tuple) {
    String checklistTitle = tuple.value1;
    String checklistDescription = tuple.value2;
    Date dueDate = tuple.value3;
    AssigneeEntity assignee = tuple.value4;
    LbsEntity location = tuple.value5;
    return checklistRepository.createChecklist(checklistTitle,
        checklistDescription, dueDate, assignee, location);
  }

  private void onChecklistCreated(Boolean saved) {
    // Resets the form store for whatever Boolean the repository emits.
    editState.reset();
  }

  private void onCreateError(Throwable error) {
    // With no view attached, the creation error is dropped.
    if (isViewAttached()) {
      getView().showError(
          new ErrorInfo(error, R.string.error_generic_message,
              ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR));
    }
  }

  private void onAssigneeSelected(AssigneeEntity assignee) {
    editState.setAssignee(assignee);
    // The result is written before the action state is reset, so the store already holds the pick
    // when the editor is closed.
    editState.resetActionState();
  }

  private void handleEditAction(@NonNull ChecklistFormStore.ActionState action) {
    if (isViewAttached()) {
      // Each picker's result subscription is started before its editor is shown, so the editor's
      // answer already has a listener. VIEW_ATTACHMENTS passes the store's filters on as the
      // attachment ids.
      switch (action) {
        case EDIT_ASSIGNED_TO:
          pickAssignee();
          getView().showAssigneeEditor();
          break;
        case EDIT_SCHEDULE_DATE:
          pickScheduleDate();
          getView().showDatePicker();
          break;
        case EDIT_LBS_LOCATION:
          pickLbsLocation();
          getView().showLbsLocationPicker();
          break;
        case VIEW_ATTACHMENTS:
          getView().showAttachments(editState.getFilters());
          break;
        case NONE:
          getView().clearEditor();
          break;
        default:
          Timber.e("Missing implementation for newly added edit action, please handle");
      }
    }
  }

  private void onLbsSelected(@Nullable LbsEntity selectedEntity) {
    // A null selection is stored as-is.
    editState.setLbsLocation(selectedEntity);
    editState.resetActionState();
  }

  private void onTitleChanged(String newTitle) {
    if (isViewAttached()) {
      // A null name stays null; otherwise it is trimmed before the check. For example, "   "
      // becomes "" and " A " becomes "A".
      getView().setDoneEnabled(!AppUtils.isNullOrEmpty(newTitle == null ? null : newTitle.trim()));
    }
  }

  private void onDateSelected(Date date) {
    editState.setDueDate(date);
    editState.resetActionState();
  }

  private void onTemplateUpdated(ChecklistTemplateEntity template) {
    // The template is stored before the view is told, so the store holds it by the time
    // onTemplateLoaded runs.
    editState.setTemplate(template);
    if (isViewAttached()) {
      getView().onTemplateLoaded(template);
    }
  }

  private void saveTitle(String templateId) {
    // Runs for each template id: loads the template entity and starts a sync for the same id.
    fetchTemplate(templateId);
    fetchTitle(templateId);
  }

  private void pickAssignee() {
    AppUtils.unsubscribeQuietly(assigneeSubscription);

    // Reads the store's current assignee synchronously as the picker's starting selection.
    AssigneeEntity selectedAssignee = editState.getAssignee().toBlocking().first();
    AppUtils.incrementSubscriptions();
    // The request is keyed by the CREATE_CHECKLIST origin from DatePickerModel, the same key
    // pickScheduleDate uses.
    assigneeSubscription = assigneeStore
        .request(DatePickerModel.Origin.CREATE_CHECKLIST.ordinal(), selectedAssignee)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onAssigneeSelected);
  }

  private void observeEditAction() {
    addSubscription(editState.getActionState()
        .compose(AppUtils.getIoMainTransformer())
        .distinctUntilChanged()
        .subscribe(this::handleEditAction));
  }

  private void pickLbsLocation() {
    AppUtils.unsubscribeQuietly(lbsSubscription);

    LbsEntity selectedEntity = editState.getLbsLocation().toBlocking().first();
    // Seeds the shared holder with the current location before listening, so the browser starts
    // from it.
    modeHolder.setSecondary(selectedEntity);

    // skip(1) drops the first distinct emission, and first() takes the next one and completes, so
    // exactly one new selection is delivered.
    lbsSubscription = modeHolder.getEntityList().asObservable()
        .distinctUntilChanged()
        .skip(1)
        .first()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onLbsSelected);
  }

  private void observeTitle() {
    addSubscription(editState.getLocationName()
        .distinctUntilChanged()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onTitleChanged));
  }

  private void pickScheduleDate() {
    AppUtils.unsubscribeQuietly(dateSubscription);

    Date scheduleDate = editState.getDueDate().toBlocking().first();
    AppUtils.incrementSubscriptions();
    dateSubscription = datePickerModel
        .request(DatePickerModel.Origin.CREATE_CHECKLIST.ordinal(), scheduleDate)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onDateSelected);
  }

  private void fetchTemplate(String templateId) {
    AppUtils.unsubscribeQuietly(templateSubscription);
    AppUtils.incrementSubscriptions();
    templateSubscription = checklistRepository
        .getTemplate(templateId)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onTemplateUpdated);
  }

  private void observeState() {
    // The current state is handled synchronously first. skip(1) below keeps that same first
    // emission from being handled a second time. If the store already holds
    // CREATING_CHECKLIST_FROM_TEMPLATE on attach, creation starts right away.
    handleState(editState.getScreenState().toBlocking().first()); // handle initial state
    addSubscription(editState.getScreenState()
        .skip(1)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::handleState));
  }

  private void observeTemplate() {
    addSubscription(editState.getTemplate()
        .ofType(ChecklistTemplateEntity.class)
        .map(ChecklistTemplateEntity::getId)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::saveTitle));
  }

  private void fetchTitle(String templateId) {
    AppUtils.unsubscribeQuietly(acceptanceSubscription);
    AppUtils.incrementSubscriptions();
    acceptanceSubscription = checklistRepository.
        syncTemplate(templateId)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe();
  }

  @Override
  public void detachView() {
    // Ends the held request subscriptions before the base detach.
    AppUtils.unsubscribeEach(acceptanceSubscription,
        templateSubscription,
        dateSubscription,
        assigneeSubscription);
    super.detachView();
  }

  @Override
  public boolean handleBackPress(boolean animated) {
    // A first back press closes the open editor; one with no editor open clears the template.
    // Either way the press counts as handled.
    if (editState.hasActionState()) {
      editState.resetActionState();
    } else {
      editState.resetTemplate(null);
    }
    return true;
  }

  @Override
  protected Observable<?> getRefreshObservable() {
    return editState.getTemplate()
        .ofType(ChecklistTemplateEntity.class)
        .map(ChecklistTemplateEntity::getId)
        .switchMap(checklistRepository::syncTemplate);
  }

  public void attachView(ChecklistTemplateDetailsView view) {
    // Must run before the observers start, because the LBS picker depends on modeHolder.
    modeHolder = selectionScope.getOrCreate(view.getTabType());
    super.attachView(view);
    observeTemplate();
    observeState();
    observeEditAction();
    observeTitle();
  }

  public void onDoneClicked() {
    // Only the store changes here. observeState's subscription receives the new state and calls
    // createChecklist.
    editState.setScreenState(ChecklistFormStore.ScreenState.CREATING_CHECKLIST_FROM_TEMPLATE);
  }
}
