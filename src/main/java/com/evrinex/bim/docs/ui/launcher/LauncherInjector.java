package com.evrinex.bim.docs.ui.launcher;

/**
 * Assigns the presenter to {@link LauncherActivity}.
 */
public final class LauncherInjector {

    /**
     * Sets the package-private presenter field directly, so the presenter must be built before the
     * activity's onCreate uses it.
     */
    public static void injectPresenter(LauncherActivity activity, LauncherPresenter presenter) {
        activity.presenter = presenter;
    }
}
