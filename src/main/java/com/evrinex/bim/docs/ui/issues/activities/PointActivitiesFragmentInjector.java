/*
 * Sets the presenter field of a PointActivitiesFragment directly.
 */
package com.evrinex.bim.docs.ui.issues.activities;

public final class PointActivitiesFragmentInjector {
    public static void injectPresenter(final PointActivitiesFragment target, final PointActivitiesPresenter presenter) {
        target.pointPresenter = presenter;
    }
}
