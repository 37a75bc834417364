package com.evrinex.bim.docs.issue.fieldtype;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueTypeEntity;

/**
 * RequestChannel class for field issue types.
 */
public class FieldIssueTypeModel extends RequestChannel<FieldIssueTypeEntity> {
}
