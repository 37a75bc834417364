/*
 * Builds CreateIssuePresenter instances for dependency injection. It holds twenty-three Provider
 * handles, one per presenter dependency, all captured at construction. Each get() call asks every
 * handle for its current value and passes the values, in one fixed positional order, to
 * newInstance, which calls the presenter constructor. The static create and newInstance methods
 * let callers build the factory or a presenter without calling a constructor directly. Whether
 * presenters share a dependency object depends on the providers passed in, not on this class.
 */
package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.issue.assignee.AssigneeListModel;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListModel;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Implements javax.inject.Provider, so it can be passed anywhere a Provider<CreateIssuePresenter>
 * is expected. It keeps no state beyond the provider handles below.
 */
public final class CreateFormPresenterFactory implements Provider<CreateIssuePresenter> {
  /**
   * The providers are stored unresolved, so nothing is created until get() runs, and a provider
   * that fails only shows the failure at that point.
   */
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<AssigneeManager> assigneeManager;
  private final Provider<IssueSyncManager> issueSyncManager;
  private final Provider<IssueFilterRepository> issueFilterRepository;
  private final Provider<IssueFormState> issueFormState;
  private final Provider<IssueTextHelper> issueTextHelper;
  private final Provider<IssueRequestBuilder> issueRequestBuilder;
  private final Provider<DateFormatter> dateFormatter;
  private final Provider<AssigneeDataStore> assigneePicker;
  private final Provider<DatePickerModel> datePicker;
  private final Provider<LoginManager> loginManager;
  private final Provider<AppSettingsStore> appSettingsStore;
  private final Provider<FieldIssueRootCauseCache> fieldIssueRootCauseCache;
  private final Provider<LbsEntityCache> lbsEntityCache;
  private final Provider<LbsSelectionScope> lbsSelectionScope;
  private final Provider<CustomAttributeRepository> customAttributeRepository;
  private final Provider<MarkupStateHolder> markupStateHolder;
  private final Provider<DraftOpenListModel> draftOpenListModel;
  private final Provider<AssigneeListModel> assigneeListModel;
  private final Provider<RootCauseListModel> rootCauseListModel;
  private final Provider<PhotoAttachmentStore> photoAttachmentStore;
  private final Provider<EditTextInteractor> editTextInteractor;
  private final Provider<IssueListModel> issueListModel;

  /**
   * Stores each provider exactly as given, with no null checks. A null provider causes a
   * NullPointerException only later, when get() calls it.
   */
  public CreateFormPresenterFactory(Provider<ResourceProvider> resourceProvider,
      Provider<AssigneeManager> assigneeManager, Provider<IssueSyncManager> issueSyncManager,
      Provider<IssueFilterRepository> issueFilterRepository,
      Provider<IssueFormState> issueFormState,
      Provider<IssueTextHelper> issueTextHelper,
      Provider<IssueRequestBuilder> issueRequestBuilder, Provider<DateFormatter> dateFormatter,
      Provider<AssigneeDataStore> assigneePicker, Provider<DatePickerModel> datePicker,
      Provider<LoginManager> loginManager, Provider<AppSettingsStore> appSettingsStore,
      Provider<FieldIssueRootCauseCache> fieldIssueRootCauseCache, Provider<LbsEntityCache> lbsEntityCache,
      Provider<LbsSelectionScope> lbsSelectionScope,
      Provider<CustomAttributeRepository> customAttributeRepository,
      Provider<MarkupStateHolder> markupStateHolder, Provider<DraftOpenListModel> draftOpenListModel,
      Provider<AssigneeListModel> assigneeListModel,
      Provider<RootCauseListModel> rootCauseListModel,
      Provider<PhotoAttachmentStore> photoAttachmentStore, Provider<EditTextInteractor> editTextInteractor,
      Provider<IssueListModel> issueListModel) {
    this.resourceProvider = resourceProvider;
    this.assigneeManager = assigneeManager;
    this.issueSyncManager = issueSyncManager;
    this.issueFilterRepository = issueFilterRepository;
    this.issueFormState = issueFormState;
    this.issueTextHelper = issueTextHelper;
    this.issueRequestBuilder = issueRequestBuilder;
    this.dateFormatter = dateFormatter;
    this.assigneePicker = assigneePicker;
    this.datePicker = datePicker;
    this.loginManager = loginManager;
    this.appSettingsStore = appSettingsStore;
    this.fieldIssueRootCauseCache = fieldIssueRootCauseCache;
    this.lbsEntityCache = lbsEntityCache;
    this.lbsSelectionScope = lbsSelectionScope;
    this.customAttributeRepository = customAttributeRepository;
    this.markupStateHolder = markupStateHolder;
    this.draftOpenListModel = draftOpenListModel;
    this.assigneeListModel = assigneeListModel;
    this.rootCauseListModel = rootCauseListModel;
    this.photoAttachmentStore = photoAttachmentStore;
    this.editTextInteractor = editTextInteractor;
    this.issueListModel = issueListModel;
  }

