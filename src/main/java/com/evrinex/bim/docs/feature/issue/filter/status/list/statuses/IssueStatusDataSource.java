package com.evrinex.bim.docs.feature.issue.filter.status.list.statuses;

import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusListLoader;

/**
 * Provides issue statuses data.
 */
public class IssueStatusDataSource extends StatusListLoader<RfiStatus> {
}
