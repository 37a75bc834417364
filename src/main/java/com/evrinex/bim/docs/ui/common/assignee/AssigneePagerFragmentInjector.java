/*
 * Assigns the pager presenter to an AssigneeViewPagerFragment's package-private field.
 */
package com.evrinex.bim.docs.ui.common.assignee;

public final class AssigneePagerFragmentInjector {
    public static void setPresenter(AssigneeViewPagerFragment fragment, AssigneePagerPresenter presenter) {
        fragment.presenter = presenter;
    }
}
