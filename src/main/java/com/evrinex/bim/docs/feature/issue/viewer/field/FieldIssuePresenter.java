/*
 * Binds FieldIssueEntity to AbstractIssuePresenter and passes the FieldIssueListPresenter and the
 * firstLoad setting unchanged to its constructor, adding no behavior of its own.
 */
package com.evrinex.bim.docs.feature.issue.viewer.field;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.viewer.fragment.AbstractIssuePresenter;

public class FieldIssuePresenter extends
    AbstractIssuePresenter<FieldIssueEntity> {

  public FieldIssuePresenter(FieldIssueListPresenter issueListPresenter,
      FalseBooleanSetting firstLoad) {
    super(issueListPresenter, firstLoad);
  }
}
