package com.evrinex.bim.docs.issue.subtype;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;

/**
 * RequestChannel class for issue subtypes.
 */
public class IssueSubTypeModel extends RequestChannel<IssueSubTypeEntity> {
}
