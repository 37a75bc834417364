/*
 * Gives the point-role filter its own RequestChannel type for PrefixFilterItem results.
 */
package com.evrinex.bim.docs.ui.filters.pointrole;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterItem;

public class PointRoleFilterSource extends RequestChannel<PrefixFilterItem> {

}
