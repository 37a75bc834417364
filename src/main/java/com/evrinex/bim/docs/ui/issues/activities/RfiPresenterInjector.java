/*
 * Sets the presenter field of an RfiActivitiesFragment directly.
 */
package com.evrinex.bim.docs.ui.issues.activities;

public final class RfiPresenterInjector {
    public static void injectPresenter(final RfiActivitiesFragment target, final RfiActivitiesPresenter object) {
        target.presenter = object;
    }
}
