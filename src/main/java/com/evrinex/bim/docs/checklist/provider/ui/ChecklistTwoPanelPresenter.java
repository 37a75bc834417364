/*
 * Decides which top modal the checklist two-panel screen shows and reports checklist creation
 * results to the view. Attaching starts a metadata sync and five subscriptions: form screen state,
 * issue edit state, signature flow, current item action and filter stage. Each is delivered
 * through AppUtils.getIoMainTransformer to a handler that opens or dismisses a modal. Entering
 * creation from a template adds one more subscription, which loads the created checklist together
 * with the current filters, marks the event and passes it to the view.
 */
package com.evrinex.bim.docs.checklist.provider.ui;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.SelectionItem;
import com.evrinex.bim.docs.checklist.action.ChecklistAction;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.ui.base.twopanel.TopModalType;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

public class ChecklistTwoPanelPresenter extends TwoPanelPresenter<ChecklistEntity2, SelectionItem, ChecklistAction> {

	private final IssueSyncManager checklistSync;
	private final AppNetworkMonitor issueTypeStore;
	private final AppSettingsStore localCache;
	private final ResourceProvider resources;
	private final ChecklistFormStore formStore;
	private final IssueFormState issueEvents;
	private final ChecklistSignatureFlowStateManager signatureEvents;
	private final ActionEventBus actionRunner;
	private final FilterViewModel filterEvents;
	private final IssueFilterRepository checklistQueries;
	private final ChecklistSyncRepository templateStore;
	private final ProjectManager featureFlags;

	/**
	 * Kept apart from addSubscription, so startCreateFromTemplate can cancel an earlier creation
	 * watch and detachView can end it explicitly.
	 */
	private Subscription createSubscription;

	public ChecklistTwoPanelPresenter(
			ChecklistPresenter presenter,
			IssueSyncManager checklistSync,
			AppNetworkMonitor typeStore,
			ResourceProvider resources,
			AppSettingsStore localCache,
			ProjectManager featureFlags,
			ChecklistFormStore formStore,
			IssueFormState issueEvents,
			ActionEventBus actionRunner,
			FilterViewModel filterEvents,
			IssueFilterRepository checklistQueries,
			ChecklistSyncRepository templateStore,
			FalseBooleanSetting emptyStateSetting,
			ChecklistSignatureFlowStateManager signatureEvents) {
		super(presenter, emptyStateSetting);
		this.checklistSync = checklistSync;
		this.issueTypeStore = typeStore;
		this.localCache = localCache;
		this.featureFlags = featureFlags;
		this.formStore = formStore;
		this.resources = resources;
		this.issueEvents = issueEvents;
		this.actionRunner = actionRunner;
		this.filterEvents = filterEvents;
		this.checklistQueries = checklistQueries;
		this.templateStore = templateStore;
		this.signatureEvents = signatureEvents;
	}

	@Override
	protected Observable<Boolean> getVisibilityStream() {
		return featureFlags.observeUploadEnabled();
	}

	@Override
	protected boolean isReadOnly() {
		// Comes from a boolean resource, so the result follows the device configuration Android
		// selects, not any presenter state.
		return resources.getResources().getBoolean(R.bool.is_two_panel_mode);
	}

	@Override
	protected void onCreateRequested() {
		formStore.showReviewTemplate();
	}

	private void showChecklistTemplates() {
		if (isViewAttached()) {
			setTopModal(TopModalType.CHECKLIST_TEMPLATE_LIST);
		}
	}

	private void hideChecklistTemplates() {
		if (isViewAttached()) {
			dismissTopModal(TopModalType.CHECKLIST_TEMPLATE_LIST);
		}
	}

	/**
	 * ISSUES and SIGNATURE open their modals. Any other mode dismisses only the item-issue modal,
	 * so the signature modal stays open until the signature flow reports FINISHED.
	 */
	private void handleItemAction(ChecklistAction action) {
		if (isViewAttached()) {
			switch (action.getMode()) {
				case ISSUES:
					setTopModal(TopModalType.CHECKLIST_ITEM_ISSUE);
					break;
				case SIGNATURE:
					setTopModal(TopModalType.CHECKLIST_SIGNATURE);
					break;
				default:
					dismissTopModal(TopModalType.CHECKLIST_ITEM_ISSUE);
					break;
			}
		}
	}

