/*
 * Narrows TwoPanelManagerFragment to entities extending BaseIssueEntity and adds a status type
 * parameter, declaring no members of its own.
 */
package com.evrinex.bim.docs.feature.issue.viewer;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelManagerFragment;

public abstract class TwoPanelIssueFragment<T extends BaseIssueEntity, S extends StatusType>
    extends TwoPanelManagerFragment<T> {
}
