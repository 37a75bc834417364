package com.evrinex.bim.docs.feature.issue.filter.validation;

import com.evrinex.bim.docs.data.model.base.subject.NonNullSubject;

/**
 * Holds selected validation type.
 */
public final class ValidationTypeModel extends NonNullSubject<ValidationType> {
}
