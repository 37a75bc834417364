/*
 * Specializes the base assignee presenter for the plain assignee list by fixing its entity, data
 * store and view types. It passes the data store, assignee manager and login manager straight to
 * the base constructor.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.ui.base.assignee.AssigneePresenter;

/**
 * Presenter of {@link AssigneeListFragment}.
 */
public class AssigneeListPresenter extends
        AssigneePresenter<AssigneeEntity, AssigneeDataStore, AssigneeSelectableView<AssigneeEntity>> {

    public AssigneeListPresenter(
            AssigneeDataStore dataStore,
            AssigneeManager assigneeManager,
            LoginManager userRepository) {
        super(dataStore, assigneeManager, userRepository);
    }

}
