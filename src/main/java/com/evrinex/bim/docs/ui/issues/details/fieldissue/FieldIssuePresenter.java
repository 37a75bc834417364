/*
 * Drives a field issue's details screen: it keeps the current issue, its custom attributes and its
 * root cause list up to date, and turns picker choices into saves. subscribeToEntity runs each
 * issue from the entity stream through fetchDetails, then loadDetailRootCauses, then
 * onDetailsLoaded, which stores the results and redraws through onEntityUpdated. The type,
 * assignee, root cause and location pickers each open a list request keyed on the issue's hash,
 * save the chosen value through dataProvider and then go back. rootCauseGroups and rootCauseName
 * are filled by the details chain and read by getRootCauseText and the nested root cause picker.
 * attachView has to run first, because it sets the location holder that updateLbsLocation uses.
 */
package com.evrinex.bim.docs.ui.issues.details.fieldissue;

import android.content.res.Resources;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueMetadataEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.LbsSelectionHolder;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.issue.change.IssueAction;
import com.evrinex.bim.docs.issue.assignee.AssigneeListModel;
import com.evrinex.bim.docs.attributes.item.ListItem;
import com.evrinex.bim.docs.attributes.list.AttributeData;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.attributes.list.ListDisplayType;
import com.evrinex.bim.docs.issue.list.view.nested.Category;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsBasePresenter;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.Triple;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;

public class FieldIssuePresenter extends IssueDetailsBasePresenter<FieldIssueEntity, IssueStatus, FieldIssueDetailsView> {

	private final FieldIssueRootCauseCache rootCauseRepository;
	private final LbsEntityCache lbsLocalRepository;
	private final AssigneeListModel assigneeRepository;
	private final RootCauseListModel rootCauseStore;
	/**
	 * Gives the location selection holder for a tab type; attachView asks it for the holder of the
	 * view's tab.
	 */
	private final LbsSelectionScope lbsRepositoryFactory;
	private final CustomAttributeRepository metadataRepository;
	/**
	 * Opens list pickers; both the type picker and the nested root cause picker go through it.
	 */
	private final IssueListModel subscriptionFactory;
	private final ResourceProvider stringResolver;

	/**
	 * Stays null until attachView, so the location methods need the view to have been attached
	 * once.
	 */
	private LbsSelectionHolder lbsLocationState;

	/**
	 * Each picker keeps its own handle so that a new tap cancels the one still pending;
	 * typeSubscription is shared by the type picker and the nested root cause picker, so opening
	 * either one cancels the other.
	 */
	private Subscription assigneeSubscription2;
	private Subscription rootCauseSubscription;
	private Subscription typeSubscription;

	/**
	 * Null means the permission has not been asked yet; after the first isFeatureEnabled call it
	 * holds that answer for the life of the presenter.
	 */
	private Boolean featureEnabled = null;
	/**
	 * Replaced on every details load; onDetailsLoaded turns a null list into an empty one.
	 */
	private List<CustomAttribute> customAttributes = new ArrayList<>();
	/**
	 * Sorted root cause categories for the nested picker, rebuilt by sortRootCauses and possibly
	 * given an extra first group by addRootCauseGroup.
	 */
	private List<Category> rootCauseGroups = new ArrayList<>();
	/**
	 * Name of the issue's root cause when custom root causes are on; empty means it is not
	 * resolved yet, and loadRootCauses uses that to decide whether to look it up.
	 */
	private String rootCauseName = "";

