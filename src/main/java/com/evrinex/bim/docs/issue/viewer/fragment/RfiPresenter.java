package com.evrinex.bim.docs.issue.viewer.fragment;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;

/**
 * Specialization of the issue presenter, renders Rfis
 */
public class RfiPresenter extends AbstractIssuePresenter<RfiEntity> {

  /**
   * Public constructor
   *
   * @param repository The entity's Repository
   */
  public RfiPresenter(final com.evrinex.bim.docs.issue.presenter.RfiPresenter repository, final FalseBooleanSetting createDue) {
    // Takes the RFI list as its repository.
    super(repository, createDue);
  }
}
