package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.data.model.Identifiable;

/**
 * Assignee view that also knows which checklist and section it edits.
 */
public interface ChecklistAssigneeView<S extends Identifiable> extends AssigneeSelectableView<S> {
    /**
     * @return the identifier of the loaded checklist
     */
    String getChecklistId();

    /**
     * @return the identifier of the loaded section
     */
    String getSectionId();

}
