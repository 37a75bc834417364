/*
 * Builds CreatePointPresenter objects on demand by holding one javax.inject Provider per
 * collaborator and resolving all of them only when get() runs. The constructor and the static
 * create() just store the providers, so building this class resolves no dependency. get() pulls
 * one instance from each provider and passes them to the static newPresenter, which calls the
 * presenter constructor; callers that already hold instances can call newPresenter directly. Each
 * get() call creates a new presenter, while whether two presenters share a collaborator is up to
 * that collaborator's Provider.
 */
package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenBasePresenter;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Supplies CreatePointPresenter instances by pulling each of twenty dependencies from its own
 * Provider.
 */
public final class CreateIssuePresenterProvider implements Provider<CreatePointPresenter> {

  /**
   * Each field keeps the Provider rather than a resolved instance, so resolution waits until
   * get(); the twenty fields follow the same order as the constructor and newPresenter parameters,
   * which keeps the three argument lists easy to check against each other.
   */
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<AssigneeManager> assigneeManager;
  private final Provider<IssueSyncManager> issueSyncManager;
  private final Provider<IssueFilterRepository> issueFilterRepository;
  private final Provider<IssueFormState> issueFormState;
  private final Provider<IssueTextHelper> issueTextHelper;
  private final Provider<IssueRequestBuilder> issueRequestBuilder;
  private final Provider<DateFormatter> dateFormatter;
  private final Provider<MarkupStateHolder> markupStateHolder;
  /**
   * The field names assigneePicker, datePicker, pointRolePicker and pointTypePicker differ from
   * the type names they carry (AssigneeDataStore, DatePickerModel, RoleSource, TypeSource); match
   * fields to parameters by type, not by name.
   */
  private final Provider<AssigneeDataStore> assigneePicker;
  private final Provider<DatePickerModel> datePicker;
  private final Provider<LoginManager> loginManager;
  private final Provider<AppSettingsStore> appSettingsStore;
  private final Provider<DatabaseHelper> databaseHelper;
  private final Provider<AnsweredOpenBasePresenter> answeredOpenBasePresenter;
  private final Provider<RoleSource> pointRolePicker;
  private final Provider<TypeSource> pointTypePicker;
  private final Provider<PhotoAttachmentStore> photoAttachmentStore;
  private final Provider<LbsEntityCache> lbsEntityCache;
  private final Provider<LbsSelectionScope> lbsSelectionScope;

  /**
   * Stores the twenty providers without calling any of them and without null checks; a null
   * provider is accepted here and shows up only later, as a NullPointerException when get() calls
   * it.
   */
  public CreateIssuePresenterProvider(Provider<ResourceProvider> resourceProviderProvider,
                                      Provider<AssigneeManager> assigneeManagerProvider,
                                      Provider<IssueSyncManager> issueSyncManagerProvider,
                                      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
                                      Provider<IssueFormState> issueFormStateProvider,
                                      Provider<IssueTextHelper> issueTextHelperProvider,
                                      Provider<IssueRequestBuilder> issueRequestBuilderProvider,
                                      Provider<DateFormatter> dateFormatterProvider,
                                      Provider<MarkupStateHolder> markupStateHolderProvider,
                                      Provider<AssigneeDataStore> assigneePickerProvider,
                                      Provider<DatePickerModel> datePickerProvider,
                                      Provider<LoginManager> loginManagerProvider,
                                      Provider<AppSettingsStore> appSettingsStoreProvider,
                                      Provider<DatabaseHelper> databaseHelperProvider,
                                      Provider<AnsweredOpenBasePresenter> answeredOpenBasePresenterProvider,
                                      Provider<RoleSource> pointRolePickerProvider,
                                      Provider<TypeSource> pointTypePickerProvider,
                                      Provider<PhotoAttachmentStore> photoAttachmentStoreProvider,
                                      Provider<LbsEntityCache> lbsEntityCacheProvider,
                                      Provider<LbsSelectionScope> lbsSelectionScopeProvider) {
    // Every Provider here has a different type argument, so swapping two assignments does not
    // compile; when a new dependency is added, add it to the field list, this constructor,
    // create(), newPresenter and get().
    this.resourceProvider = resourceProviderProvider;
    this.assigneeManager = assigneeManagerProvider;
    this.issueSyncManager = issueSyncManagerProvider;
    this.issueFilterRepository = issueFilterRepositoryProvider;
    this.issueFormState = issueFormStateProvider;
    this.issueTextHelper = issueTextHelperProvider;
    this.issueRequestBuilder = issueRequestBuilderProvider;
    this.dateFormatter = dateFormatterProvider;
    this.markupStateHolder = markupStateHolderProvider;
    this.assigneePicker = assigneePickerProvider;
    this.datePicker = datePickerProvider;
    this.loginManager = loginManagerProvider;
    this.appSettingsStore = appSettingsStoreProvider;
    this.databaseHelper = databaseHelperProvider;
    this.answeredOpenBasePresenter = answeredOpenBasePresenterProvider;
    this.pointRolePicker = pointRolePickerProvider;
    this.pointTypePicker = pointTypePickerProvider;
    this.photoAttachmentStore = photoAttachmentStoreProvider;
    this.lbsEntityCache = lbsEntityCacheProvider;
    this.lbsSelectionScope = lbsSelectionScopeProvider;
  }

