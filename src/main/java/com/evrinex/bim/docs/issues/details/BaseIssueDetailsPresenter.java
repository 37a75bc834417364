/*
 * Drives the details side of an issue screen for one entity type, which the subclass picks through
 * getTopModalType, getInitialStatus and getEntityType. On attachView it resets the editing flag
 * and subscribes to two streams: form states from issueStateStore and filter stages from
 * filterSelectionStore. A create request sets the state to STARTED. handleEditState answers
 * STARTED by storing a new placeholder entity and moving the state to EDIT_ISSUE_STARTED. Editing
 * states open the subclass's top modal, and FINISHED or PENDING close it. isEditing limits this to
 * one open and one close per edit session.
 */
package com.evrinex.bim.docs.issues.details;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssuePresenter;
import com.evrinex.bim.docs.ui.base.twopanel.TopModalType;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

/**
 * Abstract issue details presenter, concrete classes should specify info for entity type which is
 * being handled.
 */
public abstract class BaseIssueDetailsPresenter<T extends BaseIssueEntity> extends TwoPanelIssuePresenter<T> {

    private final FilterViewModel filterSelectionStore;
    private final IssueFormState issueStateStore;
    private final IssueRequestBuilder entityBuilder;
    protected final ResourceProvider resourceManager;

    /**
     * True between onEditStarted and onEditEnded. It turns a run of editing states into a single
     * setTopModal call and a single later dismissTopModal call.
     */
    private boolean isEditing;

    public BaseIssueDetailsPresenter(
            BaseIssueListPresenter<T> masterPresenter,
            ResourceProvider resourceManager,
            FilterViewModel filterSelectionStore,
            IssueFormState issueStateStore,
            IssueRequestBuilder entityBuilder,
            FalseBooleanSetting settingCheckCache) {
        super(masterPresenter, settingCheckCache);
        this.resourceManager = resourceManager;
        this.filterSelectionStore = filterSelectionStore;
        this.issueStateStore = issueStateStore;
        this.entityBuilder = entityBuilder;
    }

    // Builds a placeholder entity with a time based local id for a newly created issue
    private T createNewEntity() {
        // Example: a clock reading of 12345 ms gives the local id "NewId___12345".
        String localId = "NewId___" + System.currentTimeMillis();
        String label = resourceManager.getString(R.string.new_label);

        return (T) entityBuilder.createIssueEntity(
                null,
                getEntityType(),
                localId,
                label,
                getInitialStatus(),
                null,
                null);
    }

    private void handleEditState(IssueStateHolder.IssueState state) {
        // States that arrive while no view is attached are dropped, so they change neither the
        // modal nor isEditing.
        if (isViewAttached()) {
            switch (state) {
                // STARTED creates the placeholder issue, and startNewIssue then sets
                // EDIT_ISSUE_STARTED, one of the editing states handled below.
                case STARTED:
                    startNewIssue();
                    break;
                case EDIT_ISSUE_ASSIGNED_TO:
                case EDIT_ISSUE_DUE_DATE:
                case EDIT_ISSUE_STATUS:
                case EDIT_ISSUE_STARTED:
                case IN_GALLERY:
                case IN_PHOTO_REVIEW:
                case EDIT_ISSUE_SAVING_STARTED:
                case EDIT_ISSUE_ISSUE_TYPE:
                case EDIT_ISSUE_LBS_LOCATION:
                case EDIT_ISSUE_OWNER:
                case EDIT_ISSUE_ROOT_CAUSE:
                case EDIT_ISSUE_SAVING_IN_PROGRESS:
                case EDIT_ISSUE_CUSTOM_ATTRIBUTE:
                    // A run such as EDIT_ISSUE_DUE_DATE then EDIT_ISSUE_STATUS reaches
                    // onEditStarted twice, but only the first call opens the modal because
                    // isEditing is already true.
                    onEditStarted();
                    break;
                case FINISHED:
                case PENDING:
                    onEditEnded();
                    break;
            }
        }
    }

  private void handleFilterState(FilterViewModel.FilterStage filterStage) {
    // A null stage is dropped here, since a switch on a null enum value throws a
    // NullPointerException.
    if (filterStage == null) {
      return;
    }
    switch (filterStage) {
      case FILTER_SELECTION:
      case FILTER_SELECTED:
        setTopModal(TopModalType.FILTER_SELECTION_LIST);
        break;
      case FILTER_NOT_OPENED:
        // Falls through to default, which does nothing. Stages not listed leave the filter modal
        // as it is.
        dismissTopModal(TopModalType.FILTER_SELECTION_LIST);
      default:
        break;
    }
  }

  private void subscribeFilterChanges() {
    addSubscription(
        filterSelectionStore.observeState()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::handleFilterState));
  }

    private void subscribeEditState() {
        // distinctUntilChanged drops a state equal to the one before it, so the same state set
        // twice in a row is handled once.
        addSubscription(
                issueStateStore.stateStream()
                        .distinctUntilChanged()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::handleEditState));
    }

    private void onEditEnded() {
        // Dismisses only if this presenter opened the modal, so FINISHED or PENDING with no edit
        // in progress does nothing.
        if (isEditing) {
            dismissTopModal(getTopModalType());
            isEditing = false;
        }
    }

    private void onEditStarted() {
        if (!isEditing) {
            isEditing = true;
            setTopModal(getTopModalType());
        }
    }

    private void startNewIssue() {
        // The item is set before the state, so the new placeholder is already stored when
        // EDIT_ISSUE_STARTED is published.
        T tempIssue = createNewEntity();
        issueStateStore.setItem(tempIssue);
        issueStateStore.setState(IssueStateHolder.IssueState.EDIT_ISSUE_STARTED);
    }

    @Override
    public void attachView(@NonNull TwoPanelView view) {
        super.attachView(view);
        // Reset after super.attachView and before subscribing, so a view attached again starts
        // with no modal counted as open. The first editing state received then opens it.
        isEditing = false;
        subscribeEditState();
        subscribeFilterChanges();
    }

    @Override
    protected boolean isReadOnly() {
        // Read-only exactly when the is_two_panel_mode boolean resource is true.
        return resourceManager.getResources().getBoolean(R.bool.is_two_panel_mode);
    }

    @Override
    protected void onCreateRequested() {
        // Only sets STARTED. Building the placeholder is left to the STARTED case in
        // handleEditState.
        issueStateStore.setState(IssueStateHolder.IssueState.STARTED);
    }

    protected abstract TopModalType getTopModalType();

    protected abstract StatusType getInitialStatus();

    protected abstract IssueType getEntityType();
}
