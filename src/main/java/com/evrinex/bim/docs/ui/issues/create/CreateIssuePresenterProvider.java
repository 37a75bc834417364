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
 * Provider; the field names do not match their types, so wiring is fixed by position, not by name.
 */
public final class CreateIssuePresenterProvider implements Provider<CreatePointPresenter> {

  /**
   * Each field keeps the Provider rather than a resolved instance, so nothing is fetched until
   * get() runs, and every get() call asks each Provider afresh.
   */
  private final Provider<ResourceProvider> localDataStore;
  private final Provider<AssigneeManager> localSettings;
  private final Provider<IssueSyncManager> issueRepository;
  private final Provider<IssueFilterRepository> pointRepository;
  private final Provider<IssueFormState> documentRepository;
  private final Provider<IssueTextHelper> fileRepository;
  private final Provider<IssueRequestBuilder> userRepository;
  private final Provider<DateFormatter> dateUtils;
  private final Provider<MarkupStateHolder> imageMarkupHelper;
  private final Provider<AssigneeDataStore> assigneePicker;
  private final Provider<DatePickerModel> datePicker;
  private final Provider<LoginManager> projectRepository;
  private final Provider<AppSettingsStore> storageHelper;
  private final Provider<DatabaseHelper> issuesDatabase;
  private final Provider<AnsweredOpenBasePresenter> issueTypeRepository;
  private final Provider<RoleSource> pointRolePicker;
  private final Provider<TypeSource> pointTypePicker;
  private final Provider<PhotoAttachmentStore> attributeModel;
  private final Provider<LbsEntityCache> preferences;
  private final Provider<LbsSelectionScope> featureFlags;

  /**
   * Providers are stored in the order received; swapping two arguments of the same type would
   * compile and silently wire the wrong source, so keep this order aligned with create() and
   * get().
   */
  public CreateIssuePresenterProvider(Provider<ResourceProvider> localDataStoreProvider,
                                      Provider<AssigneeManager> localSettingsProvider,
                                      Provider<IssueSyncManager> issueRepositoryProvider,
                                      Provider<IssueFilterRepository> pointRepositoryProvider,
                                      Provider<IssueFormState> documentRepositoryProvider,
                                      Provider<IssueTextHelper> fileRepositoryProvider,
                                      Provider<IssueRequestBuilder> userRepositoryProvider,
                                      Provider<DateFormatter> dateUtilsProvider,
                                      Provider<MarkupStateHolder> imageMarkupHelperProvider,
                                      Provider<AssigneeDataStore> assigneePickerProvider,
                                      Provider<DatePickerModel> datePickerProvider,
                                      Provider<LoginManager> projectRepositoryProvider,
                                      Provider<AppSettingsStore> storageHelperProvider,
                                      Provider<DatabaseHelper> issuesDatabaseProvider,
                                      Provider<AnsweredOpenBasePresenter> issueTypeRepositoryProvider,
                                      Provider<RoleSource> pointRolePickerProvider,
                                      Provider<TypeSource> pointTypePickerProvider,
                                      Provider<PhotoAttachmentStore> attributeModelProvider,
                                      Provider<LbsEntityCache> preferencesProvider,
                                      Provider<LbsSelectionScope> featureFlagsProvider) {
    this.localDataStore = localDataStoreProvider;
    this.localSettings = localSettingsProvider;
    this.issueRepository = issueRepositoryProvider;
    this.pointRepository = pointRepositoryProvider;
    this.documentRepository = documentRepositoryProvider;
    this.fileRepository = fileRepositoryProvider;
    this.userRepository = userRepositoryProvider;
    this.dateUtils = dateUtilsProvider;
    this.imageMarkupHelper = imageMarkupHelperProvider;
    this.assigneePicker = assigneePickerProvider;
    this.datePicker = datePickerProvider;
    this.projectRepository = projectRepositoryProvider;
    this.storageHelper = storageHelperProvider;
    this.issuesDatabase = issuesDatabaseProvider;
    this.issueTypeRepository = issueTypeRepositoryProvider;
    this.pointRolePicker = pointRolePickerProvider;
    this.pointTypePicker = pointTypePickerProvider;
    this.attributeModel = attributeModelProvider;
    this.preferences = preferencesProvider;
    this.featureFlags = featureFlagsProvider;
  }