	public FieldIssuePresenter(IssueSyncManager issueSyncManager, FieldIssueListPresenter issueListPresenter, AppNetworkMonitor appNetworkMonitor,
							   MarkupStateHolder markupStateHolder, AssigneeDataStore assigneeDataStore, AssigneeManager assigneeManager,
							   DatePickerModel datePickerModel, DateFormatter dateFormatter, ActionEventBus actionEventBus,
							   AppSettingsStore appSettingsStore, FieldIssueRootCauseCache fieldIssueRootCauseCache, LbsEntityCache lbsEntityCache,
							   CustomAttributeRepository customAttributeRepository, AssigneeListModel assigneeListModel, RootCauseListModel rootCauseListModel,
							   LbsSelectionScope lbsSelectionScope, PhotoAttachmentStore attachmentStore, PhotoSourceSubject photoSourceSubject,
							   FileViewerManager fileViewerManager, ViewFlagModel viewFlagModel, IssueListModel attributeSubscriptionManager, ResourceProvider resourceProvider) {
		super(issueSyncManager, issueListPresenter, appNetworkMonitor, markupStateHolder, assigneeDataStore, assigneeManager, datePickerModel,
				dateFormatter, actionEventBus, attachmentStore, appSettingsStore, photoSourceSubject, fileViewerManager, viewFlagModel);
		this.rootCauseRepository = fieldIssueRootCauseCache;
		this.lbsLocalRepository = lbsEntityCache;
		this.assigneeRepository = assigneeListModel;
		this.rootCauseStore = rootCauseListModel;
		this.lbsRepositoryFactory = lbsSelectionScope;
		this.metadataRepository = customAttributeRepository;
		this.subscriptionFactory = attributeSubscriptionManager;
		this.stringResolver = resourceProvider;
	}

	@Override
	public void attachView(FieldIssueDetailsView view) {
		// The holder is fetched before the base attach and the subscriptions below, so
		// updateLbsLocation, reached through onEntityUpdated, finds it set.
		lbsLocationState = lbsRepositoryFactory.getOrCreate(view.getTabType());
		super.attachView(view);
		// Each emission of the root cause cache's loaded stream re-runs onEntityUpdated so the
		// labels are redrawn from the fresh cache; the Boolean is passed along but not used.
		addSubscription(rootCauseRepository.observeLoaded().compose(AppUtils.getIoMainTransformer()).subscribe(changed -> onConnectivityChanged((Boolean) changed)));
		setInitialViewState();
	}

	/**
	 * Callers get null rather than an empty list when the feature is off, so they must check for
	 * it.
	 */
	public List<CustomAttribute> getCustomAttributes() {
		if (isFeatureEnabled()) {
			return customAttributes;
		}
		return null;
	}

	public void loadIssueType(Resources resources) {
		// Takes the first emission of the type and the subtype looked up by id and zips them; the
		// label is drawn only if the view is still attached when both have arrived.
		addSubscription(Observable.zip(dataProvider.loadIssueType(currentEntity.getAttributes().getTypeId()).first(), dataProvider.loadIssueSubType(currentEntity.getAttributes().getSubtypeId()).first(), Pair::new)
				.compose(AppUtils.getIoMainTransformer())
				.filter(typePair -> FieldIssuePresenter.this.isReadyForTypes((Pair) typePair))
				.subscribe(typePair -> showIssueType(resources, (Pair) typePair)));
	}

	public String getRootCauseText(Resources resources) {
		// Two modes: the cached flat root cause, or the name resolved while loading details when
		// custom root causes are on.
		if (!permissionHelper.isCustomRootCauseEnabled()) {
			boolean hasRootCauses = !rootCauseRepository.getAll().isEmpty();
			FieldIssueMetadataEntity rootCause = rootCauseRepository.findById(currentEntity.getAttributes().getRootCauseId());
			// The cached entity's secondary value is shown when the id matches; otherwise the text
			// is "unspecified" if the cache holds any root causes, and an empty string if it holds
			// none.
			return rootCause != null ? rootCause.getAttributes().getSecondaryValue() : hasRootCauses ? resources.getString(R.string.unspecified) : "";
		}
		// An empty name here means neither the loaded lists nor the category lookup produced a
		// label, so the removed text is shown.
		return !AppUtils.isNullOrEmpty(rootCauseName) ? rootCauseName : resources.getString(R.string.root_cause_removed);
	}

	public boolean isFeatureEnabled() {
		if (featureEnabled == null) {
			featureEnabled = permissionHelper.isIssueCustomAttributeEnabled();
		}
		return featureEnabled;
	}

