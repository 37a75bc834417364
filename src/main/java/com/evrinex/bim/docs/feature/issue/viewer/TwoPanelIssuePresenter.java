/*
 * Fixes the selection and action types of TwoPanelPresenter to TwoPanelSelection and IssueAction
 * for issue entities, leaving only the entity type open to subclasses.
 */
package com.evrinex.bim.docs.feature.issue.viewer;

import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.change.IssueAction;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelStore;

public abstract class TwoPanelIssuePresenter<T extends BaseIssueEntity>
    extends TwoPanelPresenter<T, TwoPanelSelection, IssueAction> {

  /**
   * Passes the store and the firstLoad setting straight to the base presenter without keeping a
   * copy here.
   */
  public TwoPanelIssuePresenter(TwoPanelStore<T, TwoPanelSelection, IssueAction> store,
      FalseBooleanSetting firstLoad) {
    super(store, firstLoad);
  }
}
