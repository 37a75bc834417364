package com.evrinex.bim.docs.ui.issues.create;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;

import java.util.List;

/**
 * View of the create issue screen with custom attributes
 */

public interface CreateIssueView2 extends CreateIssueView {

    /**
     * Opens the editor for one custom attribute.
     */
    void showAttributeEditor(CustomAttribute attribute);

    void showIssueTypeUnspecified();

    void showStatus(String status);

    /**
     * show a title
     *
     * @param titleRes the text
     */
    void showTitle(@StringRes int titleRes);

    void showAttributeSelected(CustomAttribute attribute);

    void showCustomAttribute(CustomAttribute attribute);

    void showCreateLayoutIssueNotice();

    /**
     * Called with the duplicate point's description and project id.
     */
    void showPointDuplicate(String description, String projectId);

    /**
     * show or hide the lbs location row
     *
     * @param visible whether the row is shown
     */
    void setLbsLocationVisible(boolean visible);

    void showLocation(String location);

    void showRootCausePicker();

    void finishScreen();

    void showAssigneeList();

    void showDescription(String description);

    void showSaving();

    void showDescriptionError(String error);

    /**
     * needStatus tells whether the status row is shown along with the attributes.
     */
    void showAttributes(List<CustomAttribute> attributes, boolean needStatus);

    void showTitleError(String error);

    void showRootCauseUnspecified();
}
