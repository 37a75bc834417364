package com.evrinex.bim.docs.issue.viewer.fragment;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;

/**
 * Specialization of the issue presenter, renders Points
 */
public class PointPresenter extends AbstractIssuePresenter<PointEntity> {

  /**
   * Public constructor
   *
   * @param repository The entity's Repository
   */
  public PointPresenter(final PointListPresenter repository, final FalseBooleanSetting createDue) {
    // Takes the point list as its repository.
    super(repository, createDue);
  }
}