  /**
   * Static factory that only forwards its twenty Providers to the constructor in the same order;
   * it adds no checks, so a null Provider is not caught here and fails later inside get().
   */
  public static CreateIssuePresenterProvider create(Provider<ResourceProvider> localDataStoreProvider,
                                                    Provider<AssigneeManager> localSettingsProvider,
                                                    Provider<IssueSyncManager> issueRepositoryProvider,
                                                    Provider<IssueFilterRepository> pointRepositoryProvider,
                                                    Provider<IssueFormState> documentRepositoryProvider,
                                                    Provider<IssueTextHelper> fileRepositoryProvider,
                                                    Provider<IssueRequestBuilder> userRepositoryProvider,
                                                    Provider<DateFormatter> dateUtilsProvider,
                                                    Provider<MarkupStateHolder> imageMarkupHelperProvider,
                                                    Provider<AssigneeDataStore> assigneePickerProvider,
                                                    Provider<DatePickerModel> datePickerProvider,
                                                    Provider<LoginManager> projectRepositoryProvider,
                                                    Provider<AppSettingsStore> storageHelperProvider,
                                                    Provider<DatabaseHelper> issuesDatabaseProvider,
                                                    Provider<AnsweredOpenBasePresenter> issueTypeRepositoryProvider,
                                                    Provider<RoleSource> pointRolePickerProvider,
                                                    Provider<TypeSource> pointTypePickerProvider,
                                                    Provider<PhotoAttachmentStore> attributeModelProvider,
                                                    Provider<LbsEntityCache> preferencesProvider,
                                                    Provider<LbsSelectionScope> featureFlagsProvider) {
    return new CreateIssuePresenterProvider(localDataStoreProvider, localSettingsProvider, issueRepositoryProvider,
        pointRepositoryProvider, documentRepositoryProvider, fileRepositoryProvider, userRepositoryProvider,
        dateUtilsProvider, imageMarkupHelperProvider, assigneePickerProvider, datePickerProvider,
        projectRepositoryProvider, storageHelperProvider, issuesDatabaseProvider, issueTypeRepositoryProvider,
        pointRolePickerProvider, pointTypePickerProvider, attributeModelProvider, preferencesProvider,
        featureFlagsProvider);
  }

  /**
   * Builds a presenter directly from already-resolved dependencies, letting callers that hold
   * instances skip the Providers; the argument order must match the CreatePointPresenter
   * constructor exactly.
   */
  public static CreatePointPresenter newPresenter(ResourceProvider localDataStore, AssigneeManager localSettings,
                                                  IssueSyncManager issueRepository,
                                                  IssueFilterRepository pointRepository,
                                                  IssueFormState documentRepository,
                                                  IssueTextHelper fileRepository,
                                                  IssueRequestBuilder userRepository,
                                                  DateFormatter dateUtils,
                                                  MarkupStateHolder imageMarkupHelper,
                                                  AssigneeDataStore assigneePicker,
                                                  DatePickerModel datePicker,
                                                  LoginManager projectRepository,
                                                  AppSettingsStore storageHelper,
                                                  DatabaseHelper issuesDatabase,
                                                  AnsweredOpenBasePresenter issueTypeRepository,
                                                  RoleSource pointRolePicker,
                                                  TypeSource pointTypePicker,
                                                  PhotoAttachmentStore attributeModel,
                                                  LbsEntityCache preferences,
                                                  LbsSelectionScope featureFlags) {
    // Arguments are passed straight through in declaration order; several parameters share no type
    // with their name, so an edit that reorders them by name rather than by type will break the
    // constructor call.
    return new CreatePointPresenter(localDataStore, localSettings, issueRepository, pointRepository,
        documentRepository, fileRepository, userRepository, dateUtils, imageMarkupHelper, assigneePicker, datePicker,
        projectRepository, storageHelper, issuesDatabase, issueTypeRepository, pointRolePicker, pointTypePicker,
        attributeModel, preferences, featureFlags);
  }

  /**
   * Creates a new CreatePointPresenter on every call; whether the dependencies inside are shared
   * or new depends on how each Provider was bound.
   */
  @Override
  public CreatePointPresenter get() {
    // Each Provider is asked once per call, from left to right as Java evaluates arguments, so a
    // Provider that throws stops the build before any later Provider is touched and no presenter
    // is returned.
    return newPresenter(localDataStore.get(), localSettings.get(), issueRepository.get(), pointRepository.get(),
        documentRepository.get(), fileRepository.get(), userRepository.get(), dateUtils.get(), imageMarkupHelper.get(),
        assigneePicker.get(), datePicker.get(), projectRepository.get(), storageHelper.get(), issuesDatabase.get(),
        issueTypeRepository.get(), pointRolePicker.get(), pointTypePicker.get(), attributeModel.get(),
        preferences.get(), featureFlags.get());
  }
}
