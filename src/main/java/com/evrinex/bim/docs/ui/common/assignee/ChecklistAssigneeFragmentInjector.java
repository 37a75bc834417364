/*
 * Writes the checklist presenter and login manager into a ChecklistAssigneeFragment's
 * package-private fields; onCreate then reads the login manager to build the adapter.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.sync.LoginManager;

public final class ChecklistAssigneeFragmentInjector {
    public static void setPresenter(ChecklistAssigneeFragment fragment, ChecklistAssigneePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setDataManager(ChecklistAssigneeFragment fragment, LoginManager dataManager) {
        fragment.dataManager = dataManager;
    }
}
