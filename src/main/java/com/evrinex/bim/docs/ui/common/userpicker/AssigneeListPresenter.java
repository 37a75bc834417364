/*
 * Loads the users who can be assigned for a file. It asks MarkupRepository for the assignees of
 * the URN given by the attached view. The model, assignee manager and login manager are handed to
 * the base presenter.
 */
package com.evrinex.bim.docs.ui.common.userpicker;

import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.base.assignee.AssigneePresenter;

import java.util.List;

/**
 * Presenter loading the users of a file.
 */

public class AssigneeListPresenter
        extends AssigneePresenter<UserEntity, AssigneeListModel, FileUrnProvider<UserEntity>> {
    private MarkupRepository assigneeRepository;

    public AssigneeListPresenter(final AssigneeListModel requestChannel,
            final AssigneeManager assigneeUtils,
            final LoginManager userRepository,
            final MarkupRepository assigneeRepository) {
        super(requestChannel, assigneeUtils, userRepository);
        this.assigneeRepository = assigneeRepository;
    }

    @Override
    protected rx.Observable<List<UserEntity>> getItemsObservable() {
        // Reads the URN from getView(), so a view must be attached when the items are requested.
        return assigneeRepository.getAssignees(getView().getFileUrn());
    }
}
