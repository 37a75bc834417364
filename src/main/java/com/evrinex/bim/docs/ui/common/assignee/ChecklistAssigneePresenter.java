package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.assignee.AssigneePresenter;

/**
 * Assignee picker of a checklist or checklist section: the choice travels back to the checklist
 * screen through the shared {@link AssigneeDataStore}, like the plain assignee list.
 */
public class ChecklistAssigneePresenter extends
        AssigneePresenter<AssigneeEntity, AssigneeDataStore, ChecklistAssigneeView<AssigneeEntity>> {

    public ChecklistAssigneePresenter(
            AssigneeDataStore dataStore,
            AssigneeManager assigneeManager,
            LoginManager userRepository) {
        super(dataStore, assigneeManager, userRepository);
    }
}