	/**
	 * The upstream distinctUntilChanged handles a state repeated back to back only once, so a
	 * duplicate CREATING_CHECKLIST_FROM_TEMPLATE does not restart startCreateFromTemplate.
	 */
	private void handleCreationState(ChecklistFormStore.ScreenState state) {
		switch (state) {
			case CREATING_CHECKLIST_FROM_TEMPLATE:
				showChecklistTemplates();
				startCreateFromTemplate();
				break;
			case REVIEW_TEMPLATE:
				showChecklistTemplates();
				break;
			case READY:
				hideChecklistTemplates();
				break;
			default:
				Timber.e("Missing implementation for new checklist creation state");
				break;
		}
	}

	/**
	 * All listed edit states keep the field-issue modal open, FINISHED closes it, and any other
	 * state leaves the modal unchanged.
	 */
	private void handleIssueEvent(IssueStateHolder.IssueState state) {
		switch (state) {
			case FINISHED:
				if (isViewAttached()) {
					dismissTopModal(TopModalType.CREATE_FIELD_ISSUE);
				}
				break;
			case EDIT_ISSUE_STARTED:
			case EDIT_ISSUE_ASSIGNED_TO:
			case EDIT_ISSUE_DUE_DATE:
			case EDIT_ISSUE_STATUS:
			case IN_GALLERY:
			case IN_PHOTO_REVIEW:
			case EDIT_ISSUE_SAVING_STARTED:
			case EDIT_ISSUE_SAVING_IN_PROGRESS:
			case EDIT_ISSUE_ISSUE_TYPE:
			case EDIT_ISSUE_LBS_LOCATION:
			case EDIT_ISSUE_OWNER:
			case EDIT_ISSUE_ROOT_CAUSE:
			case EDIT_ISSUE_CUSTOM_ATTRIBUTE:
				if (isViewAttached()) {
					setTopModal(TopModalType.CREATE_FIELD_ISSUE);
				}
				break;
			default:
				break;
		}
	}

	private void handleFilterEvent(FilterViewModel.FilterStage filterStage) {
		// A null stage changes nothing, rather than dismissing the filter modal.
		if (filterStage == null) {
			return;
		}

		switch(filterStage) {
			case FILTER_NOT_OPENED:
				dismissTopModal(TopModalType.FILTER_SELECTION_LIST);
				break;
			case FILTER_SELECTION:
			case FILTER_SELECTED:
				setTopModal(TopModalType.FILTER_SELECTION_LIST);
				break;
			default:
		}
	}

	private void handleSignatureEvent(ChecklistSignatureFlowStateManager.FlowState state) {
		// Only FINISHED acts here; the SIGNATURE item action in handleItemAction is what opens
		// this modal.
		switch (state) {
			case FINISHED:
				if (isViewAttached()) {
					dismissTopModal(TopModalType.CHECKLIST_SIGNATURE);
				}
				break;
			default:
				break;
		}
	}

	/** Marks on the action event whether the created checklist is hidden by the current filters. */
	private ActionEventBus.ActionEvent putCreatedWithFilter(ActionEventBus.ActionEvent actionEvent, Pair data) {
		// are any of the new checklists hidden due to filtering?
		ChecklistEntity2 checklist = (ChecklistEntity2) data.first;
		// With no checklist in the pair, this method sets no createdWithFilter value on the event.
		if (checklist != null) {
			final List filters = (List) data.second;
			// The new checklist runs alone through the current filters. If applyFilters returns no
			// entries for it, AppUtils.isEmptyCollection makes the extra true, and the fragment
			// picks the created-with-filter message.
			List<ChecklistEntity2> shownList = checklistQueries.applyFilters(Collections.singletonList(checklist), filters);
			actionEvent.putExtra("createdWithFilter", AppUtils.isEmptyCollection(shownList));
		}

		return actionEvent;
	}

