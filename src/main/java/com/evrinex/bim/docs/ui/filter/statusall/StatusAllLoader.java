package com.evrinex.bim.docs.ui.filter.statusall;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusListLoader;

/**
 * All loader containing list of all statuses.
 */
public class StatusAllLoader extends StatusListLoader<IssueStatus> { }
