/*
 * Gives a BehaviorValue of markup status rows its own type with no added members, so it can be
 * provided and injected under this type.
 */
package com.evrinex.bim.docs.ui.markup.filter;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.status.StatusListItem;

import java.util.List;

public class MarkupStatusList extends BehaviorValue<List<StatusListItem<MarkupStatus>>> {
}
