/*
 * Supplies the markup-status filter with its candidate items. Building the rows, keeping the
 * filter state and saving it are left to StatusFilterPresenter, which receives all five
 * constructor dependencies unchanged.
 */
package com.evrinex.bim.docs.ui.markup.filter;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.ui.common.status.StatusFilterPresenter;

import java.util.Arrays;

public class MarkupStatusFilterPresenter
    extends StatusFilterPresenter<MarkupStatus> {

  public MarkupStatusFilterPresenter(MarkupStatusList markupStatusList,
                                     ResourceProvider resourceProvider,
                                     FilterViewModel filterViewModel,
                                     IssueFilterRepository filterRepository,
                                     AppSettingsStore settingsStore) {
    super(markupStatusList, resourceProvider, filterViewModel, filterRepository, settingsStore);
  }

  @Override
  protected Iterable<MarkupStatus> getSourceItems() {
    // Every MarkupStatus constant is offered, in declaration order, so a new enum constant adds a
    // filter row with no change here. The list is a fixed-size view over the fresh array from
    // values().
    return Arrays.asList(MarkupStatus.values());
  }
}