	public void onCustomAttributeClicked(CustomAttribute item) {
		issueRepository.setItem(IssueAction.forCustomAttribute(item));
	}

	public void onTypeClicked() {
		loadIssueTypes();
		issueRepository.setItem(IssueAction.ISSUE_TYPE);
	}

	public void onLocationClicked() {
		issueRepository.setItem(IssueAction.LBS_LOCATION);
	}

	@Override
	protected void subscribeToEntity() {
		// switchMap means a newer issue emission drops the detail loads still pending for the
		// older one.
		addSubscription(getEntityStream().switchMap(fieldIssueEntity -> FieldIssuePresenter.this.fetchDetails((FieldIssueEntity) fieldIssueEntity))
				.switchMap(detailsData -> FieldIssuePresenter.this.loadDetailRootCauses((Pair) detailsData))
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(pair -> FieldIssuePresenter.this.onDetailsLoaded((Pair) pair)));
	}

	public void onAssigneeClicked() {
		loadAssignee();
		issueRepository.setItem(IssueAction.OWNER);
	}

	public void onRootCauseClicked() {
		loadRootCause();
		issueRepository.setItem(IssueAction.ROOT_CAUSE);
	}

	@Override
	public void onEntityUpdated() {
		super.onEntityUpdated();
		// Runs after the base update so the location row is redrawn from the entity just stored.
		updateLbsLocation();
	}

	@Override
	protected Observable<FieldIssueEntity> observeIssue(String issueId) {
		return dataProvider.observeFieldIssue(currentEntity.getId());
	}

	@Override
	protected void onActionSelected(IssueAction action) {
		super.onActionSelected(action);
		// Only location selection needs extra work here; every other mode is left to the base
		// handling.
		switch (action.getMode()) {
			case LBS_LOCATION:
				observeLbsLocation();
				return;
			default:
				return;
		}
	}

	// The third value tells whether the type was missing from the given list.
	private Observable resolveIssueType(List<IssueTypeEntity> items, IssueSubTypeEntity type) {
		// Searches by identifier, so no load is needed when the subtype's type is already listed.
		for (IssueTypeEntity issueType2 : items) {
			if (issueType2.getIdentifier().equals(type.getIssueTypeId())) {
				return Observable.just(new Triple<>(issueType2, type, Boolean.FALSE));
			}
		}
		// Otherwise the type is loaded by id and only its first emission is used, flagged so the
		// caller adds it to the list.
		return dataProvider.loadIssueType(type.getIssueTypeId()).first().map(item -> new Triple<>(item, type, Boolean.TRUE));
	}

	private Boolean applyRootCauses(Pair pair, List<CategoryWithRootCauses> rootCauseEntities) {
		// Rebuilds the groups with the issue's root cause marked; the TRUE result only signals the
		// next step in the chain.
		sortRootCauses(rootCauseEntities, ((FieldIssueEntity) pair.first).getAttributes().getRootCauseId());
		return Boolean.TRUE;
	}

	private Category buildRootCauseGroup(String rootCause, CategoryWithRootCauses rootCauseCategory) {
		return buildSelectedGroup(rootCauseCategory, rootCause);
	}

	private Boolean addRootCauseGroup(Category rootCauseGroup) {
		// The looked-up group goes first, and its first item gives the name; this needs
		// buildSelectedGroup to have found the id in that category.
		rootCauseGroups.add(0, rootCauseGroup);
		rootCauseName = rootCauseGroup.getItems().get(0).getLabel();
		return Boolean.TRUE;
	}

