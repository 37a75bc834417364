/*
 * Read-only filter criteria: text fields such as prefix and assignee, creator and location ids, a
 * status DisplayItem, and three double values.
 */
package com.evrinex.bim.docs.data.model.filter;

import com.evrinex.bim.docs.data.model.base.DisplayItem;

public interface FilterCriteria {
    String getPointType();

    String getDescriptionText();

    String getPrefix();

    String getAssigneeIds();

    String getCreatorId();

    String getLocationId();

    String getSubtitle();

    DisplayItem getStatusItem();

    double getNumericPoint();

    double getElevation();

    double getDistance();

    String getPointRole();
}
