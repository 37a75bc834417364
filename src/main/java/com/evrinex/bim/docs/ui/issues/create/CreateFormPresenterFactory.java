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
 * Dagger-style provider that builds a new CreateIssuePresenter on every get() call; it holds only
 * providers, so nothing is created until get() runs.
 */
public final class CreateFormPresenterFactory implements Provider<CreateIssuePresenter> {
  /**
   * Field names do not match their types; the pairing that matters is positional, so keep each
   * field's type aligned with the constructor slot it feeds.
   */
  private final Provider<ResourceProvider> projectStore;
  private final Provider<AssigneeManager> userStore;
  private final Provider<IssueSyncManager> issueStore;
  private final Provider<IssueFilterRepository> issueFilterStore;
  private final Provider<IssueFormState> commentStore;
  private final Provider<IssueTextHelper> issueCreationHelper;
  private final Provider<IssueRequestBuilder> attachmentStore;
  private final Provider<DateFormatter> schedulerProvider;
  private final Provider<AssigneeDataStore> assigneePicker;
  private final Provider<DatePickerModel> datePicker;
  private final Provider<LoginManager> issueSettings;
  private final Provider<AppSettingsStore> tagStore;
  private final Provider<FieldIssueRootCauseCache> userPreferences;
  private final Provider<LbsEntityCache> configStore;
  private final Provider<LbsSelectionScope> sessionRepository;
  private final Provider<CustomAttributeRepository> uploadStore;
  private final Provider<MarkupStateHolder> imageMarkupView;
  private final Provider<DraftOpenListModel> draftStore;
  private final Provider<AssigneeListModel> issueFormStateList;
  private final Provider<RootCauseListModel> formValidator;
  private final Provider<PhotoAttachmentStore> formDataModel;
  private final Provider<EditTextInteractor> textFormatter;
  private final Provider<IssueListModel> presenterDelegate;

  /**
   * Argument order must match CreateIssuePresenter's constructor exactly, because several
   * parameters could be swapped without a compile error if two types ever coincide.
   */
  public CreateFormPresenterFactory(Provider<ResourceProvider> projectStore,
      Provider<AssigneeManager> userStore, Provider<IssueSyncManager> issueStore,
      Provider<IssueFilterRepository> issueFilterStore,
      Provider<IssueFormState> commentStore,
      Provider<IssueTextHelper> issueCreationHelper,
      Provider<IssueRequestBuilder> attachmentStore, Provider<DateFormatter> schedulerProvider,
      Provider<AssigneeDataStore> assigneePicker, Provider<DatePickerModel> datePicker,
      Provider<LoginManager> issueSettings, Provider<AppSettingsStore> tagStore,
      Provider<FieldIssueRootCauseCache> userPreferences, Provider<LbsEntityCache> configStore,
      Provider<LbsSelectionScope> sessionRepository,
      Provider<CustomAttributeRepository> uploadStore,
      Provider<MarkupStateHolder> imageMarkupView, Provider<DraftOpenListModel> draftStore,
      Provider<AssigneeListModel> issueFormStateList,
      Provider<RootCauseListModel> formValidator,
      Provider<PhotoAttachmentStore> formDataModel, Provider<EditTextInteractor> textFormatter,
      Provider<IssueListModel> presenterDelegate) {
    this.projectStore = projectStore;
    this.userStore = userStore;
    this.issueStore = issueStore;
    this.issueFilterStore = issueFilterStore;
    this.commentStore = commentStore;
    this.issueCreationHelper = issueCreationHelper;
    this.attachmentStore = attachmentStore;
    this.schedulerProvider = schedulerProvider;
    this.assigneePicker = assigneePicker;
    this.datePicker = datePicker;
    this.issueSettings = issueSettings;
    this.tagStore = tagStore;
    this.userPreferences = userPreferences;
    this.configStore = configStore;
    this.sessionRepository = sessionRepository;
    this.uploadStore = uploadStore;
    this.imageMarkupView = imageMarkupView;
    this.draftStore = draftStore;
    this.issueFormStateList = issueFormStateList;
    this.formValidator = formValidator;
    this.formDataModel = formDataModel;
    this.textFormatter = textFormatter;
    this.presenterDelegate = presenterDelegate;
  }

