package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.sync.IssueEditor;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.feature.issues.list.RfiListPresenter;

import j.a.a;

/**
 * Creates a new RfiPresenter on each get, taking arguments in the same order as
 * IssuePresenterFactory.
 */
public final class RfiPresenterFactory implements a<RfiPresenter> {
  private final a<RfiListPresenter> scopeProvider;
  private final a<ResourceProvider> resourceProvider;
  private final a<FilterViewModel> presenterScopeProvider;
  private final a<IssueFormState> sessionProvider;
  private final a<IssueEditor> repositoryProvider;
  private final a<FalseBooleanSetting> userProvider;

  public RfiPresenterFactory(
      a<RfiListPresenter> scopeProvider,
      a<ResourceProvider> resourceProvider,
      a<FilterViewModel> presenterScopeProvider,
      a<IssueFormState> sessionProvider,
      a<IssueEditor> repositoryProvider,
      a<FalseBooleanSetting> userProvider) {
    this.scopeProvider = scopeProvider;
    this.resourceProvider = resourceProvider;
    this.presenterScopeProvider = presenterScopeProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  public static RfiPresenterFactory create(
      a<RfiListPresenter> scopeProvider,
      a<ResourceProvider> resourceProvider,
      a<FilterViewModel> presenterScopeProvider,
      a<IssueFormState> sessionProvider,
      a<IssueEditor> repositoryProvider,
      a<FalseBooleanSetting> userProvider) {
    return new RfiPresenterFactory(scopeProvider, resourceProvider, presenterScopeProvider, sessionProvider, repositoryProvider, userProvider);
  }

  /**
   * The argument order matches the RfiPresenter constructor.
   */
  public static RfiPresenter newInstance(
      RfiListPresenter masterPresenter,
      ResourceProvider resourceManager,
      FilterViewModel filterSelectionStore,
      IssueFormState issueStateStore,
      IssueEditor entityBuilder,
      FalseBooleanSetting settingCheckCache) {
    return new RfiPresenter(masterPresenter, resourceManager, filterSelectionStore, issueStateStore, entityBuilder, settingCheckCache);
  }

  @Override
  public RfiPresenter get() {
    // Each provider is resolved on every call to get.
    return newInstance(scopeProvider.get(), resourceProvider.get(), presenterScopeProvider.get(), sessionProvider.get(), repositoryProvider.get(), userProvider.get());
  }
}
