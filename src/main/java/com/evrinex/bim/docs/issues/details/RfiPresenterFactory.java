package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.appstate.FilterViewModel;

import javax.inject.Provider;

/**
 * Creates a new RfiPresenter on each get, taking arguments in the same order as
 * IssuePresenterFactory.
 */
public final class RfiPresenterFactory implements Provider<RfiPresenter> {
  private final Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> scopeProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<FilterViewModel> presenterScopeProvider;
  private final Provider<IssueFormState> sessionProvider;
  private final Provider<IssueRequestBuilder> repositoryProvider;
  private final Provider<FalseBooleanSetting> userProvider;

  public RfiPresenterFactory(
      Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> scopeProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FilterViewModel> presenterScopeProvider,
      Provider<IssueFormState> sessionProvider,
      Provider<IssueRequestBuilder> repositoryProvider,
      Provider<FalseBooleanSetting> userProvider) {
    this.scopeProvider = scopeProvider;
    this.resourceProvider = resourceProvider;
    this.presenterScopeProvider = presenterScopeProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  public static RfiPresenterFactory create(
      Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> scopeProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FilterViewModel> presenterScopeProvider,
      Provider<IssueFormState> sessionProvider,
      Provider<IssueRequestBuilder> repositoryProvider,
      Provider<FalseBooleanSetting> userProvider) {
    return new RfiPresenterFactory(scopeProvider, resourceProvider, presenterScopeProvider, sessionProvider, repositoryProvider, userProvider);
  }

  /**
   * The argument order matches the RfiPresenter constructor.
   */
  public static RfiPresenter newInstance(
      com.evrinex.bim.docs.issue.presenter.RfiPresenter masterPresenter,
      ResourceProvider resourceManager,
      FilterViewModel filterSelectionStore,
      IssueFormState issueStateStore,
      IssueRequestBuilder entityBuilder,
      FalseBooleanSetting settingCheckCache) {
    return new RfiPresenter(masterPresenter, resourceManager, filterSelectionStore, issueStateStore, entityBuilder, settingCheckCache);
  }

  @Override
  public RfiPresenter get() {
    // Each provider is resolved on every call to get.
    return newInstance(scopeProvider.get(), resourceProvider.get(), presenterScopeProvider.get(), sessionProvider.get(), repositoryProvider.get(), userProvider.get());
  }
}
