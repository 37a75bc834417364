/*
 * Assignee selectable view that also supplies the file URN used to load that file's users.
 */
package com.evrinex.bim.docs.ui.common.userpicker;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeSelectableView;

/**
 * Assignee selectable view for user selection.
 */

public interface FileUrnProvider<S extends Identifiable> extends AssigneeSelectableView<S> {
    String getFileUrn();
}
