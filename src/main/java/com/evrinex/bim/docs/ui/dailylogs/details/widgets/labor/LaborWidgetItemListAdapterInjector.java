/*
 * Sets the adapter's package-private assigneeRepository, which resolveCompanyName reads when
 * company names are resolved through assignees.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import com.evrinex.bim.docs.data.local.AssigneeManager;

public final class LaborWidgetItemListAdapterInjector {
    public static void injectAssigneeRepository(LaborWidgetItemListAdapter target, AssigneeManager assigneeRepository) {
        target.assigneeRepository = assigneeRepository;
    }
}
