package com.evrinex.bim.docs.ui.common.assignee;

import com.evrinex.bim.docs.data.local.UserRepository;

public final class AssigneeListFragmentInjector {
    /**
     * Field setters used by the injection component, since the fields have no other setter.
     */
    public static void setPresenter(AssigneeListFragment fragment, AssigneeListPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setDataManager(AssigneeListFragment fragment, UserRepository dataManager) {
        fragment.dataManager = dataManager;
    }
}
