/*
 * Provides IssuePresenter instances. It holds one Provider per constructor argument, and on each
 * get it builds a new presenter from values drawn fresh from those providers. The static create
 * makes a factory from providers. The static newInstance builds a presenter from ready values.
 */
package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;

import javax.inject.Provider;

public final class IssuePresenterFactory implements Provider<IssuePresenter> {
  /**
   * Fields follow IssuePresenter's constructor order, with FilterViewModel before IssueFormState.
   * FieldIssuePresenterFactory uses the opposite order.
   */
  private final Provider<IssueListPresenter> issueListPresenterProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<FilterViewModel> filterViewModelProvider;
  private final Provider<IssueFormState> issueFormStateProvider;
  private final Provider<IssueRequestBuilder> issueRequestBuilderProvider;
  private final Provider<FalseBooleanSetting> falseBooleanSettingProvider;

  public IssuePresenterFactory(Provider<IssueListPresenter> issueListPresenterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueFormState> issueFormStateProvider, Provider<IssueRequestBuilder> issueRequestBuilderProvider,
      Provider<FalseBooleanSetting> falseBooleanSettingProvider) {
    // Providers are only stored here. None is called until get.
    this.issueListPresenterProvider = issueListPresenterProvider;
    this.resourceProvider = resourceProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueFormStateProvider = issueFormStateProvider;
    this.issueRequestBuilderProvider = issueRequestBuilderProvider;
    this.falseBooleanSettingProvider = falseBooleanSettingProvider;
  }

  public static IssuePresenterFactory create(Provider<IssueListPresenter> issueListPresenterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueFormState> issueFormStateProvider, Provider<IssueRequestBuilder> issueRequestBuilderProvider,
      Provider<FalseBooleanSetting> falseBooleanSettingProvider) {
    // Equivalent to the public constructor, and no provider is called yet.
    return new IssuePresenterFactory(issueListPresenterProvider, resourceProvider, filterViewModelProvider, issueFormStateProvider, issueRequestBuilderProvider, falseBooleanSettingProvider);
  }

  public static IssuePresenter newInstance(IssueListPresenter masterPresenter,
      ResourceProvider resourceManager, FilterViewModel filterSelectionStore,
      IssueFormState issueStateStore, IssueRequestBuilder entityBuilder,
      FalseBooleanSetting settingCheckCache) {
    // Forwards the arguments by position to IssuePresenter's constructor.
    return new IssuePresenter(masterPresenter, resourceManager, filterSelectionStore, issueStateStore, entityBuilder, settingCheckCache);
  }

  @Override
  public IssuePresenter get() {
    // Each call takes a value from all six providers and returns a new presenter. Whether the
    // objects taken are shared depends on those providers.
    return newInstance(issueListPresenterProvider.get(), resourceProvider.get(), filterViewModelProvider.get(), issueFormStateProvider.get(), issueRequestBuilderProvider.get(), falseBooleanSettingProvider.get());
  }
}
