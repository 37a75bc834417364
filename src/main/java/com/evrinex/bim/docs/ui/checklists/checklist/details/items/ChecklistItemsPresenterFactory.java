/*
 * Builds ChecklistItemsPresenter objects from twenty dependency providers. The constructor and the
 * static create method only store the providers, and nothing is resolved until get() is called.
 * Each get() call asks every provider for an instance in a fixed order and hands those instances
 * to createPresenter, which passes them to the presenter constructor in the same order. The static
 * createPresenter can also be called directly with ready instances, without any providers. Whether
 * repeated get() calls share dependency instances depends on what each provider returns, not on
 * this class.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanState;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Implementing Provider lets this factory be used wherever a Provider<ChecklistItemsPresenter> is
 * expected; every get() builds a new presenter object with new.
 */
public final class ChecklistItemsPresenterFactory implements Provider<ChecklistItemsPresenter> {
  /**
   * Every field holds a provider rather than an instance, so obtaining each dependency is put off
   * until get() runs; all twenty are final and are set once, in the constructor.
   */
  private final Provider<SyncCoordinator> syncCoordinator;

  private final Provider<IssueSyncManager> issueSyncManager;

  private final Provider<LoginManager> loginManager;

  private final Provider<ProjectManager> projectDataRepository;

  private final Provider<FieldIssueListPresenter> fieldIssueListPresenter;

  private final Provider<ChecklistPresenter> checklistPresenter;

  private final Provider<IssueFormState> issueFormState;

  private final Provider<AppNetworkMonitor> appNetworkMonitor;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AssigneeManager> assigneeManager;

  private final Provider<IssueRequestBuilder> issueRequestBuilder;

  private final Provider<DateFormatter> dateFormatter;

  private final Provider<PhotoAttachmentStore> photoAttachmentStore;

  private final Provider<AppSettingsStore> appSettingsStore;

  private final Provider<EditTextInteractor> editTextInteractor;

  private final Provider<MarkupStateHolder> markupStateHolder;

  private final Provider<ModelDataSource> modelDataSource;

  private final Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManager;

  private final Provider<ChecklistBooleanState> checklistBooleanState;

  private final Provider<ScreenListener> screenListener;

  /**
   * Accepts the providers as given with no null checks; a null provider is only noticed when get()
   * dereferences it.
   */
  public ChecklistItemsPresenterFactory(Provider<SyncCoordinator> syncCoordinator,
                                        Provider<IssueSyncManager> issueSyncManager,
                                        Provider<LoginManager> loginManager,
                                        Provider<ProjectManager> projectDataRepository,
                                        Provider<FieldIssueListPresenter> fieldIssueListPresenter,
                                        Provider<ChecklistPresenter> checklistPresenter,
                                        Provider<IssueFormState> issueFormState,
                                        Provider<AppNetworkMonitor> appNetworkMonitor,
                                        Provider<ResourceProvider> resourceProvider,
                                        Provider<AssigneeManager> assigneeManager,
                                        Provider<IssueRequestBuilder> issueRequestBuilder,
                                        Provider<DateFormatter> dateFormatter,
                                        Provider<PhotoAttachmentStore> photoAttachmentStore,
                                        Provider<AppSettingsStore> appSettingsStore,
                                        Provider<EditTextInteractor> editTextInteractor,
                                        Provider<MarkupStateHolder> markupStateHolder,
                                        Provider<ModelDataSource> modelDataSource,
                                        Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManager,
                                        Provider<ChecklistBooleanState> checklistBooleanState,
                                        Provider<ScreenListener> screenListener) {
    // Plain assignments in parameter order; no provider is called here, so building the factory
    // has no effect on the dependencies.
    this.syncCoordinator = syncCoordinator;
    this.issueSyncManager = issueSyncManager;
    this.loginManager = loginManager;
    this.projectDataRepository = projectDataRepository;
    this.fieldIssueListPresenter = fieldIssueListPresenter;
    this.checklistPresenter = checklistPresenter;
    this.issueFormState = issueFormState;
    this.appNetworkMonitor = appNetworkMonitor;
    this.resourceProvider = resourceProvider;
    this.assigneeManager = assigneeManager;
    this.issueRequestBuilder = issueRequestBuilder;
    this.dateFormatter = dateFormatter;
    this.photoAttachmentStore = photoAttachmentStore;
    this.appSettingsStore = appSettingsStore;
    this.editTextInteractor = editTextInteractor;
    this.markupStateHolder = markupStateHolder;
    this.modelDataSource = modelDataSource;
    this.checklistSignatureFlowStateManager = checklistSignatureFlowStateManager;
    this.checklistBooleanState = checklistBooleanState;
    this.screenListener = screenListener;
  }

