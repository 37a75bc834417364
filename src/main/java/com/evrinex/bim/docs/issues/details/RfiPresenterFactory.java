/*
 * Provides this package's RfiPresenter. It keeps one Provider per constructor argument and builds
 * a new presenter on each get. The static create wraps providers into a factory. The static
 * newInstance builds a presenter from ready values.
 */
package com.evrinex.bim.docs.issues.details;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.appstate.FilterViewModel;

import javax.inject.Provider;

public final class RfiPresenterFactory implements Provider<RfiPresenter> {
  /**
   * Supplies the list-side RfiPresenter used as master. The fully qualified name avoids a clash
   * with the RfiPresenter this factory builds.
   */
  private final Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> rfiPresenterProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<FilterViewModel> filterViewModelProvider;
  private final Provider<IssueFormState> issueFormStateProvider;
  private final Provider<IssueRequestBuilder> issueRequestBuilderProvider;
  private final Provider<FalseBooleanSetting> falseBooleanSettingProvider;

  public RfiPresenterFactory(
      Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> rfiPresenterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueFormState> issueFormStateProvider,
      Provider<IssueRequestBuilder> issueRequestBuilderProvider,
      Provider<FalseBooleanSetting> falseBooleanSettingProvider) {
    // Providers are only stored here. Nothing is resolved until get.
    this.rfiPresenterProvider = rfiPresenterProvider;
    this.resourceProvider = resourceProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueFormStateProvider = issueFormStateProvider;
    this.issueRequestBuilderProvider = issueRequestBuilderProvider;
    this.falseBooleanSettingProvider = falseBooleanSettingProvider;
  }

  public static RfiPresenterFactory create(
      Provider<com.evrinex.bim.docs.issue.presenter.RfiPresenter> rfiPresenterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueFormState> issueFormStateProvider,
      Provider<IssueRequestBuilder> issueRequestBuilderProvider,
      Provider<FalseBooleanSetting> falseBooleanSettingProvider) {
    // Equivalent to calling the public constructor with the same arguments.
    return new RfiPresenterFactory(rfiPresenterProvider, resourceProvider, filterViewModelProvider, issueFormStateProvider, issueRequestBuilderProvider, falseBooleanSettingProvider);
  }

  public static RfiPresenter newInstance(
      com.evrinex.bim.docs.issue.presenter.RfiPresenter masterPresenter,
      ResourceProvider resourceManager,
      FilterViewModel filterSelectionStore,
      IssueFormState issueStateStore,
      IssueRequestBuilder entityBuilder,
      FalseBooleanSetting settingCheckCache) {
    // Forwards the arguments by position in RfiPresenter's constructor order, with FilterViewModel
    // before IssueFormState.
    return new RfiPresenter(masterPresenter, resourceManager, filterSelectionStore, issueStateStore, entityBuilder, settingCheckCache);
  }

  @Override
  public RfiPresenter get() {
    // Each call draws from all six providers, including a master presenter from
    // rfiPresenterProvider, and returns a new details presenter. Whether the drawn objects are
    // shared depends on the providers.
    return newInstance(rfiPresenterProvider.get(), resourceProvider.get(), filterViewModelProvider.get(), issueFormStateProvider.get(), issueRequestBuilderProvider.get(), falseBooleanSettingProvider.get());
  }
}
