package com.evrinex.bim.docs.ui.issues.viewer;

public final class FieldIssueViewerFragmentInjector {

    /**
     * An injector implementation helper for {@link FieldIssueViewerFragment}
     * dependencies.
     * @param target the object for which to inject properties in.
     * @param injector the dependency to inject in the target.
     */
    public static void injectPresenter(FieldIssueViewerFragment target,
                                       FieldIssueViewerPresenter injector) {
        // Sets the fragment's presenter field.
        target.presenter = injector;
    }
}
