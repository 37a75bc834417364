package com.evrinex.bim.docs.issue.type;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;

/**
 * RequestChannel class for issue types.
 */
public class IssueTypeModel extends RequestChannel<IssueTypeEntity> {
}
