/*
 * Single-selection list view for assignees of one type, which it exposes through getAssigneeType.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

public interface AssigneeSelectableView<S extends Identifiable> extends SingleSelectableListView<S> {

    /**
     * @return the {@link AssigneeType} of this view.
     */
    AssigneeType getAssigneeType();
}