	/** Request for newly created checklist and current filters. */
	private Observable<ActionEventBus.ActionEvent> fetchCreatedChecklist(ActionEventBus.ActionEvent actionEvent) {
		// An id extra that is not a String throws ClassCastException here.
		final String id = (String) actionEvent.getExtra("id");
		final Observable<ChecklistEntity2> checklistObservable = templateStore.getChecklist(id);
		final Observable<? extends List<?>> filtersObservable = checklistQueries.fetchFilters(FilterListType.CHECKLIST, null);

		// combineLatest waits until both sources have emitted; first then takes that single pair
		// and completes, so later changes to either source produce no more events. Pair::new puts
		// the checklist in first and the filters in second, the layout putCreatedWithFilter reads.
		return Observable
				.combineLatest(checklistObservable, filtersObservable, Pair::new)
				.first()
				.map(new ChecklistCreatedFunc(this, actionEvent));
	}

	private void showCreatedToast(ActionEventBus.ActionEvent actionEvent) {
		if (isViewAttached()) {
			((TwoPanelView) getView()).onActionResult(actionEvent);
		}
	}

	/**
	 * Passed to addSubscription like the observers below; it also bumps the counter.
	 */
	private void observeItemActions() {
		AppUtils.incrementSubscriptions();
		addSubscription(store.getItemStream()
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(this::handleItemAction));
	}

	private void observeCreationState() {
		addSubscription(formStore.getScreenState()
				.distinctUntilChanged()
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(this::handleCreationState));
	}

	private void observeIssueEvents() {
		addSubscription(issueEvents.stateStream()
				.distinctUntilChanged()
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(this::handleIssueEvent));
	}

	private void observeFilterEvents() {
		addSubscription(filterEvents.observeState()
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(this::handleFilterEvent));
	}
	
	private void observeSignatureEvents() {
		addSubscription(signatureEvents.observeState()
				.distinctUntilChanged()
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(this::handleSignatureEvent));
	}

	private void startCreateFromTemplate() {
		// Cancelling the previous watch first leaves at most one active. switchMap also drops an
		// unfinished fetch when a newer creation event arrives.
		AppUtils.unsubscribeQuietly(createSubscription);
		AppUtils.incrementSubscriptions();
		createSubscription = actionRunner.observeFirstOfType(ActionType.CREATE_CHECKLIST_FROM_TEMPLATE)
				.switchMap(this::fetchCreatedChecklist)
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(this::showCreatedToast);
	}

	@Override
	public void detachView() {
		// createSubscription is not registered through addSubscription, so it is ended here
		// explicitly, before the base detach.
		AppUtils.unsubscribeQuietly(createSubscription);
		super.detachView();
	}

	@Override
	public void attachView(TwoPanelView view) {
		// The base attach runs before any stream is subscribed, so the view is set by the time a
		// handler first runs.
		super.attachView(view);

		// Both outcomes are only logged; the error callback routes a failed sync to Timber instead
		// of an unhandled-error exception.
		addSubscription(IssueSyncManager.syncAllMetadata(localCache, issueTypeStore, checklistSync)
				.subscribe(stateMachine -> Timber.d("Field issue types and root causes synced successfully"),
						throwable -> Timber.e(throwable, "Field issue types and root causes sync failed")));
		observeCreationState();
		observeIssueEvents();
		observeSignatureEvents();
		observeItemActions();
		observeFilterEvents();
	}

	@Override
	public boolean handleBackPress(boolean ignoredSignal) {
		if (formStore.isReviewTemplate()) {
			formStore.reset();
			return true;
		}

		// toBlocking().first() waits on the calling thread for the stream's first value. The ==
		// test compares references against the shared issuesAction, and a match refreshes the
		// store and consumes the press.
		if (store.getItemStream().toBlocking().first() == ChecklistAction.issuesAction) {
			store.refresh();
			return true;
		}

		return super.handleBackPress(ignoredSignal);
	}

	/**
	 * Entry point for ChecklistCreatedFunc. It mutates and returns the same event object, so
	 * anyone holding that event sees the added extra.
	 */
	public ActionEventBus.ActionEvent applyCreatedWithFilter(ActionEventBus.ActionEvent actionEvent, Pair pair) {
		putCreatedWithFilter(actionEvent, pair);
		return actionEvent;
	}
}