  /**
   * Resolves each provider once per call, left to right, then delegates construction; if a
   * provider throws, the call ends before any presenter is built and the instances already
   * obtained are dropped with the local call.
   */
  @Override
  public ChecklistItemsPresenter get() {
    // All twenty parameter types differ, so a misordered argument in this call fails to compile
    // rather than wiring the wrong dependency.
    return createPresenter(
        syncCoordinator.get(), issueSyncManager.get(), loginManager.get(),
        projectDataRepository.get(), fieldIssueListPresenter.get(), checklistPresenter.get(),
        issueFormState.get(), appNetworkMonitor.get(), resourceProvider.get(), assigneeManager.get(),
        issueRequestBuilder.get(), dateFormatter.get(), photoAttachmentStore.get(),
        appSettingsStore.get(), editTextInteractor.get(), markupStateHolder.get(),
        modelDataSource.get(), checklistSignatureFlowStateManager.get(),
        checklistBooleanState.get(), screenListener.get());
  }

  /**
   * Returns a new factory on every call, with the providers in the same order as the constructor;
   * no caching or validation happens here.
   */
  public static ChecklistItemsPresenterFactory create(
      Provider<SyncCoordinator> syncCoordinator,
      Provider<IssueSyncManager> issueSyncManager, Provider<LoginManager> loginManager,
      Provider<ProjectManager> projectDataRepository,
      Provider<FieldIssueListPresenter> fieldIssueListPresenter,
      Provider<ChecklistPresenter> checklistPresenter, Provider<IssueFormState> issueFormState,
      Provider<AppNetworkMonitor> appNetworkMonitor, Provider<ResourceProvider> resourceProvider,
      Provider<AssigneeManager> assigneeManager,
      Provider<IssueRequestBuilder> issueRequestBuilder, Provider<DateFormatter> dateFormatter,
      Provider<PhotoAttachmentStore> photoAttachmentStore,
      Provider<AppSettingsStore> appSettingsStore, Provider<EditTextInteractor> editTextInteractor,
      Provider<MarkupStateHolder> markupStateHolder, Provider<ModelDataSource> modelDataSource,
      Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManager,
      Provider<ChecklistBooleanState> checklistBooleanState,
      Provider<ScreenListener> screenListener) {
    // The providers are forwarded unchanged, so the factory ends up holding exactly the objects
    // passed in.
    return new ChecklistItemsPresenterFactory(
        syncCoordinator, issueSyncManager, loginManager,
        projectDataRepository, fieldIssueListPresenter, checklistPresenter,
        issueFormState, appNetworkMonitor, resourceProvider, assigneeManager,
        issueRequestBuilder, dateFormatter, photoAttachmentStore,
        appSettingsStore, editTextInteractor, markupStateHolder,
        modelDataSource, checklistSignatureFlowStateManager,
        checklistBooleanState, screenListener);
  }

  /**
   * Can be called with already-resolved instances, bypassing the providers entirely; it does no
   * null checks and forwards every argument unchanged to the presenter constructor.
   */
  public static ChecklistItemsPresenter createPresenter(
      SyncCoordinator syncCoordinator,
      IssueSyncManager issueSyncManager, LoginManager loginManager,
      ProjectManager projectDataRepository,
      FieldIssueListPresenter fieldIssueListPresenter, ChecklistPresenter checklistPresenter,
      IssueFormState issueFormState, AppNetworkMonitor appNetworkMonitor,
      ResourceProvider resourceProvider, AssigneeManager assigneeManager,
      IssueRequestBuilder issueRequestBuilder, DateFormatter dateFormatter,
      PhotoAttachmentStore photoAttachmentStore, AppSettingsStore appSettingsStore,
      EditTextInteractor editTextInteractor, MarkupStateHolder markupStateHolder,
      ModelDataSource modelDataSource,
      ChecklistSignatureFlowStateManager checklistSignatureFlowStateManager,
      ChecklistBooleanState checklistBooleanState, ScreenListener screenListener) {
    // The argument order here mirrors the ChecklistItemsPresenter constructor; adding a dependency
    // means updating the fields, the constructor, create, get and this call together.
    return new ChecklistItemsPresenter(
        syncCoordinator, issueSyncManager, loginManager,
        projectDataRepository, fieldIssueListPresenter, checklistPresenter,
        issueFormState, appNetworkMonitor, resourceProvider, assigneeManager,
        issueRequestBuilder, dateFormatter, photoAttachmentStore,
        appSettingsStore, editTextInteractor, markupStateHolder,
        modelDataSource, checklistSignatureFlowStateManager,
        checklistBooleanState, screenListener);
  }
}
