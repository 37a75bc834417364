/*
 * Static setters that write the package-private dependency fields of AssigneeListFragment from
 * within the same package.
 */
package com.evrinex.bim.docs.ui.common.userpicker;

import com.evrinex.bim.docs.sync.LoginManager;

public final class AssigneeListFragmentInjector {
    public static void setPresenter(AssigneeListFragment target, AssigneeListPresenter presenter) {
        target.presenter = presenter;
    }

    public static void setUserRepository(AssigneeListFragment target, LoginManager userRepository) {
        target.userRepository = userRepository;
    }
}
