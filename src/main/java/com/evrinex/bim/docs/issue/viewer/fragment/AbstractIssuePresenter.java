/*
 * Fixes two hooks of TwoPanelIssuePresenter for issue-like entities shown in the viewer: the
 * visibility stream emits a single false, and items are never read-only. The list presenter is
 * passed up as the entity's repository.
 */
package com.evrinex.bim.docs.issue.viewer.fragment;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssuePresenter;

/**
 * Base presenter for issue-like entities shown in the viewer
 */
public abstract class AbstractIssuePresenter<T extends BaseIssueEntity> extends TwoPanelIssuePresenter<T> {

  /**
   * Public constructor
   *
   * @param repository The entity's Repository
   */
  public AbstractIssuePresenter(final BaseIssueListPresenter<T> repository, final FalseBooleanSetting createDue) {
    super(repository, createDue);
  }

  @Override
  protected rx.Observable<Boolean> getVisibilityStream() {
    // Emits one false and then completes, so visibility never changes after that.
    return rx.Observable.just(Boolean.FALSE);
  }

  @Override
  protected boolean isReadOnly() {
    return false;
  }
}
