package com.evrinex.bim.docs.ui.filter.draftopenall;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusListLoader;

/**
 * Loader for the list of {@link IssueStatusBasic} statuses.
 */
public class DraftOpenAllLoader extends StatusListLoader<IssueStatusBasic> { }
