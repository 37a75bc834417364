package com.evrinex.bim.docs.data.model.filter;

import com.evrinex.bim.docs.data.model.base.DisplayItem;

/**
 * Read-only view of one filter setting. The three numeric getters hold range-style criteria.
 */
public interface FilterCriteria {
    String getUrnText();

    String getValueText();

    String getKey();

    String getListTypeId();

    String getTypeId();

    String getLabel2();

    String getSubtitle();

    DisplayItem getDueDateType();

    double getMinNumber();

    double getMaxNumber();

    double getExtraNumber();

    String getDisplayName();
}