	// A set root cause that is not among the listed ones is looked up and its group put first.
	private Observable loadRootCauses(Pair pair, Boolean isOnline) {
		String rootCause = ((FieldIssueEntity) pair.first).getAttributes().getRootCauseId();
		// Example: the issue holds id "rc7", but sortRootCauses found no "rc7" in the loaded
		// lists, so rootCauseName is empty and the id's category is loaded, reduced to that one
		// item and put first. When the id was found, the name is set and nothing is loaded.
		if (!AppUtils.isNullOrEmpty(rootCause) && AppUtils.isNullOrEmpty(rootCauseName)) {
			return dataProvider.loadRootCauseCategory(rootCause).map(categoryWithRootCauses -> buildRootCauseGroup(rootCause, (CategoryWithRootCauses) categoryWithRootCauses))
					.map(rootCauseGroup -> addRootCauseGroup((Category) rootCauseGroup))
					.map(new PairBooleanCaller(pair));
		} else if (AppUtils.isNullOrEmpty(rootCause)) {
			// An issue with no root cause is shown as unspecified instead of the removed text.
			this.rootCauseName = stringResolver.getString(R.string.unspecified);
		}
		// Emits the input unchanged when no lookup is needed.
		return Observable.just(pair);
	}

	private UserEntity currentAssignee() {
		String userId = currentEntity.getAttributes().getAssigneeId();
		// Returns null when the id is empty, when no assignee has that id, or when the assignee
		// found is not a UserEntity.
		AssigneeEntity user = AppUtils.isNullOrEmpty(userId) ? null : userRepository.getAssignee(userId);
		return user instanceof UserEntity ? (UserEntity) user : null;
	}

	private FieldIssueRootCauseEntity currentRootCause() {
		String rootCauseId = currentEntity.getAttributes().getRootCauseId();
		return AppUtils.isNullOrEmpty(rootCauseId) ? null : rootCauseRepository.findById(rootCauseId);
	}

	private Category buildSelectedGroup(CategoryWithRootCauses rootCauseCategory, String rootCauseId) {
		List<ListItem> items = new ArrayList();
		// Keeps at most the one root cause whose id matches, unmarked; the list stays empty when
		// none matches.
		for (RootCause rootCause : rootCauseCategory.getRootCauses()) {
			if (rootCause.getId().equals(rootCauseId)) {
				items.add(new ListItem(rootCause.getName(), rootCause.getId(), 0, false));
				break;
			}
		}
		return new Category(rootCauseCategory.getCategory().getName(), items);
	}

	private Observable<BaseIssueEntity> updateAssignee(UserEntity user) {
		// No save when the picker returned null or the same user; emitting the current entity
		// still lets the chain reach onAssigneeSaved and go back.
		if (user == null || Objects.equals(currentEntity.getAttributes().getAssigneeId(), user.getId())) {
			return Observable.just(currentEntity);
		} else {
			return dataProvider.setAssignee(currentEntity, user);
		}
	}

	private void loadIssueTypes() {
		AppUtils.unsubscribeQuietly(typeSubscription);
		// XOR with 2 gives a key that differs from the nested root cause picker's XOR with 1 for
		// the same issue.
		typeSubscription = subscriptionFactory.request(currentEntity.hashCode() ^ 2,
				dataProvider.getIssueTypesAndSubtypes(currentEntity)
						.switchMap(pair -> filterIssueSubTypes((Pair) pair))
						.map(pair -> buildTypeItem((Pair) pair)))
				.compose(AppUtils.getIoTransformer())
				.switchMap(bundle -> loadTypeSelection((AttributeData) bundle))
				.first()
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(issueEntity -> onTypeSaved((BaseIssueEntity) issueEntity));
	}

	private void onConnectivityChanged(Boolean isOnline) {
		onEntityUpdated();
	}

