/*
 * Drives the create-issue screen: it keeps the draft field issue in stateManager, renders its
 * location, owner, type, root cause and custom attributes, and opens pickers for them. The public
 * startEdit methods and saveCustomAttribute only set an IssueState. observeEditState feeds that
 * state stream into handleEditState, which opens the matching picker; the picker's result handler
 * writes the draft back and returns the state to EDIT_ISSUE_STARTED. handleBackPress closes an
 * open edit the same way. attachView must run first, as it sets lbsLocationProvider and starts the
 * streams; the Subscription fields let a new picker request cancel the previous one and let
 * detachView release them.
 */
package com.evrinex.bim.docs.ui.issues.create;

import timber.log.Timber;

import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.IssueStateHolder.IssueState;
import com.evrinex.bim.docs.appstate.LbsSelectionHolder;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.CustomAttributesSerializer;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.attributes.item.ListItem;
import com.evrinex.bim.docs.attributes.list.AttributeData;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.attributes.list.ListDisplayType;
import com.evrinex.bim.docs.issue.assignee.AssigneeListModel;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.list.view.nested.Category;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.status.StatusListModel;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListModel;
import com.evrinex.bim.docs.ui.base.text.EditTextData;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rx.Observable;
import rx.Subscription;

import static com.evrinex.bim.docs.sync.IssueStateHolder.IssueState.EDIT_ISSUE_CUSTOM_ATTRIBUTE;
import static com.evrinex.bim.docs.sync.IssueStateHolder.IssueState.EDIT_ISSUE_ISSUE_TYPE;
import static com.evrinex.bim.docs.sync.IssueStateHolder.IssueState.EDIT_ISSUE_LBS_LOCATION;
import static com.evrinex.bim.docs.sync.IssueStateHolder.IssueState.EDIT_ISSUE_OWNER;
import static com.evrinex.bim.docs.sync.IssueStateHolder.IssueState.EDIT_ISSUE_ROOT_CAUSE;
import static com.evrinex.bim.docs.sync.IssueStateHolder.IssueState.EDIT_ISSUE_STARTED;

/**
 * Specialises the base presenter for field issues whose status is an IssueStatus, defaulting to
 * OPEN and using the FIELD_ISSUE filter list.
 */
