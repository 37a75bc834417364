package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.sync.IssueEditor;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;

import j.a.a;

/**
 * Returns a fresh IssuePresenter on each get. The argument order here is master, resources,
 * filter, form state, editor, setting.
 */
public final class IssuePresenterFactory implements a<IssuePresenter> {
  private final a<IssueListPresenter> scopeProvider;
  private final a<ResourceProvider> resourceProvider;
  private final a<FilterViewModel> presenterScopeProvider;
  private final a<IssueFormState> sessionProvider;
  private final a<IssueEditor> repositoryProvider;
  private final a<FalseBooleanSetting> userProvider;

  public IssuePresenterFactory(a<IssueListPresenter> scopeProvider,
      a<ResourceProvider> resourceProvider, a<FilterViewModel> presenterScopeProvider,
      a<IssueFormState> sessionProvider, a<IssueEditor> repositoryProvider,
      a<FalseBooleanSetting> userProvider) {
    this.scopeProvider = scopeProvider;
    this.resourceProvider = resourceProvider;
    this.presenterScopeProvider = presenterScopeProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  public static IssuePresenterFactory create(a<IssueListPresenter> scopeProvider,
      a<ResourceProvider> resourceProvider, a<FilterViewModel> presenterScopeProvider,
      a<IssueFormState> sessionProvider, a<IssueEditor> repositoryProvider,
      a<FalseBooleanSetting> userProvider) {
    return new IssuePresenterFactory(scopeProvider, resourceProvider, presenterScopeProvider, sessionProvider, repositoryProvider, userProvider);
  }

  /**
   * Mirrors the IssuePresenter constructor argument for argument. Keep both in step if either
   * changes.
   */
  public static IssuePresenter newInstance(IssueListPresenter masterPresenter,
      ResourceProvider resourceManager, FilterViewModel filterSelectionStore,
      IssueFormState issueStateStore, IssueEditor entityBuilder,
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
