/*
 * Writes the presenter and login manager into an AssigneeListFragment's package-private fields,
 * which is possible only from inside this package.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.sync.LoginManager;

public final class AssigneeListFragmentInjector {
    public static void setPresenter(AssigneeListFragment fragment, AssigneeListPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setDataManager(AssigneeListFragment fragment, LoginManager dataManager) {
        fragment.dataManager = dataManager;
    }
}