public class CreateIssuePresenter extends
    BaseCreateIssuePresenter<CreateIssueView2, IssueStatus> {
  private final LoginManager currentUserRepository;
  private final FieldIssueRootCauseCache rootCauseLocalStore;
  private final LbsEntityCache lbsLocalRepository;
  private final LbsSelectionScope attributeRepository;
  private final DraftOpenListModel issuesProvider;
  private final AssigneeListModel assigneeSuggestionStore;
  private final RootCauseListModel rootCauseSelectionStore;
  private final CustomAttributeRepository issueCreationRepository;
  private final EditTextInteractor textInputFeature;
  private final IssueListModel observableCache;
  /**
   * Location selection for the view's tab; it is null until attachView sets it, so
   * observeLbsLocation and onLbsAttributeSelected must not run before that.
   */
  private LbsSelectionHolder lbsLocationProvider;
  /**
   * Issue type category, passed as the first argument to getAttributeDefinitions in
   * loadIssueTypeLayout; it stays empty until applyIssueType sets it while the new issue flow is
   * enabled.
   */
  private String issueTypeId = "";

  /**
   * Each picker subscription below is unsubscribed before it is replaced, so opening a picker
   * again drops the earlier request.
   */
  private Subscription ownerSubscription;
  private Subscription customAttributeSubscription;
  private Subscription rootCauseSubscription;
  /**
   * Shared by loadListAttributeOptions and loadIssueTypes, so starting either one cancels a
   * pending request from the other.
   */
  private Subscription issueTypeSubscription;
  /**
   * Root cause list load for the current type; it is replaced on each type change and is also
   * registered through addSubscription.
   */
  private Subscription rootCauseListSubscription;

  public CreateIssuePresenter(ResourceProvider preferences,
                              AssigneeManager assigneeRepository,
                              IssueSyncManager issueRepository,
                              IssueFilterRepository stateManager,
                              IssueFormState issueEntityUpdater,
                              IssueTextHelper textHelper,
                              IssueRequestBuilder mapper,
                              DateFormatter dateFormatUtils,
                              AssigneeDataStore assigneeSelector,
                              DatePickerModel datePicker,
                              LoginManager currentUserRepository,
                              AppSettingsStore database,
                              FieldIssueRootCauseCache rootCauseLocalStore,
                              LbsEntityCache lbsLocalRepository,
                              LbsSelectionScope attributeRepository,
                              CustomAttributeRepository issueCreationRepository,
                              MarkupStateHolder imageMarkupHelper,
                              DraftOpenListModel issuesProvider,
                              AssigneeListModel assigneeSuggestionStore,
                              RootCauseListModel rootCauseSelectionStore,
                              PhotoAttachmentStore photoAttachmentStore,
                              EditTextInteractor textInputFeature,
                              IssueListModel observableCache) {
    super(preferences, database, assigneeRepository, issueRepository, stateManager,
        issueEntityUpdater, textHelper, mapper, dateFormatUtils, imageMarkupHelper,
        assigneeSelector, datePicker, photoAttachmentStore);
    this.currentUserRepository = currentUserRepository;
    this.rootCauseLocalStore = rootCauseLocalStore;
    this.lbsLocalRepository = lbsLocalRepository;
    this.attributeRepository = attributeRepository;
    this.issuesProvider = issuesProvider;
    this.assigneeSuggestionStore = assigneeSuggestionStore;
    this.rootCauseSelectionStore = rootCauseSelectionStore;
    this.issueCreationRepository = issueCreationRepository;
    this.textInputFeature = textInputFeature;
    this.observableCache = observableCache;
  }

  /**
   * Builds the nested type picker. The groups come from IssueTextHelper.buildTypeGroups with the
   * draft's current subtype id, so that subtype can be marked. The cast requires the draft to be a
   * FieldIssueEntity.
   */
  private AttributeData buildTypeSection(Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>> data) {
    String subTypeIdId = ((FieldIssueEntity) stateManager.createDefaultIssue()).getAttributes().getNgIssueSubtypeId();
    String heading = preferences.getString(R.string.type);
    List<Category> listItems = IssueTextHelper.buildTypeGroups(data.first, data.second, subTypeIdId);
    return new AttributeData(heading, listItems, true, ListDisplayType.NestedList);
  }

  /**
   * Uses only the first selected item's id as the subtype id, so the selection must hold at least
   * one ListItem.
   */
  private Observable<IssueSubTypeEntity> loadSelectedSubType(AttributeData selection) {
    return issueRepository.loadIssueSubType(((ListItem) selection.getList().get(0)).getId());
  }

  /**
   * Pairs a subtype with its parent type, which is loaded by the subtype's issue type id.
   */
  private Observable<Pair<IssueTypeEntity, IssueSubTypeEntity>> mapSubTypeToPair(IssueSubTypeEntity e2) {
    return issueRepository.loadIssueType(e2.getIssueTypeId())
        .map(e -> new Pair<>(e, e2));
  }

  /**
   * A type whose title is exactly "Layout Point" is refused: the view shows a notice and
   * handleBackPress leaves the type edit, which returns the state to EDIT_ISSUE_STARTED. Any other
   * type is applied to the draft.
   */
  private void onIssueTypeEdited(Pair<IssueTypeEntity, IssueSubTypeEntity> result) {
    IssueTypeEntity type = result.first;
    IssueSubTypeEntity subType = result.second;
    if (type.getTitle().equals("Layout Point")) {
      getView().showCreateLayoutIssueNotice();
      handleBackPress();
    } else {
      applyIssueType(type, subType);
      stateManager.setState(EDIT_ISSUE_STARTED);
    }
  }

  /**
   * Reads the current state synchronously. If a picker edit is open, it is closed by moving to
   * EDIT_ISSUE_STARTED and true is returned, so the back press is consumed. From
   * EDIT_ISSUE_STARTED or any other state it returns false and the base class handles back.
   */
  private boolean handleEditOperation() {
    final IssueState state = (IssueState) stateManager.stateStream().toBlocking().first();
    switch (state) {
      case EDIT_ISSUE_LBS_LOCATION:
      case EDIT_ISSUE_OWNER:
      case EDIT_ISSUE_ISSUE_TYPE:
      case EDIT_ISSUE_ROOT_CAUSE:
      case EDIT_ISSUE_CUSTOM_ATTRIBUTE:
        stateManager.setState(EDIT_ISSUE_STARTED);
        return true;
      default:
        return false;
    }
  }

  /**
   * The location reaches the view only while attached, but the state is reset either way, so the
   * location edit ends even when detached.
   */
  private void onLbsLocationLoaded(LbsEntity lbsEntity) {
    if (isViewAttached()) {
      applyLbsLocation(lbsEntity);
    }
    stateManager.setState(EDIT_ISSUE_STARTED);
  }

  /**
   * Wraps a custom attribute's options as a flat list picker, keyed in observableCache by the
   * attribute's hashCode. The required flag comes from the attribute.
   */
  private Observable<AttributeData> buildCustomAttributeOptions(CustomAttribute ca, List<ListItem> options) {
    AttributeData data = new AttributeData(ca.getTitle(), options, ca.isRequired(), ListDisplayType.List
    );
    return observableCache.request(ca.hashCode(), Observable.just(data));
  }

  /**
   * Used inside map: it rebuilds the root cause categories as a side effect and emits TRUE, so the
   * subscriber applyRootCauseFromLabel runs after the rebuild.
   */
  private Boolean handleRootCauseList(List<CategoryWithRootCauses> catPairs) {
    updateRootCauseOptions(catPairs);
    return Boolean.TRUE;
  }

  /**
   * Null means the draft has no root cause; otherwise the cause's metadata label is shown.
   */
  private void showRootCauseSelection(FieldIssueRootCauseEntity rootCause) {
    if (rootCause != null) {
      getView().showStatus(rootCause.getMetadata().getLabel());
    } else {
      getView().showRootCauseUnspecified();
    }
  }

  /**
   * Runs after the root cause list for a type is rebuilt; updateRootCauseOptions left the selected
   * label in the filter text. If no label was found, the draft's root cause id is cleared so it
   * does not point at a cause outside the listed categories. Example: a draft holding id r9,
   * switched to a type whose selectable categories lack r9, gets rootCauseId null and shows
   * unspecified.
   */
  private void applyRootCauseFromLabel(Boolean aBoolean) {
    if (!isViewAttached()) {
      return;
    }
    if (!AppUtils.isNullOrEmpty(stateManager.getFilterText())) {
      getView().showStatus(stateManager.getFilterText());
    } else {
      BaseIssueEntity item = stateManager.createDefaultIssue();
      FieldIssueEntity entity = (FieldIssueEntity) item;
      FieldIssueAttributes attrs = entity.getAttributes();
      stateManager.setItem(entity.toBuilder()
          .setAttributes(attrs.toBuilder().setRootCauseId(null).build())
          .build());

      getView().showRootCauseUnspecified();
    }
  }

  /**
   * Turns categories of root causes into picker categories for the draft's root cause id, with
   * null treated as "". Only active causes become items, and only selectable categories with at
   * least one item are kept. Items and categories are both sorted by label with case-sensitive
   * String.compareTo. mapping receives every active cause, including causes in categories that are
   * dropped.
   */
  private void updateRootCauseOptions(List<CategoryWithRootCauses> catPairs) {
    String selectedName = null;
    BaseIssueEntity item = stateManager.createDefaultIssue();
    FieldIssueEntity entity = (FieldIssueEntity) item;
    String rcId = entity.getAttributes().getRootCauseId();
    if (rcId == null) {
      rcId = "";
    }
    // root cause id -> label
    Map<String, String> mapping = new HashMap<>();
    List<Category> categories = new ArrayList<>(catPairs.size());
    for (CategoryWithRootCauses pair : catPairs) {
      List<ListItem> items = new ArrayList<>();
      // a selection only counts when its category is listed
      String categorySelectedName = selectedName;
      for (RootCause cause : pair.getRootCauses()) {
        boolean selected = rcId.equals(cause.getId());
        // An inactive cause can still supply the selected label, even though it gets no list item.
        if (selected) {
          categorySelectedName = cause.getLabel();
        }
        if (cause.isActive()) {
          ListItem li = new ListItem(cause.getLabel(), cause.getId(), 0, selected);
          items.add(li);
          mapping.put(cause.getId(), cause.getLabel());
        }
      }
      // Example: the draft id is r2. Category A is selectable and holds active r1 and inactive r2;
      // category B is not selectable and holds active r3. A keeps item r1 and sets selectedName to
      // r2's label. B is dropped, so r3 gets no item but stays in mapping. The filter text ends as
      // r2's label.
      if (pair.getCategory().isSelectable() && !items.isEmpty()) {
        Collections.sort(items, (li1, li2) -> li1.getLabel().compareTo(li2.getLabel()));
        categories.add(new Category(pair.getCategory().getLabel(), items));
        selectedName = categorySelectedName;
      }
    }
    Collections.sort(categories, (left, right) -> left.getLabel().compareTo(right.getLabel()));
    // A null selectedName means the draft's root cause was not found in any kept category;
    // applyRootCauseFromLabel relies on this.
    stateManager.setFilterText(selectedName);
    stateManager.setAttachmentsAndExtraData(categories, mapping);
  }

  /**
   * Prefers the cached root cause for the draft's id and otherwise waits for the fallback stream.
   */
  private Observable<FieldIssueRootCauseEntity> fetchRootCauseObservable() {
    FieldIssueEntity entity = (FieldIssueEntity) stateManager.createDefaultIssue();
    FieldIssueAttributes attrs = entity.getAttributes();
    String rootCauseId = attrs.getRootCauseId();
    FieldIssueRootCauseEntity rc = rootCauseLocalStore.findById(rootCauseId);
    return rc != null ? Observable.just(rc) : fetchRootCauseFallback();
  }

  /**
   * Stores the first selected option's id for the attribute, or null when the selection is empty,
   * then redraws the attributes with the required-filled flag.
   */
  private void updateParagraphAttribute(CustomAttribute attr, AttributeData selection) {
    List<Object> values = selection.getList();
    String selectedId = values.isEmpty() ? null : ((ListItem) selection.getList().get(0)).getId();
    setCustomAttributeValue(selectedId, attr.getId());
    if (isViewAttached()) {
      List<CustomAttribute> ca = stateManager.getCustomAttributes();
      boolean filled = stateManager.areRequiredAttributesFilled();
      getView().showAttributes(ca, filled);
    }

    Timber.i("Updated paragraph");
  }

  /**
   * Writes the type and subtype into the draft and the state holder and shows them. Depending on
   * settings, it then reloads root causes for the type's identifier and loads the custom attribute
   * layout for the subtype. With the new issue flow enabled, the subtype must be non-null because
   * its ids are read.
   */
  private void applyIssueType(IssueTypeEntity type, IssueSubTypeEntity subType) {
    setIssueType(type, subType);
    if (isViewAttached()) {
      if (subType == null) {
        getView().showIssueTypeUnspecified();
      } else {
        getView().showPointDuplicate(type.getTitle(), subType.getTitle());
      }
    }
    if (database.isCustomRootCauseEnabled()) {
      observeRootCauses(type.getIdentifier());
    }
    if (isNewIssueFlowEnabled()) {
      // Must be set before loadIssueTypeLayout, which reads this field.
      issueTypeId = type.getCategory();
      loadIssueTypeLayout(subType.getIssueTypeId(), subType.getIdentifier());
    }
  }

  /**
   * The parameter issueTypeId shadows the field. The call passes this.issueTypeId (the type
   * category) first and then the parameter (the subtype's issue type id). Fetching runs on the io
   * scheduler and results arrive on the main thread, where each list goes through
   * ListForwardingFunction before showCustomAttributes.
   */
  private void loadIssueTypeLayout(String issueTypeId, String subTypeId) {
    if (isNewIssueFlowEnabled()) {
      AppUtils.incrementSubscriptions();
      issueCreationRepository.getAttributeDefinitions(this.issueTypeId, issueTypeId, subTypeId)
          .map(list -> (List<CustomAttribute>) new ListForwardingFunction(this).apply(list))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::showCustomAttributes);
    }
  }

  /**
   * A null or empty id gives null without touching the cache.
   */
  private FieldIssueRootCauseEntity findRootCauseById(String rootCauseId) {
    return AppUtils.isNullOrEmpty(rootCauseId) ? null : rootCauseLocalStore.findById(rootCauseId);
  }

  private void showIssueTypeSelection(IssueTypeEntity type, IssueSubTypeEntity subType) {
    if (isViewAttached()) {
      if (subType != null) {
        getView().showPointDuplicate(type.getTitle(), subType.getTitle());
      } else {
        getView().showIssueTypeUnspecified();
      }
    }
  }

  /**
   * Custom attribute values must be serialized into the draft before the base save reads it.
   */
  @Override
  public void onSaveClicked() {
    refreshBaseIssue();
    super.onSaveClicked();
  }

  /**
   * Opens the classic root cause picker, passing the CREATE_ISSUE action ordinal and the current
   * cause rc.
   */
  private Observable selectRootCauseObservable(FieldIssueRootCauseEntity rc) {
    final int action = RootCauseListModel.RootCauseAction.CREATE_ISSUE.ordinal();
    return rootCauseSelectionStore.request(action, rc);
  }

  /**
   * Shows the location as the joined ancestor names, falling back to the entity's own name when
   * joinNames gives null, and stores the entity id in the draft. Null for both the names and the
   * entity takes the showSaving path instead.
   */
  private void applyLbsLocation(LbsEntity e) {
    final List<LbsEntity> ps = lbsLocalRepository.getAncestors(e);
    String breadcrumbs = AppUtils.joinNames(ps);
    if (breadcrumbs == null && e == null) {
      getView().showSaving();
    } else {
      Timber.d("Lbs Location Selected: %s", e.getName());
      getView().showLocation(breadcrumbs == null ? e.getName() : breadcrumbs);
      setLbsLocation(e.getEntityId());
    }
  }

  /**
   * Null or empty text means no root cause label, so unspecified is shown.
   */
  private void showRootCauseText(String text) {
    if (isViewAttached()) {
      if (!AppUtils.isNullOrEmpty(text)) {
        getView().showStatus(text);
      } else {
        getView().showRootCauseUnspecified();
      }
    }
  }

  /**
   * skip(1) drops the first emission of the location list, because attachView has already applied
   * the stored location itself. Later selections are delayed 100 ms and then applied.
   */
  private void observeLbsLocation() {
    addSubscription(lbsLocationProvider.getEntityList().asObservable().skip(1)
        .delay(100L, TimeUnit.MILLISECONDS)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onLbsLocationLoaded)
    );
  }

  /**
   * Shows the owner's full name through showDescriptionError and writes the owner to the draft. A
   * null owner is still written, with no display change. Nothing happens while detached.
   */
  private void applyOwner(UserEntity entity) {
    if (!isViewAttached()) {
      return;
    }
    Timber.d("Owner Selected: %s", entity);
    if (entity != null) {
      getView().showDescriptionError(AssigneeDisplay.getAssigneeFullName(
          preferences.getResources(), entity));
    }
    setOwner(entity);
  }

  private void onOwnerSelected(UserEntity entity) {
    applyOwner(entity);
    stateManager.setState(EDIT_ISSUE_STARTED);
  }

  /**
   * Blocks until the current draft item is available. An empty owner id falls back to the
   * logged-in user; otherwise the assignee is looked up by id.
   */
  private UserEntity getCurrentOwner() {
    String ownerId = ((FieldIssueAttributes) ((BaseIssueEntity) stateManager.itemStream().toBlocking()
        .first()).getAttributes()).getOwner();
    return (UserEntity) (AppUtils.isNullOrEmpty(ownerId) ?
        (AssigneeEntity) currentUserRepository.getCurrentUser().toBlocking().first()
        : assigneeRepository.getById(ownerId));
  }

  /**
   * Ignored while detached, so a selection arriving after detach does not change the draft.
   */
  private void onRootCauseSelected(FieldIssueRootCauseEntity fieldIssueRootCause) {
    if (!isViewAttached()) {
      return;
    }
    Timber.d("Issue Root Cause Selected: %s", fieldIssueRootCause);
    showRootCauseSelection(fieldIssueRootCause);
    setRootCause(fieldIssueRootCause);
  }

  /**
   * Returns the data unchanged so it can sit inside a map step; only the state change matters.
   */
  private AttributeData markEditStarted(AttributeData data) {
    stateManager.setState(EDIT_ISSUE_STARTED);
    return data;
  }

  private EditTextData markTextEdited(EditTextData data) {
    stateManager.setState(EDIT_ISSUE_STARTED);
    return data;
  }

  /**
   * Runs only for custom root causes. It cancels the previous list load so an older type's list is
   * not delivered, then rebuilds the categories and applies the label through
   * AppUtils.getIoMainTransformer.
   */
  private void observeRootCauses(String category) {
    if (database.isCustomRootCauseEnabled()) {
      AppUtils.unsubscribeQuietly(rootCauseListSubscription);
      rootCauseListSubscription = issueRepository.loadRootCauses(category)
          .map(this::handleRootCauseList)
          .compose(AppUtils.getIoMainTransformer())
          .subscribe(this::applyRootCauseFromLabel);
      addSubscription(rootCauseListSubscription);
    }
  }

  /**
   * The picker is opened indirectly: handleEditState reacts to the new state.
   */
  public void startEditOwner() {
    stateManager.setState(EDIT_ISSUE_OWNER);
  }

  /**
   * Opens a text editor for a custom attribute with its title, current value, a hint and a max
   * length read from the given integer resource. The edited content is stored through
   * onParagraphUpdated.
   */
  private void loadTextAttribute(CustomAttribute attribute, @IntegerRes int maxLengthResource) {
    AppUtils.unsubscribeQuietly(customAttributeSubscription);

    AppUtils.incrementSubscriptions();
    customAttributeSubscription = textInputFeature.request(
        attribute.hashCode(),
        new EditTextData(
            attribute.getTitle(),
            attribute.getValue(),
            preferences.getString(R.string.custom_attribute_enter_text),
            preferences.getResources().getInteger(maxLengthResource),
            attribute.isRequired()))
        .map(new CreateIssueTextAction(this))
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(data -> onParagraphUpdated(attribute, (EditTextData) data));
  }

  /**
   * Builds one ListItem per metadata value and marks as selected the one whose id equals the
   * attribute's current value. toList gathers them so a single picker opens. EditStartedMapper
   * sets EDIT_ISSUE_STARTED before the choice is stored.
   */
  private void loadListAttributeOptions(CustomAttribute attribute) {
    AppUtils.unsubscribeQuietly(issueTypeSubscription);

    AppUtils.incrementSubscriptions();
    issueTypeSubscription = Observable.from(
        attribute.getMetadata().getValues().getItems())
        .map(v -> new ListItem(v.getLabel(), v.getId(), 0,
            v.getId().equals(attribute.getValue())))
        .toList()
        .switchMap(list -> buildCustomAttributeOptions(attribute, list))
        .map(new EditStartedMapper(this))
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(data -> updateParagraphAttribute(attribute, (AttributeData) data));
  }

  /**
   * Text attributes store the editor content as typed, then the attributes are redrawn.
   */
  private void onParagraphUpdated(CustomAttribute attr, EditTextData text) {
    setCustomAttributeValue(text.getContent(), attr.getId());
    if (isViewAttached()) {
      List<CustomAttribute> ca = stateManager.getCustomAttributes();
      boolean filled = stateManager.areRequiredAttributesFilled();
      getView().showAttributes(ca, filled);
    }

    Timber.i("Updated paragraph");
  }

  /**
   * Result of the classic picker: it applies the choice and leaves the root cause edit.
   */
  private void onRootCauseEdited(FieldIssueRootCauseEntity rootCause) {
    onRootCauseSelected(rootCause);
    stateManager.setState(EDIT_ISSUE_STARTED);
  }

  @Override
  protected FilterListType createIssueFilter() {
    return FilterListType.FIELD_ISSUE;
  }

  @Override
  protected StatusListModel<IssueStatus> createStatusCreator() {
    return issuesProvider;
  }

  /**
   * Writes the given IssueStatus into the draft through updateFieldIssueStatus.
   */
  @Override
  protected void setIssueType(IssueStatus status) {
    BaseIssueEntity item = stateManager.createDefaultIssue();
    FieldIssueEntity entity = (FieldIssueEntity) item;
    FieldIssueEntity updated = issueEntityUpdater.updateFieldIssueStatus(entity, status);
    stateManager.setItem(updated);
  }

  /**
   * Opens the owner picker with the current owner, keyed by the CREATE_ISSUE origin ordinal. Each
   * pick is delayed 100 ms and then applied through onOwnerSelected.
   */
  private void loadOwnerOptions() {
    AppUtils.unsubscribeQuietly(ownerSubscription);

    AppUtils.incrementSubscriptions();
    ownerSubscription = assigneeSuggestionStore.request(
        DatePickerModel.Origin.CREATE_ISSUE.ordinal(),
        getCurrentOwner())
        .delay(100L, TimeUnit.MILLISECONDS)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onOwnerSelected);
  }

  /**
   * Records the entity as the tab's secondary selection, then shows it and stores it in the draft.
   */
  private void onLbsAttributeSelected(LbsEntity entity) {
    lbsLocationProvider.setSecondary(entity);
    applyLbsLocation(entity);
  }

  private void setOwner(AssigneeEntity user) {
    BaseIssueEntity item = stateManager.createDefaultIssue();
    BaseIssueEntity updated = issueEntityUpdater.updateOwner(item, item.getKind(), user);
    stateManager.setItem(updated);
  }

  public boolean isNewIssueFlowEnabled() {
    return database.isIssueCustomAttributeEnabled();
  }

  @Override
  protected IssueStatus createDefaultIssueType() {
    return IssueStatus.OPEN;
  }

  /**
   * Values are kept by attribute id in the state holder; sanitizeCustomAttributes reads them back.
   */
  public void setCustomAttributeValue(String value, String id) {
    stateManager.replaceAttribute(value, id);
  }

  /**
   * The attribute is stored before the state changes, because handleEditState reads it as soon as
   * EDIT_ISSUE_CUSTOM_ATTRIBUTE arrives.
   */
  public void saveCustomAttribute(CustomAttribute customAttr) {
    stateManager.setSelectedAttribute(customAttr);
    stateManager.setState(EDIT_ISSUE_CUSTOM_ATTRIBUTE);
  }

  /**
   * Stores the location id in the draft through updateDescription.
   */
  private void setLbsLocation(String id) {
    BaseIssueEntity b = stateManager.createDefaultIssue();
    BaseIssueEntity updated = issueEntityUpdater.updateDescription(b, b.getKind(), id);
    stateManager.setItem(updated);
  }

  /**
   * Restores a saved type: it loads the subtype, then its type, and applies only the first pair.
   */
  private void loadIssueTypeById(String issueTypeId) {
    issueRepository.loadIssueSubType(issueTypeId)
        .switchMap(this::mapSubTypeToPairSource)
        .first()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(pair -> applyIssueTypeSelection(pair));
  }

  private Observable<Pair<IssueTypeEntity, IssueSubTypeEntity>> mapSubTypeToPairSource(IssueSubTypeEntity e2) {
    return issueRepository.loadIssueType(e2.getIssueTypeId())
        .map(e -> new Pair<>(e, e2));
  }

  /**
   * With no saved type, this applies the first pair built from the layout subtype.
   */
  private void loadAllIssueTypes() {
    issueRepository.loadLayoutSubType()
        .switchMap(this::mapSubTypeToPairs)
        .first()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::applyIssueTypePair);
  }

  private void applyIssueTypePair(Pair<IssueTypeEntity, IssueSubTypeEntity> result) {
    applyIssueType(result.first, result.second);

  }

  private Observable<Pair<IssueTypeEntity, IssueSubTypeEntity>> mapSubTypeToPairs(IssueSubTypeEntity e2) {
    return issueRepository.loadIssueType(e2.getIssueTypeId())
        .map(e -> new Pair<>(e, e2));
  }

  /**
   * Keeps the draft and the holder's type and subtype in step; restoreIssueType reads the holder's
   * copy.
   */
  private void setIssueType(IssueTypeEntity type, IssueSubTypeEntity subType) {
    BaseIssueEntity b = stateManager.createDefaultIssue();
    BaseIssueEntity updated = issueEntityUpdater.updateIssueTypes(b, b.getKind(), type, subType);
    stateManager.setItem(updated);
    stateManager.setIssueTypeAndSubType(type, subType);
  }

  public void startEditIssueType() {
    stateManager.setState(EDIT_ISSUE_ISSUE_TYPE);
  }

  /**
   * It fetches the tab's location holder first, because the location steps below read it. It then
   * renders the stored draft: root cause (in classic mode only), location, LBS visibility, owner,
   * the title attribute unless it equals the new_label text, the type, and the description
   * attribute through showTitleError. Edit-state handling starts last, after these initial values
   * are shown.
   */
  public void attachView(CreateIssueView2 view) {
    lbsLocationProvider = attributeRepository.getOrCreate(view.getTabType());
    super.attachView(view);

    FieldIssueEntity item = (FieldIssueEntity) stateManager.createDefaultIssue();
    if (!database.isCustomRootCauseEnabled()) {
      FieldIssueRootCauseEntity rootCause = findRootCauseById(item.getAttributes().getRootCauseId());
      showRootCauseSelection(rootCause);
    }
    onLbsAttributeSelected(lbsLocalRepository.getById(item.getAttributes().getLbsLocation()));

    observeLbsLocation();

    showInitialState();

    restoreOwner();

    final String description = item.getAttributes().getTitle();
    if (description != null && !preferences.getString(R.string.new_label).equals(description)) {
      getView().showDescription(description);
    }
    // When both ng ids are present, a type was already chosen and is reloaded by subtype id.
    // Otherwise restoreIssueType uses the holder or the default layout subtype.
    if (!AppUtils.isNullOrEmpty(item.getAttributes().getNgIssueTypeId()) &&
        !AppUtils.isNullOrEmpty(item.getAttributes().getNgIssueSubtypeId())) {
      loadIssueTypeById(item.getAttributes().getNgIssueSubtypeId());
    } else {
      restoreIssueType();
    }

    final String title = item.getAttributes().getDescription();
    if (title != null) {
      getView().showTitleError(title);
    }

    observeEditState();
  }

  private void observeEditState() {
    addSubscription(stateManager.stateStream().compose(AppUtils.getIoMainTransformer()).subscribe(this::handleEditState));
  }

  private void restoreOwner() {
    applyOwner(getCurrentOwner());
  }

  /**
   * Releases the picker subscriptions kept in fields; subscriptions passed to addSubscription are
   * not listed here.
   */
  @Override
  public void detachView() {
    AppUtils.unsubscribeAll(ownerSubscription, rootCauseSubscription, customAttributeSubscription,
        issueTypeSubscription);
    super.detachView();
  }

  /**
   * An open picker edit takes priority over the base back handling.
   */
  @Override
  public boolean handleBackPress() {
    return handleEditOperation() || super.handleBackPress();
  }

  private void setRootCause(FieldIssueRootCauseEntity fieldIssueRootCause) {
    BaseIssueEntity item = stateManager.createDefaultIssue();
    BaseIssueEntity entity = issueEntityUpdater.updateRootCause(item, item.getKind(), fieldIssueRootCause);
    stateManager.setItem(entity);
  }

  /**
   * Serializes the holder's custom attributes into the draft.
   */
  private void refreshBaseIssue() {
    BaseIssueEntity base = stateManager.createDefaultIssue();
    BaseIssueEntity entity = issueEntityUpdater.updateCustomAttributes(base, base.getKind(),
        CustomAttributesSerializer.toDescriptions(stateManager.getCustomAttributes()));
    stateManager.setItem(entity);
  }

  /**
   * Works in two modes chosen by the custom root cause setting. Classic: the draft's current
   * cause, or the fallback value once the cache reports loaded, opens the root cause picker, and
   * the choice goes to onRootCauseEdited after 100 ms. Custom: the categories stored by
   * updateRootCauseOptions open as an optional nested list keyed by the list's hashCode, and the
   * choice goes to applyRootCauseSelection.
   */
  private void loadRootCauseOptions() {
    if (!database.isCustomRootCauseEnabled()) {
      AppUtils.unsubscribeQuietly(rootCauseSubscription);

      AppUtils.incrementSubscriptions();
      rootCauseSubscription = fetchRootCauseObservable()
          .switchMap(this::selectRootCauseObservable)
          .delay(100L, TimeUnit.MILLISECONDS)
          .compose(AppUtils.getIoMainTransformer())
          .subscribe(rc -> onRootCauseEdited((FieldIssueRootCauseEntity) rc));
    } else {
      FieldIssueEntity entity = (FieldIssueEntity) stateManager.createDefaultIssue();
      List<Category> value = stateManager.getAttachments();
      AppUtils.unsubscribeQuietly(rootCauseSubscription);

      AppUtils.incrementSubscriptions();
      AttributeData data = new AttributeData(
          preferences.getString(R.string.root_cause),
          value,
          false,
          ListDisplayType.NestedList);
      rootCauseSubscription = observableCache.request(value.hashCode(), Observable.just(data))
          .compose(AppUtils.getIoMainTransformer())
          .subscribe(selection -> applyRootCauseSelection(entity, selection));
    }
  }

  /**
   * Takes the first selected item as the root cause; an empty selection clears the id and sets the
   * label to "". Example: picking the item labelled Weather with id r5 stores rootCauseId r5 and
   * filter text Weather, then leaves the edit.
   */
  private void applyRootCauseSelection(FieldIssueEntity entity, AttributeData selection) {
    stateManager.setItem(entity.toBuilder()
        .setAttributes(entity.getAttributes().toBuilder()
            .setRootCauseId(selection.getList().isEmpty() ? null : ((ListItem) selection.getList().get(0)).getId())
            .build())
        .build());
    stateManager.setFilterText(selection.getList().isEmpty() ? "" : ((ListItem) selection.getList().get(0)).getLabel());
    showRootCauseText(stateManager.getFilterText());
    stateManager.setState(EDIT_ISSUE_STARTED);
  }

  public void startEditRootCause() {
    stateManager.setState(EDIT_ISSUE_ROOT_CAUSE);
  }

  /**
   * combineLatest pairs the loaded flag with fetchNone's latest value. The filter waits for a true
   * flag, and first emits that pair's value once.
   */
  private Observable<FieldIssueRootCauseEntity> fetchRootCauseFallback() {
    return Observable.combineLatest(
        rootCauseLocalStore.observeLoaded(),
        rootCauseLocalStore.fetchNone(),
        Pair::new
    )
        .filter(v -> v.first)
        .first()
        .map(p -> p.second);
  }

  public void startEditLbs() {
    stateManager.setState(EDIT_ISSUE_LBS_LOCATION);
  }

  @Override
  @StringRes
  public int getTitleRes() {
    return R.string.create_issue;
  }

  /**
   * A null list is ignored; otherwise it replaces the holder's attributes and is shown when
   * attached.
   */
  private void showCustomAttributes(List<CustomAttribute> list) {
    if (list == null) {
      return;
    }
    stateManager.setCustomAttributes(list);
    if (isViewAttached()) {
      getView().showAttributes(list, stateManager.areRequiredAttributesFilled());
    }
  }

  /**
   * Checked exceptions from the helper are rethrown unchecked through sneakyThrow; the same list
   * instance is returned.
   */
  public List sanitizeAttributeList(List list) {
    try {
      sanitizeCustomAttributes(list);
      return list;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Mutates each attribute in place: a value held in stateManager wins, otherwise an empty value
   * takes the default. Example: stored null, value "" and default "3" give "3"; a stored "7" gives
   * "7" whatever the default. The updated list then replaces the holder's list.
   */
  private List sanitizeCustomAttributes(List customAttributes) throws Exception {
    for (CustomAttribute customAttribute : ((List<CustomAttribute>) customAttributes)) {
      String newValue = stateManager.getAttributeValue(customAttribute.getId());
      if (newValue != null) {
        customAttribute.setValue(newValue);
      } else if (AppUtils.isNullOrEmpty(customAttribute.getValue()) &&
          !AppUtils.isNullOrEmpty(customAttribute.getDefaultValue())) {
        customAttribute.setValue(customAttribute.getDefaultValue());
      }
    }
    stateManager.setCustomAttributes(customAttributes);
    return customAttributes;
  }

  private void applyIssueTypeSelection(Pair<IssueTypeEntity, IssueSubTypeEntity> result) {
    applyIssueType(result.first, result.second);
  }

  private void showInitialState() {
    if (isViewAttached()) {
      getView().setLbsLocationVisible(database.isLbsEnabled());
    }
  }

  /**
   * Uses the holder's type and subtype when both exist, also reshowing cached custom attributes
   * and the root cause label. Otherwise it falls back to loadAllIssueTypes.
   */
  private void restoreIssueType() {
    IssueTypeEntity issueType = stateManager.getIssueType();
    IssueSubTypeEntity issueSubType = stateManager.getIssueSubType();

    if (issueType != null && issueSubType != null) {
      showIssueTypeSelection(issueType, issueSubType);
      if (isNewIssueFlowEnabled() && !AppUtils.isEmptyCollection(stateManager.getCustomAttributes())) {
        showCustomAttributes(stateManager.getCustomAttributes());
      }

      showRootCauseText(stateManager.getFilterText());
    } else {
      loadAllIssueTypes();
    }
  }

  /**
   * Called by EditStartedMapper inside a stream; the item is returned unchanged.
   */
  public AttributeData passThroughEditStarted(AttributeData data) {
    markEditStarted(data);
    return data;
  }

  public EditTextData passThroughTextEdit(EditTextData editText) {
    markTextEdited(editText);
    return editText;
  }

  /**
   * Opens the type picker keyed by the draft's hashCode. The selection is resolved in steps: the
   * first selected item's id loads a subtype, the subtype loads its type, and the pair goes to
   * onIssueTypeEdited. switchMap drops lookups still running when a newer selection arrives.
   */
  private void loadIssueTypes() {
    AppUtils.unsubscribeQuietly(issueTypeSubscription);

    AppUtils.incrementSubscriptions();
    issueTypeSubscription = observableCache.request(stateManager.createDefaultIssue().hashCode(),
        issueRepository.loadLayoutTypes()
            .map(this::buildTypeSection))
        .delay(100L, TimeUnit.MILLISECONDS)
        .switchMap(this::loadSelectedSubType)
        .switchMap(this::mapSubTypeToPair)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onIssueTypeEdited);
  }

  /**
   * TEXT and NUMERIC use the short max length and PARAGRAPH the long one; LIST opens an option
   * picker. Each case also asks the view to show its editor, and unknown types are logged and
   * ignored.
   */
  private void handleCustomAttributeEdit(CustomAttribute attr) {
    if (!isViewAttached()) {
      return;
    }
    switch (attr.getType()) {
      case TEXT:
        loadTextAttribute(attr, R.integer.custom_attribute_text_short_max_length);
        getView().showCustomAttribute(attr);
        break;
      case PARAGRAPH:
        loadTextAttribute(attr, R.integer.custom_attribute_text_long_max_length);
        getView().showCustomAttribute(attr);
        break;
      case NUMERIC:
        loadTextAttribute(attr, R.integer.custom_attribute_text_short_max_length);
        getView().showAttributeEditor(attr);
        break;
      case LIST:
        loadListAttributeOptions(attr);
        getView().showAttributeSelected(attr);
        break;
      default:
        Timber.w("Unknown Custom attribute of type: %s", attr.getType());
        break;
    }
  }

  /**
   * Dispatches state changes while attached: each edit state starts its picker load and switches
   * the view. The location state only calls the view, because the chosen location arrives through
   * observeLbsLocation. EDIT_ISSUE_STARTED falls to default and does nothing here.
   */
  private void handleEditState(IssueState state) {
    if (!isViewAttached()) {
      return;
    }
    switch (state) {
      case EDIT_ISSUE_LBS_LOCATION:
        getView().finishView();
        getView().finishScreen();
        break;
      case EDIT_ISSUE_OWNER:
        loadOwnerOptions();
        getView().finishView();
        getView().showAssigneeList();
        break;
      case EDIT_ISSUE_ISSUE_TYPE:
        loadIssueTypes();
        getView().finishView();
        getView().showTitle(R.string.search_type);
        break;
      case EDIT_ISSUE_ROOT_CAUSE:
        loadRootCauseOptions();
        getView().finishView();
        // Classic mode uses a dedicated picker; custom mode reuses the list picker with a search
        // title.
        if (!database.isCustomRootCauseEnabled()) {
          getView().showRootCausePicker();
        } else {
          getView().showTitle(R.string.search_root_cause);
        }
        break;
      case EDIT_ISSUE_CUSTOM_ATTRIBUTE:
        final CustomAttribute attr = stateManager.getSelectedAttribute();
        handleCustomAttributeEdit(attr);
        break;
      default:
        break;
    }

  }

  /**
   * The unchecked cast to T, inferred as RuntimeException at the call site, lets a checked
   * Throwable be thrown without a throws clause. The return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
