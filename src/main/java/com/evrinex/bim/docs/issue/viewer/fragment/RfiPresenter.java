package com.evrinex.bim.docs.issue.viewer.fragment;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.feature.issue.presenter.RfiListPresenter;

/**
 * Specialization of the issue presenter, renders Rfis
 */
public class RfiPresenter extends AbstractIssuePresenter<RfiEntity> {

  /**
   * Public constructor
   *
   * @param repository The entity's Repository
   */
  public RfiPresenter(final RfiListPresenter repository, final FalseBooleanSetting createDue) {
    // Takes the RFI list as its repository.
    super(repository, createDue);
  }
}
