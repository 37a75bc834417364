/*
 * Sets the fragment's package-visible presenter field to the given instance.
 */
package com.evrinex.bim.docs.ui.projects.list;

public final class ProjectListFragmentInjector {

    public static void injectPresenter(final ProjectListFragment fragment, final ProjectListPresenter presenter) {
        fragment.presenter = presenter;
    }

}
