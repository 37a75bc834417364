package com.evrinex.bim.docs.issue.viewer.fragment;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;

/**
 * Specialization of the issue presenter, renders Issues
 */
public class IssuePresenter extends AbstractIssuePresenter<IssueEntity> {

  /**
   * Public constructor
   *
   * @param repository The entity's Repository
   */
  public IssuePresenter(final IssueListPresenter repository, final FalseBooleanSetting createDue) {
    // Takes the issue list as its repository.
    super(repository, createDue);
  }
}
