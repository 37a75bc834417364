package com.evrinex.bim.docs.feature.issue.filter.status.list.statuses;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusTypeFilterPresenter;

import java.util.Arrays;

/**
 * Presenter to handle issues statuses.
 */
public class IssueStatusPresenter extends StatusTypeFilterPresenter<RfiStatus> {

  /**
   * Instantiates a new Issue status presenter.
   *
   * @param issueStatusDataSource the issue statuses data source
   * @param resourceProvider the resource provider
   * @param filterViewModel the filter selection model
   * @param issueFilterRepository the issue filter repository
   */
  public IssueStatusPresenter(IssueStatusDataSource issueStatusDataSource,
      ResourceProvider resourceProvider,
      FilterViewModel filterViewModel,
      IssueFilterRepository issueFilterRepository,
      AppSettingsStore appSettingsStore
  ) {
    // Behaviour is inherited unchanged from StatusFilterPresenter. This subclass only binds
    // RfiStatus and its data source.
    super(issueStatusDataSource, resourceProvider, filterViewModel, issueFilterRepository,
        appSettingsStore);
  }

  /**
   * Lists every RfiStatus constant in declaration order. Adding or reordering enum values changes
   * the filter list directly.
   */
  @Override protected Iterable<RfiStatus> getSourceItems() {
    return Arrays.asList(RfiStatus.values());
  }
}