	private void updateLbsLocation() {
		// Looks up the sub location by id, then looks up its parent using the sub entity's
		// description as the id; for example sub "L2" with description "L1" sets primary L1 and
		// secondary L2.
		String lbsId = currentEntity.getAttributes().getLbsLocationId();
		LbsEntity lbsSubEntity = lbsLocalRepository.getById(lbsId);
		lbsLocationState.setSecondary(lbsSubEntity);
		LbsEntity lbsParentEntity = lbsLocalRepository.getById(lbsSubEntity != null ? lbsSubEntity.getDescription() : null);
		lbsLocationState.setPrimaryAndSecondary(lbsParentEntity, lbsSubEntity);
		// Joins the names of the sub location's ancestors; empty text makes the row show as
		// unspecified.
		String lbsText = AppUtils.joinNames(lbsLocalRepository.getAncestors(lbsSubEntity));
		// Can be reached while no view is attached, so drawing is guarded.
		if (isViewAttached()) {
			if (!AppUtils.isNullOrEmpty(lbsText)) {
				((FieldIssueDetailsView) getView()).showLbsLocation(lbsText);
			} else {
				((FieldIssueDetailsView) getView()).showUnspecifiedLbsLocation();
			}
		}
	}

	private void observeLbsLocation() {
		// Each location picked from the holder's list stream is passed to loadLbsLocation.
		subscribeBehavior(
			lbsLocationState.getEntityList(),
			entity -> FieldIssuePresenter.this.loadLbsLocation((LbsEntity) entity)
		);
	}

	private void setInitialViewState() {
		((FieldIssueDetailsView) getView()).setLbsLocationVisible(permissionHelper.isLbsEnabled());
	}

	private void loadAssignee() {
		AppUtils.unsubscribeQuietly(assigneeSubscription2);
		final FieldIssuePresenter presenter = this;
		// The current user assignee, or null, is handed over as the picker's preselection;
		// presenter is captured for the lambda below.
		assigneeSubscription2 = assigneeRepository.request(currentEntity.hashCode(), currentAssignee())
				.compose(AppUtils.getIoTransformer())
				.switchMap(user -> presenter.updateAssignee((UserEntity) user))
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(issueEntity -> onAssigneeSaved((BaseIssueEntity) issueEntity));
	}

	private void loadRootCause() {
		AppUtils.unsubscribeQuietly(rootCauseSubscription);
		AppUtils.incrementSubscriptions();
		// Without custom root causes the flat picker is used, with the cached root cause
		// preselected.
		if (!permissionHelper.isCustomRootCauseEnabled()) {
			AppUtils.unsubscribeQuietly(rootCauseSubscription);
			rootCauseSubscription = rootCauseStore.request(currentEntity.hashCode(), currentRootCause())
					.compose(AppUtils.getIoTransformer())
					.switchMap(data -> FieldIssuePresenter.this.saveRootCause((FieldIssueRootCauseEntity) data))
					.compose(AppUtils.getIoMainTransformer())
					.subscribe(issueEntity -> onRootCauseSaved((BaseIssueEntity) issueEntity));
			return;
		}
		// Root causes grouped by category are shown in the nested list picker.
		AppUtils.unsubscribeQuietly(typeSubscription);
		// XOR with 1 keeps this key apart from the type picker's XOR with 2; the list shown is the
		// groups built while loading details.
		typeSubscription = subscriptionFactory.request(currentEntity.hashCode() ^ 1,
				Observable.just(new AttributeData(stringResolver.getString(R.string.root_cause), rootCauseGroups, false, ListDisplayType.NestedList))).compose(AppUtils.getIoTransformer())
				.switchMap(bundle -> saveSelectedType((AttributeData) bundle))
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(issueEntity -> onTypeSavedNested((BaseIssueEntity) issueEntity));
	}

	private Boolean isReadyForTypes(Pair pair) {
		// The pair is ignored; the label goes ahead only while a view is attached.
		return isViewAttached();
	}

	private void showIssueType(Resources resources, Pair<IssueTypeEntity, IssueSubTypeEntity> type) {
		String label;
		IssueTypeEntity itemType = (IssueTypeEntity) type.first;
		IssueSubTypeEntity subType = (IssueSubTypeEntity) type.second;
		// Either part missing makes the whole label "unspecified".
		if (itemType == null || subType == null) {
			label = resources.getString(R.string.unspecified);
		} else {
			label = itemType.getTitle();
			String subLabel = subType.getTitle();
			// Example: type "Safety" with subtype "Fall" gives "Safety > Fall", while subtype
			// "Safety" gives just "Safety".
			if (!label.equals(subLabel)) {
				label = String.format("%s > %s", label, subLabel);
			}
		}
		((FieldIssueDetailsView) getView()).showIssueType(label);
	}

