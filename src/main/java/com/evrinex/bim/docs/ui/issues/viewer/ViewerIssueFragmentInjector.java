package com.evrinex.bim.docs.ui.issues.viewer;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;

/**
 * Static setters for the fragment fields, called by the injection component.
 */
public final class ViewerIssueFragmentInjector {

    /**
     * An injector implementation helper for {@link BaseViewerIssueFragment}
     * dependencies.
     * @param target the object for which to inject properties in.
     * @param injector the dependency to inject in the target.
     */
    public static <T extends BaseIssueEntity, S extends StatusType> void
    injectIssueHelper(BaseViewerIssueFragment<T, S> target,
                      IssueTextHelper injector) {
        // Assigns the helper to the fragment's titleFormatter field.
        target.titleFormatter = injector;
    }

    /**
     * An injector implementation helper for {@link BaseViewerIssueFragment}
     * dependencies.
     * @param target the object for which to inject properties in.
     * @param injector the dependency to inject in the target.
     *
     */
    public static <T extends BaseIssueEntity, S
            extends StatusType> void injectPhotoManager(
            BaseViewerIssueFragment<T, S> target,
            PhotoSourcePicker injector) {
        target.photoSourcePicker = injector;
    }

    /**
     * An injector implementation helper for {@link BaseViewerIssueFragment}
     * dependencies.
     * @param target the object for which to inject properties in.
     * @param injector the dependency to inject in the target.
     */
    public static <T extends BaseIssueEntity, S extends StatusType> void
    injectAssigneeManager(BaseViewerIssueFragment<T, S> target,
                    AssigneeManager injector) {
        // Assigns the manager to the fragment's assigneeManager field.
        target.assigneeManager = injector;
    }
}
