package com.evrinex.bim.docs.attributes.list;

import com.evrinex.bim.docs.data.model.base.subject.RequestResponseSubject;

/**
 * This is the Model for Issue Attribute List Fragment. This extends
 * {@link RequestResponseSubject} with {@link AttributeData} as its type.
 */
public class IssueListModel extends RequestResponseSubject<AttributeData> {
}