	// Makes sure the issue's own subtype (and its type) appear in the lists.
	private Observable filterIssueSubTypes(Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>> types) {
		// With no subtype set there is nothing to add, so the lists go through as they are.
		if (AppUtils.isNullOrEmpty(currentEntity.getAttributes().getSubtypeId())) {
			return Observable.just(types);
		}
		// Copies, so the lists can be extended without touching the ones passed in.
		List<IssueTypeEntity> types1 = new ArrayList((Collection) types.first);
		List<IssueSubTypeEntity> subTypes = new ArrayList((Collection) types.second);
		for (IssueSubTypeEntity issueSubType : subTypes) {
			if (issueSubType.getIdentifier().equals(currentEntity.getAttributes().getSubtypeId())) {
				return Observable.just(types);
			}
		}
		// Loads the missing subtype, finds or loads its type, then appends the subtype and, only
		// when it was not listed already, the type.
		return dataProvider.loadIssueSubType(currentEntity.getAttributes().getSubtypeId()).first()
				.switchMap(issueSubType2 -> resolveIssueType(types1, (IssueSubTypeEntity) issueSubType2))
				.map(item -> {
					Triple type = (Triple) item;
					IssueTypeEntity newType = (IssueTypeEntity) type.first;
					IssueSubTypeEntity newSubType = (IssueSubTypeEntity) type.second;
					boolean shouldAddType = ((Boolean) type.third).booleanValue();
					subTypes.add(newSubType);
					if (shouldAddType) {
						types1.add(newType);
					}
					return new Pair(types1, subTypes);
				});
	}

	private void sortRootCauses(List<CategoryWithRootCauses> items, String selectedId) {
		// Keeps active root causes plus the selected one even when it is inactive, drops
		// categories that are inactive or end up empty, and sorts both items and categories by
		// label.
		List<Category> allItems = new ArrayList<>();
		String selectedLabel = "";
		for (CategoryWithRootCauses item : items) {
			if (item.getRootCauses() != null) {
				List<ListItem> subItems = new ArrayList<>();
				for (RootCause rootCause : item.getRootCauses()) {
					boolean isSelected = rootCause.getId().equals(selectedId);
					if (isSelected) {
						// The name is recorded for any match, even when its category is dropped
						// later; for example a selected root cause in an inactive category still
						// sets rootCauseName but is not listed.
						selectedLabel = rootCause.getName();
					}
					if (rootCause.isActive() || isSelected) {
						subItems.add(new ListItem(rootCause.getName(), rootCause.getId(), 0, isSelected));
					}
				}
				if (!subItems.isEmpty() && item.getCategory().isActive()) {
					Collections.sort(subItems, (a, b) -> a.getLabel().compareTo(b.getLabel()));
					allItems.add(new Category(item.getCategory().getName(), subItems));
				}
			}
		}
		// Overwritten on every call, so it becomes empty when the id matches nothing, which makes
		// loadRootCauses look it up.
		rootCauseName = selectedLabel;
		Collections.sort(allItems, (a, b) -> a.getLabel().compareTo(b.getLabel()));
		rootCauseGroups = allItems;
	}

	private AttributeData buildTypeItem(Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>> types) {
		// The current subtype id is passed along with both lists to build the nested type groups.
		return new AttributeData(stringResolver.getString(R.string.type), IssueTextHelper.buildTypeGroups((List) types.first, (List) types.second, currentEntity.getAttributes().getSubtypeId()), true, ListDisplayType.NestedList);
	}

	private Observable loadTypeSelection(AttributeData typeItem) {
		// The first item in the returned list is taken as the picked subtype.
		String itemId = ((ListItem) typeItem.getList().get(0)).getId();
		return dataProvider.updateFieldIssueSubType(currentEntity, itemId);
	}

