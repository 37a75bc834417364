/*
 * Request channel typed to DueDateTypeItem; the due-date presenter reads its pending request here
 * and sends the chosen item back.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;

public class DueDateFilterModel extends RequestChannel<DueDateTypeItem> {
}