  /**
   * Static entry point that does the same as the constructor. Its parameter list must stay in step
   * with the constructor's whenever a dependency is added or removed.
   */
  public static CreateFormPresenterFactory create(Provider<ResourceProvider> resourceProvider,
      Provider<AssigneeManager> assigneeManager, Provider<IssueSyncManager> issueSyncManager,
      Provider<IssueFilterRepository> issueFilterRepository,
      Provider<IssueFormState> issueFormState,
      Provider<IssueTextHelper> issueTextHelper,
      Provider<IssueRequestBuilder> issueRequestBuilder, Provider<DateFormatter> dateFormatter,
      Provider<AssigneeDataStore> assigneePicker, Provider<DatePickerModel> datePicker,
      Provider<LoginManager> loginManager, Provider<AppSettingsStore> appSettingsStore,
      Provider<FieldIssueRootCauseCache> fieldIssueRootCauseCache, Provider<LbsEntityCache> lbsEntityCache,
      Provider<LbsSelectionScope> lbsSelectionScope,
      Provider<CustomAttributeRepository> customAttributeRepository,
      Provider<MarkupStateHolder> markupStateHolder, Provider<DraftOpenListModel> draftOpenListModel,
      Provider<AssigneeListModel> assigneeListModel,
      Provider<RootCauseListModel> rootCauseListModel,
      Provider<PhotoAttachmentStore> photoAttachmentStore, Provider<EditTextInteractor> editTextInteractor,
      Provider<IssueListModel> issueListModel) {
    return new CreateFormPresenterFactory(resourceProvider, assigneeManager, issueSyncManager, issueFilterRepository,
        issueFormState, issueTextHelper, issueRequestBuilder, dateFormatter, assigneePicker,
        datePicker, loginManager, appSettingsStore, fieldIssueRootCauseCache, lbsEntityCache, lbsSelectionScope,
        customAttributeRepository, markupStateHolder, draftOpenListModel, assigneeListModel, rootCauseListModel, photoAttachmentStore,
        editTextInteractor, issueListModel);
  }

  /**
   * Creates a presenter from dependencies that are already resolved, bypassing the providers. The
   * argument order mirrors CreateIssuePresenter's constructor, so adding a dependency means
   * updating the fields, the constructor, create, this method and get() together.
   */
  public static CreateIssuePresenter newInstance(ResourceProvider resourceProvider,
      AssigneeManager assigneeManager, IssueSyncManager issueSyncManager,
      IssueFilterRepository issueFilterRepository, IssueFormState issueFormState,
      IssueTextHelper issueTextHelper, IssueRequestBuilder issueRequestBuilder,
      DateFormatter dateFormatter, AssigneeDataStore assigneePicker, DatePickerModel datePicker,
      LoginManager loginManager, AppSettingsStore appSettingsStore,
      FieldIssueRootCauseCache fieldIssueRootCauseCache, LbsEntityCache lbsEntityCache,
      LbsSelectionScope lbsSelectionScope, CustomAttributeRepository customAttributeRepository,
      MarkupStateHolder markupStateHolder, DraftOpenListModel draftOpenListModel,
      AssigneeListModel assigneeListModel, RootCauseListModel rootCauseListModel,
      PhotoAttachmentStore photoAttachmentStore, EditTextInteractor editTextInteractor,
      IssueListModel issueListModel) {
    // Always constructs a new presenter. This factory keeps no cached instance.
    return new CreateIssuePresenter(resourceProvider, assigneeManager, issueSyncManager, issueFilterRepository,
        issueFormState, issueTextHelper, issueRequestBuilder, dateFormatter, assigneePicker,
        datePicker, loginManager, appSettingsStore, fieldIssueRootCauseCache, lbsEntityCache, lbsSelectionScope,
        customAttributeRepository, markupStateHolder, draftOpenListModel, assigneeListModel, rootCauseListModel, photoAttachmentStore,
        editTextInteractor, issueListModel);
  }

  /**
   * Builds a new presenter on every call, so two get() calls give two distinct presenters. If a
   * provider returns the same object each time, both presenters receive that same object.
   */
  @Override
  public CreateIssuePresenter get() {
    // Java evaluates these arguments left to right, so resourceProvider.get() runs first and
    // issueListModel.get() runs last. If one of them throws, the later providers are not called
    // and no presenter is made.
    return newInstance(resourceProvider.get(), assigneeManager.get(), issueSyncManager.get(), issueFilterRepository.get(),
        issueFormState.get(), issueTextHelper.get(), issueRequestBuilder.get(), dateFormatter.get(), assigneePicker.get(),
        datePicker.get(), loginManager.get(), appSettingsStore.get(), fieldIssueRootCauseCache.get(),
        lbsEntityCache.get(), lbsSelectionScope.get(), customAttributeRepository.get(), markupStateHolder.get(),
        draftOpenListModel.get(),
        assigneeListModel.get(), rootCauseListModel.get(), photoAttachmentStore.get(), editTextInteractor.get(),
        issueListModel.get());
  }
}
