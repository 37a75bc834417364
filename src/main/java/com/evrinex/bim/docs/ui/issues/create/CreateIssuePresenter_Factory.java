/*
 * Builds CreateIssuePresenter2 instances for dependency injection. Fifteen Provider handles, one
 * per constructor dependency, are captured once. Each get() resolves all of them and passes the
 * values in the presenter constructor's order through newInstance, producing a fresh presenter on
 * every call. The static create and newInstance methods give the same construction without calling
 * a constructor directly.
 */
package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenBasePresenter;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Unlike CreateFormPresenterFactory, the order here follows CreateIssuePresenter2's constructor.
 * So appSettingsStore comes second, and projectConfig sits between issueFormState and
 * issueCreationHelper.
 */
public final class CreateIssuePresenter_Factory implements Provider<CreateIssuePresenter2> {
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<AppSettingsStore> appSettingsStore;
  private final Provider<AssigneeManager> assigneeManager;
  private final Provider<IssueSyncManager> issueSyncManager;
  private final Provider<IssueFilterRepository> issueFilterRepository;
  private final Provider<IssueFormState> issueFormState;
  /**
   * Supplies the FeatureVisibility that CreateIssuePresenter2 checks to choose its title.
   */
  private final Provider<FeatureVisibility> projectConfig;
  private final Provider<IssueTextHelper> issueCreationHelper;
  private final Provider<IssueRequestBuilder> issueRequestBuilder;
  private final Provider<DateFormatter> dateFormatter;
  private final Provider<MarkupStateHolder> markupStateHolder;
  private final Provider<AssigneeDataStore> assigneeDataStore;
  private final Provider<DatePickerModel> datePickerModel;
  /**
   * Supplies the DraftOpenBasePresenter that the presenter returns as its status list model.
   */
  private final Provider<DraftOpenBasePresenter> draftStore;
  private final Provider<PhotoAttachmentStore> photoAttachmentStore;

  /**
   * Keeps the providers unresolved. A null provider fails only when get() calls it.
   */
  public CreateIssuePresenter_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<AppSettingsStore> appSettingsStore, Provider<AssigneeManager> assigneeManager,
      Provider<IssueSyncManager> issueSyncManager,
      Provider<IssueFilterRepository> issueFilterRepository,
      Provider<IssueFormState> issueFormState,
      Provider<FeatureVisibility> projectConfig,
      Provider<IssueTextHelper> issueCreationHelper,
      Provider<IssueRequestBuilder> issueRequestBuilder, Provider<DateFormatter> dateFormatter,
      Provider<MarkupStateHolder> markupStateHolder,
      Provider<AssigneeDataStore> assigneeDataStore,
      Provider<DatePickerModel> datePickerModel,
      Provider<DraftOpenBasePresenter> draftStore,
      Provider<PhotoAttachmentStore> photoAttachmentStore) {
    this.resourceProvider = resourceProvider;
    this.appSettingsStore = appSettingsStore;
    this.assigneeManager = assigneeManager;
    this.issueSyncManager = issueSyncManager;
    this.issueFilterRepository = issueFilterRepository;
    this.issueFormState = issueFormState;
    this.projectConfig = projectConfig;
    this.issueCreationHelper = issueCreationHelper;
    this.issueRequestBuilder = issueRequestBuilder;
    this.dateFormatter = dateFormatter;
    this.markupStateHolder = markupStateHolder;
    this.assigneeDataStore = assigneeDataStore;
    this.datePickerModel = datePickerModel;
    this.draftStore = draftStore;
    this.photoAttachmentStore = photoAttachmentStore;
  }

  /**
   * Static wrapper over the constructor. Its parameter list must change together with the
   * constructor, the fields, newInstance and get().
   */
  public static CreateIssuePresenter_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<AppSettingsStore> appSettingsStore, Provider<AssigneeManager> assigneeManager,
      Provider<IssueSyncManager> issueSyncManager,
      Provider<IssueFilterRepository> issueFilterRepository,
      Provider<IssueFormState> issueFormState,
      Provider<FeatureVisibility> projectConfig,
      Provider<IssueTextHelper> issueCreationHelper,
      Provider<IssueRequestBuilder> issueRequestBuilder, Provider<DateFormatter> dateFormatter,
      Provider<MarkupStateHolder> markupStateHolder,
      Provider<AssigneeDataStore> assigneeDataStore,
      Provider<DatePickerModel> datePickerModel,
      Provider<DraftOpenBasePresenter> draftStore,
      Provider<PhotoAttachmentStore> photoAttachmentStore) {
    return new CreateIssuePresenter_Factory(resourceProvider, appSettingsStore, assigneeManager,
        issueSyncManager, issueFilterRepository, issueFormState, projectConfig, issueCreationHelper,
        issueRequestBuilder, dateFormatter, markupStateHolder, assigneeDataStore, datePickerModel,
        draftStore, photoAttachmentStore);
  }

  /**
   * Builds a presenter from values that are already resolved. It always creates a new object and
   * caches nothing.
   */
  public static CreateIssuePresenter2 newInstance(ResourceProvider resourceProvider,
      AppSettingsStore appSettingsStore, AssigneeManager assigneeManager,
      IssueSyncManager issueSyncManager, IssueFilterRepository issueFilterRepository,
      IssueFormState issueFormState, FeatureVisibility projectConfig,
      IssueTextHelper issueCreationHelper,
      IssueRequestBuilder issueRequestBuilder, DateFormatter dateFormatter,
      MarkupStateHolder markupStateHolder, AssigneeDataStore assigneeDataStore,
      DatePickerModel datePickerModel,
      DraftOpenBasePresenter draftStore,
      PhotoAttachmentStore photoAttachmentStore) {
    return new CreateIssuePresenter2(resourceProvider, appSettingsStore, assigneeManager,
        issueSyncManager, issueFilterRepository, issueFormState, projectConfig, issueCreationHelper,
        issueRequestBuilder, dateFormatter, markupStateHolder, assigneeDataStore, datePickerModel,
        draftStore, photoAttachmentStore);
  }

  /**
   * Calls each provider once, in argument order. If any of them throws, the later providers are
   * not called and no presenter is built. Two get() calls give two presenters, though they share
   * any object that a provider returns both times.
   */
  @Override public CreateIssuePresenter2 get() {
    return newInstance(resourceProvider.get(), appSettingsStore.get(), assigneeManager.get(),
        issueSyncManager.get(), issueFilterRepository.get(), issueFormState.get(),
        projectConfig.get(), issueCreationHelper.get(),
        issueRequestBuilder.get(), dateFormatter.get(), markupStateHolder.get(),
        assigneeDataStore.get(), datePickerModel.get(), draftStore.get(),
        photoAttachmentStore.get());
  }
}