  /**
   * Static factory with the same parameters as the constructor; it adds no logic, so calling
   * create(...) and calling the constructor with the same arguments give equal results.
   */
  public static CreateIssuePresenterProvider create(Provider<ResourceProvider> resourceProviderProvider,
                                                    Provider<AssigneeManager> assigneeManagerProvider,
                                                    Provider<IssueSyncManager> issueSyncManagerProvider,
                                                    Provider<IssueFilterRepository> issueFilterRepositoryProvider,
                                                    Provider<IssueFormState> issueFormStateProvider,
                                                    Provider<IssueTextHelper> issueTextHelperProvider,
                                                    Provider<IssueRequestBuilder> issueRequestBuilderProvider,
                                                    Provider<DateFormatter> dateFormatterProvider,
                                                    Provider<MarkupStateHolder> markupStateHolderProvider,
                                                    Provider<AssigneeDataStore> assigneePickerProvider,
                                                    Provider<DatePickerModel> datePickerProvider,
                                                    Provider<LoginManager> loginManagerProvider,
                                                    Provider<AppSettingsStore> appSettingsStoreProvider,
                                                    Provider<DatabaseHelper> databaseHelperProvider,
                                                    Provider<AnsweredOpenBasePresenter> answeredOpenBasePresenterProvider,
                                                    Provider<RoleSource> pointRolePickerProvider,
                                                    Provider<TypeSource> pointTypePickerProvider,
                                                    Provider<PhotoAttachmentStore> photoAttachmentStoreProvider,
                                                    Provider<LbsEntityCache> lbsEntityCacheProvider,
                                                    Provider<LbsSelectionScope> lbsSelectionScopeProvider) {
    // Passes the twenty providers on in constructor order; as with the fields, the distinct type
    // arguments make the compiler reject an out-of-order argument.
    return new CreateIssuePresenterProvider(resourceProviderProvider, assigneeManagerProvider, issueSyncManagerProvider,
        issueFilterRepositoryProvider, issueFormStateProvider, issueTextHelperProvider, issueRequestBuilderProvider,
        dateFormatterProvider, markupStateHolderProvider, assigneePickerProvider, datePickerProvider,
        loginManagerProvider, appSettingsStoreProvider, databaseHelperProvider, answeredOpenBasePresenterProvider,
        pointRolePickerProvider, pointTypePickerProvider, photoAttachmentStoreProvider, lbsEntityCacheProvider,
        lbsSelectionScopeProvider);
  }

  /**
   * Builds a presenter from already-resolved instances, so it needs no Provider and runs no checks
   * of its own; every call makes a new CreatePointPresenter, and any validation is left to that
   * constructor.
   */
  public static CreatePointPresenter newPresenter(ResourceProvider resourceProvider, AssigneeManager assigneeManager,
                                                  IssueSyncManager issueSyncManager,
                                                  IssueFilterRepository issueFilterRepository,
                                                  IssueFormState issueFormState,
                                                  IssueTextHelper issueTextHelper,
                                                  IssueRequestBuilder issueRequestBuilder,
                                                  DateFormatter dateFormatter,
                                                  MarkupStateHolder markupStateHolder,
                                                  AssigneeDataStore assigneePicker,
                                                  DatePickerModel datePicker,
                                                  LoginManager loginManager,
                                                  AppSettingsStore appSettingsStore,
                                                  DatabaseHelper databaseHelper,
                                                  AnsweredOpenBasePresenter answeredOpenBasePresenter,
                                                  RoleSource pointRolePicker,
                                                  TypeSource pointTypePicker,
                                                  PhotoAttachmentStore photoAttachmentStore,
                                                  LbsEntityCache lbsEntityCache,
                                                  LbsSelectionScope lbsSelectionScope) {
    // Arguments are passed straight through in declaration order.
    return new CreatePointPresenter(resourceProvider, assigneeManager, issueSyncManager, issueFilterRepository,
        issueFormState, issueTextHelper, issueRequestBuilder, dateFormatter, markupStateHolder, assigneePicker, datePicker,
        loginManager, appSettingsStore, databaseHelper, answeredOpenBasePresenter, pointRolePicker, pointTypePicker,
        photoAttachmentStore, lbsEntityCache, lbsSelectionScope);
  }

  /**
   * Resolves all twenty providers and builds a fresh presenter on each call; it keeps no cached
   * presenter, so two calls return two distinct objects.
   */
  @Override
  public CreatePointPresenter get() {
    // Java evaluates these arguments left to right, so providers are called in parameter order;
    // if, say, the fifth provider (issueFormState) throws, the remaining fifteen are never called
    // and no presenter is built, while the four already resolved stay with whatever scope their
    // providers keep.
    return newPresenter(resourceProvider.get(), assigneeManager.get(), issueSyncManager.get(), issueFilterRepository.get(),
        issueFormState.get(), issueTextHelper.get(), issueRequestBuilder.get(), dateFormatter.get(), markupStateHolder.get(),
        assigneePicker.get(), datePicker.get(), loginManager.get(), appSettingsStore.get(), databaseHelper.get(),
        answeredOpenBasePresenter.get(), pointRolePicker.get(), pointTypePicker.get(), photoAttachmentStore.get(),
        lbsEntityCache.get(), lbsSelectionScope.get());
  }
}