	private void onTypeSaved(BaseIssueEntity entity) {
		issueRepository.goBack();
	}

	private Observable loadLbsLocation(LbsEntity location) {
		// No save when nothing was picked or the location is unchanged; the current entity is
		// emitted instead.
		if (location == null || Objects.equals(currentEntity.getAttributes().getLbsLocationId(), location.getEntityId())) {
			return Observable.just(currentEntity);
		} else {
			return dataProvider.setLbsLocation(currentEntity, location.getEntityId());
		}
	}

	private void onAssigneeSaved(BaseIssueEntity entity) {
		issueRepository.goBack();
	}

	private Observable saveRootCause(FieldIssueRootCauseEntity rootCause) {
		return dataProvider.setRootCause(currentEntity, rootCause);
	}

	private void onRootCauseSaved(BaseIssueEntity entity) {
		issueRepository.goBack();
	}

	private Observable saveSelectedType(AttributeData typeItem) {
		// An empty selection or an empty id saves null, clearing the root cause; otherwise an
		// entity is built from the id alone with empty metadata.
		String rootCause = typeItem.getList().isEmpty() ? null : ((ListItem) typeItem.getList().get(0)).getId();
		FieldIssueRootCauseEntity update = AppUtils.isNullOrEmpty(rootCause) ? null : FieldIssueRootCauseEntity.create(rootCause, FieldIssueMetadataAttributes.create("", ""));
		return dataProvider.setRootCause(currentEntity, update);
	}

	private void onTypeSavedNested(BaseIssueEntity entity) {
		issueRepository.goBack();
	}

	// Custom attributes are only fetched when the feature is on and the issue has a type.
	private Observable fetchDetails(FieldIssueEntity entity) {
		if (!isFeatureEnabled() || entity.getAttributes().getTypeId() == null) {
			// The empty list stands in for the attributes so onDetailsLoaded gets the same pair
			// shape.
			return Observable.just(new Pair(entity, new ArrayList()));
		}
		// The attribute source is an RxJava 2 stream; it is mapped to an (entity, attributes) pair
		// and turned into an RxJava 1 Observable with buffering so it fits the chain.
		return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(
				metadataRepository.getAttributesWithDescriptions(entity.getContainerId(), entity.getAttributes().getTypeId(), entity.getAttributes().getSubtypeId(), entity.getAttributes().getCustomAttributeValues()).map(detailItems -> new Pair(entity, detailItems)).toObservable(),
				io.reactivex.BackpressureStrategy.BUFFER);
	}

	private Observable loadDetailRootCauses(Pair detailsData) {
		// Without custom root causes the pair goes through untouched and the flat cache is used
		// instead.
		if (!permissionHelper.isCustomRootCauseEnabled()) {
			return Observable.just(detailsData);
		}
		// Loads the root causes for the issue's type, rebuilds the groups, then looks up the
		// issue's root cause if the lists did not contain it.
		return dataProvider.loadRootCauses(((FieldIssueEntity) detailsData.first).getAttributes().getTypeId())
				.map(rootCauses -> applyRootCauses(detailsData, (List) rootCauses))
				.switchMap(entities -> loadRootCauses(detailsData, (Boolean) entities));
	}

	private void onDetailsLoaded(Pair detailsData) {
		FieldIssueEntity entity = (FieldIssueEntity) detailsData.first;
		List<CustomAttribute> customAttributes = (List) detailsData.second;
		// previousEntity moves only when the issue or its attributes changed, so a repeated
		// identical emission keeps the older previous value.
		if (!Objects.equals(entity, currentEntity) || !this.customAttributes.equals(customAttributes)) {
			previousEntity = currentEntity;
		}
		currentEntity = entity;
		this.customAttributes = customAttributes == null ? Collections.emptyList() : customAttributes;
		// Redraws from the stored entity, which also refreshes the location row.
		onEntityUpdated();
	}
}