  /**
   * Static entry point used by the generated component graph; it only forwards to the constructor
   * and adds no caching, so each call yields an independent factory.
   */
  public static CreateFormPresenterFactory create(Provider<ResourceProvider> projectStore,
      Provider<AssigneeManager> userStore, Provider<IssueSyncManager> issueStore,
      Provider<IssueFilterRepository> issueFilterStore,
      Provider<IssueFormState> commentStore,
      Provider<IssueTextHelper> issueCreationHelper,
      Provider<IssueRequestBuilder> attachmentStore, Provider<DateFormatter> schedulerProvider,
      Provider<AssigneeDataStore> assigneePicker, Provider<DatePickerModel> datePicker,
      Provider<LoginManager> issueSettings, Provider<AppSettingsStore> tagStore,
      Provider<FieldIssueRootCauseCache> userPreferences, Provider<LbsEntityCache> configStore,
      Provider<LbsSelectionScope> sessionRepository,
      Provider<CustomAttributeRepository> uploadStore,
      Provider<MarkupStateHolder> imageMarkupView, Provider<DraftOpenListModel> draftStore,
      Provider<AssigneeListModel> issueFormStateList,
      Provider<RootCauseListModel> formValidator,
      Provider<PhotoAttachmentStore> formDataModel, Provider<EditTextInteractor> textFormatter,
      Provider<IssueListModel> presenterDelegate) {
    return new CreateFormPresenterFactory(projectStore, userStore, issueStore, issueFilterStore,
        commentStore, issueCreationHelper, attachmentStore, schedulerProvider, assigneePicker,
        datePicker, issueSettings, tagStore, userPreferences, configStore, sessionRepository,
        uploadStore, imageMarkupView, draftStore, issueFormStateList, formValidator, formDataModel,
        textFormatter, presenterDelegate);
  }

  /**
   * Builds the presenter directly from already-resolved dependencies, letting callers bypass
   * providers; the argument order is the same as in the constructor.
   */
  public static CreateIssuePresenter newInstance(ResourceProvider projectStore,
      AssigneeManager userStore, IssueSyncManager issueStore,
      IssueFilterRepository issueFilterStore, IssueFormState commentStore,
      IssueTextHelper issueCreationHelper, IssueRequestBuilder attachmentStore,
      DateFormatter schedulerProvider, AssigneeDataStore assigneePicker, DatePickerModel datePicker,
      LoginManager issueSettings, AppSettingsStore tagStore,
      FieldIssueRootCauseCache userPreferences, LbsEntityCache configStore,
      LbsSelectionScope sessionRepository, CustomAttributeRepository uploadStore,
      MarkupStateHolder imageMarkupView, DraftOpenListModel draftStore,
      AssigneeListModel issueFormStateList, RootCauseListModel formValidator,
      PhotoAttachmentStore formDataModel, EditTextInteractor textFormatter,
      IssueListModel presenterDelegate) {
    return new CreateIssuePresenter(projectStore, userStore, issueStore, issueFilterStore,
        commentStore, issueCreationHelper, attachmentStore, schedulerProvider, assigneePicker,
        datePicker, issueSettings, tagStore, userPreferences, configStore, sessionRepository,
        uploadStore, imageMarkupView, draftStore, issueFormStateList, formValidator, formDataModel,
        textFormatter, presenterDelegate);
  }

  /**
   * Each dependency provider is invoked once per call, in argument order, so unscoped dependencies
   * are freshly created for every presenter while scoped ones are shared.
   */
  @Override
  public CreateIssuePresenter get() {
    return newInstance(projectStore.get(), userStore.get(), issueStore.get(), issueFilterStore.get(),
        commentStore.get(), issueCreationHelper.get(), attachmentStore.get(), schedulerProvider.get(), assigneePicker.get(),
        datePicker.get(), issueSettings.get(), tagStore.get(), userPreferences.get(),
        configStore.get(), sessionRepository.get(), uploadStore.get(), imageMarkupView.get(),
        draftStore.get(),
        issueFormStateList.get(), formValidator.get(), formDataModel.get(), textFormatter.get(),
        presenterDelegate.get());
  }
}
