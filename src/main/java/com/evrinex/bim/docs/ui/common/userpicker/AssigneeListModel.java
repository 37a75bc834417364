package com.evrinex.bim.docs.ui.common.userpicker;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.user.UserEntity;

/**
 * Assignee list model.
 */

public class AssigneeListModel extends com.evrinex.bim.docs.issue.assignee.AssigneeListModel {
}
