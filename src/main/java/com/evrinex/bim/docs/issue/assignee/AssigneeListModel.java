package com.evrinex.bim.docs.issue.assignee;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.user.UserEntity;

/**
 * RequestChannel class for the Assignee List.
 */
public class AssigneeListModel extends RequestChannel<UserEntity> {
}
