package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;

import javax.inject.Provider;

/**
 * Returns a fresh IssuePresenter on each get. The argument order here is master, resources,
 * filter, form state, editor, setting.
 */
public final class IssuePresenterFactory implements Provider<IssuePresenter> {
  private final Provider<IssueListPresenter> scopeProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<FilterViewModel> presenterScopeProvider;
  private final Provider<IssueFormState> sessionProvider;
  private final Provider<IssueRequestBuilder> repositoryProvider;
  private final Provider<FalseBooleanSetting> userProvider;

  public IssuePresenterFactory(Provider<IssueListPresenter> scopeProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FilterViewModel> presenterScopeProvider,
      Provider<IssueFormState> sessionProvider, Provider<IssueRequestBuilder> repositoryProvider,
      Provider<FalseBooleanSetting> userProvider) {
    this.scopeProvider = scopeProvider;
    this.resourceProvider = resourceProvider;
    this.presenterScopeProvider = presenterScopeProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  public static IssuePresenterFactory create(Provider<IssueListPresenter> scopeProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FilterViewModel> presenterScopeProvider,
      Provider<IssueFormState> sessionProvider, Provider<IssueRequestBuilder> repositoryProvider,
      Provider<FalseBooleanSetting> userProvider) {
    return new IssuePresenterFactory(scopeProvider, resourceProvider, presenterScopeProvider, sessionProvider, repositoryProvider, userProvider);
  }

  /**
   * Mirrors the IssuePresenter constructor argument for argument. Keep both in step if either
   * changes.
   */
  public static IssuePresenter newInstance(IssueListPresenter masterPresenter,
      ResourceProvider resourceManager, FilterViewModel filterSelectionStore,
      IssueFormState issueStateStore, IssueRequestBuilder entityBuilder,
      FalseBooleanSetting settingCheckCache) {
    return new IssuePresenter(masterPresenter, resourceManager, filterSelectionStore, issueStateStore, entityBuilder, settingCheckCache);
  }

  @Override
  public IssuePresenter get() {
    // Every provider is called again on each get, so any scoping comes from the providers
    // themselves.
    return newInstance(scopeProvider.get(), resourceProvider.get(), presenterScopeProvider.get(), sessionProvider.get(), repositoryProvider.get(), userProvider.get());
  }
}
