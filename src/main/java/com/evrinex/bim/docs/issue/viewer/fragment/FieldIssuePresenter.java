package com.evrinex.bim.docs.issue.viewer.fragment;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;

/**
 * Specialization of the issue presenter, renders Field Issues
 */
public class FieldIssuePresenter extends AbstractIssuePresenter<FieldIssueEntity> {

  /**
   * Public constructor
   *
   * @param repository The entity's Repository
   */
  public FieldIssuePresenter(final FieldIssueListPresenter repository, final FalseBooleanSetting createDue) {
    // Takes the field issue list as its repository.
    super(repository, createDue);
  }
}
