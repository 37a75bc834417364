/*
 * Assembles an IssueViewerState from eleven injected Providers covering issue sync, markup state,
 * the issue form, four list presenters, the model-part selection holder, the filter view model and
 * the issue filter repository. The constructor only stores the providers, and nothing is fetched
 * until get(). get() calls each provider once and hands the results to newInstance in a fixed
 * order. Because this happens on every call, each IssueViewerState receives whatever its providers
 * return at that moment.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;

import javax.inject.Provider;

public final class SelectionPresenterFactory implements Provider<IssueViewerState> {
  /**
   * Providers are kept rather than their values, so each get() call draws fresh results.
   */
  private final Provider<IssueSyncManager> issueSyncManagerProvider;

  private final Provider<MarkupStateHolder> markupStateHolderProvider;

  private final Provider<MarkupSessionState> markupSessionStateProvider;

  private final Provider<IssueFormState> issueFormStateProvider;

  private final Provider<IssueListPresenter> issueListPresenterProvider;

  private final Provider<RfiPresenter> rfiPresenterProvider;

  private final Provider<PointListPresenter> pointListPresenterProvider;

  private final Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider;

  /**
   * If this is ModelPartSelectionHolderProvider, every state gets its own new holder, since that
   * provider builds one per call.
   */
  private final Provider<ModelPartSelectionHolder> modelPartSelectionHolderProvider;

  /**
   * Likewise, FilterViewModelProvider would give each state a separate FilterViewModel whose stage
   * starts at FILTER_NOT_OPENED.
   */
  private final Provider<FilterViewModel> filterViewModelProvider;

  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;

  public SelectionPresenterFactory(Provider<IssueSyncManager> issueSyncManagerProvider,
      Provider<MarkupStateHolder> markupStateHolderProvider, Provider<MarkupSessionState> markupSessionStateProvider,
      Provider<IssueFormState> issueFormStateProvider, Provider<IssueListPresenter> issueListPresenterProvider,
      Provider<RfiPresenter> rfiPresenterProvider, Provider<PointListPresenter> pointListPresenterProvider,
      Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider,
      Provider<ModelPartSelectionHolder> modelPartSelectionHolderProvider,
      Provider<FilterViewModel> filterViewModelProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider) {
    // Providers are stored as given with no null check, so a missing one surfaces only when get()
    // calls it.
    this.issueSyncManagerProvider = issueSyncManagerProvider;
    this.markupStateHolderProvider = markupStateHolderProvider;
    this.markupSessionStateProvider = markupSessionStateProvider;
    this.issueFormStateProvider = issueFormStateProvider;
    this.issueListPresenterProvider = issueListPresenterProvider;
    this.rfiPresenterProvider = rfiPresenterProvider;
    this.pointListPresenterProvider = pointListPresenterProvider;
    this.fieldIssueListPresenterProvider = fieldIssueListPresenterProvider;
    this.modelPartSelectionHolderProvider = modelPartSelectionHolderProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
  }

  @Override
  public IssueViewerState get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order; this
    // matters if one get() has side effects or depends on another.
    return newInstance(issueSyncManagerProvider.get(), markupStateHolderProvider.get(), markupSessionStateProvider.get(), issueFormStateProvider.get(), issueListPresenterProvider.get(), rfiPresenterProvider.get(), pointListPresenterProvider.get(), fieldIssueListPresenterProvider.get(), modelPartSelectionHolderProvider.get(), filterViewModelProvider.get(), issueFilterRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static SelectionPresenterFactory create(Provider<IssueSyncManager> issueSyncManagerProvider,
      Provider<MarkupStateHolder> markupStateHolderProvider, Provider<MarkupSessionState> markupSessionStateProvider,
      Provider<IssueFormState> issueFormStateProvider, Provider<IssueListPresenter> issueListPresenterProvider,
      Provider<RfiPresenter> rfiPresenterProvider, Provider<PointListPresenter> pointListPresenterProvider,
      Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider,
      Provider<ModelPartSelectionHolder> modelPartSelectionHolderProvider,
      Provider<FilterViewModel> filterViewModelProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider) {
    return new SelectionPresenterFactory(issueSyncManagerProvider, markupStateHolderProvider, markupSessionStateProvider, issueFormStateProvider, issueListPresenterProvider, rfiPresenterProvider, pointListPresenterProvider, fieldIssueListPresenterProvider, modelPartSelectionHolderProvider, filterViewModelProvider, issueFilterRepositoryProvider);
  }

  /**
   * Builds the state directly from ready instances, bypassing providers. The parameters go to the
   * IssueViewerState constructor in the order they arrive, and each has a distinct type, so a
   * swapped pair fails to compile.
   */
  public static IssueViewerState newInstance(IssueSyncManager issueSyncManager,
      MarkupStateHolder markupStateHolder, MarkupSessionState markupSessionState,
      IssueFormState issueFormState, IssueListPresenter issueListPresenter, RfiPresenter rfiPresenter,
      PointListPresenter pointListPresenter, FieldIssueListPresenter fieldIssueListPresenter,
      ModelPartSelectionHolder modelPartSelectionHolder, FilterViewModel filterViewModel,
      IssueFilterRepository issueFilterRepository) {
    return new IssueViewerState(issueSyncManager, markupStateHolder, markupSessionState, issueFormState, issueListPresenter, rfiPresenter, pointListPresenter, fieldIssueListPresenter, modelPartSelectionHolder, filterViewModel, issueFilterRepository);
  }
}
