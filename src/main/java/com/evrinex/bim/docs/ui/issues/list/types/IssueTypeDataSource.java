package com.evrinex.bim.docs.ui.issues.list.types;

import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusListLoader;

/**
 * Provides issue types data.
 */
public class IssueTypeDataSource extends StatusListLoader<PointStatus> {
}
