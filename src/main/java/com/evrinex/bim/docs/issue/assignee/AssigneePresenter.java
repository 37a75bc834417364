package com.evrinex.bim.docs.issue.assignee;

import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeSelectableView;

/**
 * Presenter for the Assignee List.
 * <p>
 * It is a subclass of the base assignee presenter for {@link UserEntity} type.
 */
public class AssigneePresenter extends com.evrinex.bim.docs.ui.base.assignee.AssigneePresenter<UserEntity,
    AssigneeListModel, AssigneeSelectableView<UserEntity>> {

  /**
   * Passes all dependencies unchanged to the base presenter, which holds the behaviour for user
   * assignees.
   */
  public AssigneePresenter(AssigneeListModel requestModel,
      AssigneeManager assigneeManager, LoginManager assigneeRepository) {
    super(requestModel, assigneeManager, assigneeRepository);
  }
}
