/*
 * Gives the prefix filter its own RequestChannel type for its items.
 */
package com.evrinex.bim.docs.ui.filters.prefix;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;

public class PrefixFilterSource extends RequestChannel<PrefixFilterItem> {

}
