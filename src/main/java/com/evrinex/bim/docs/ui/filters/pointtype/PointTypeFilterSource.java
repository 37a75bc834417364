/*
 * Gives the point-type filter a distinct RequestChannel type for PrefixFilterItem results.
 */
package com.evrinex.bim.docs.ui.filters.pointtype;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterItem;

public class PointTypeFilterSource extends RequestChannel<PrefixFilterItem> {

}
