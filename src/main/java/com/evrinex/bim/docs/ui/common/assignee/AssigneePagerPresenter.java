/*
 * Attaches the pager view and at once hands it every AssigneeType value, in declaration order.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.ui.base.BasePresenter;

import java.util.Arrays;

public class AssigneePagerPresenter extends BasePresenter<AssigneePagerView> {
    public void attachAndShowAssignees(AssigneePagerView mvpView) {
        super.attachView(mvpView);
        getView().showAssignees(Arrays.asList(AssigneeType.values()));
    }
}
