/*
 * Declares the request channel type that carries AssigneeEntity values and serves as the assignee
 * list presenter's data store.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

public class AssigneeDataStore extends RequestChannel<AssigneeEntity> {
}
