package com.evrinex.bim.docs.ui.issues.list.types;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusTypeFilterPresenter;

import java.util.Arrays;

/**
 * Presenter to handle issues statuses.
 */
public class IssueTypePresenter extends StatusTypeFilterPresenter<PointStatus> {

  /**
   * Instantiates a new Issue type presenter.
   *
   * @param issueTypeDataSource the issue types data source
   * @param resourceProvider the resource provider
   * @param filterViewModel the filter selection model
   * @param issueFilterRepository the issue filter repository
   */
  public IssueTypePresenter(IssueTypeDataSource issueTypeDataSource,
      ResourceProvider resourceProvider,
      FilterViewModel filterViewModel,
      IssueFilterRepository issueFilterRepository,
      AppSettingsStore appSettingsStore
  ) {
    // All filtering, persistence and settings behaviour comes from StatusFilterPresenter; this
    // class only fixes the item type.
    super(issueTypeDataSource, resourceProvider, filterViewModel, issueFilterRepository,
        appSettingsStore);
  }

  /**
   * Returns the enum constants in declaration order, so reordering PointStatus reorders the list
   * shown. A new constant shows up here without any change to this class.
   */
  @Override protected Iterable<PointStatus> getSourceItems() {
    return Arrays.asList(PointStatus.values());
  }
}
