/*
 * View contract for the assignee pager, which receives the list of assignee types to show.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface AssigneePagerView extends MvpView {
    void showAssignees(List<AssigneeType> assignees);
}
