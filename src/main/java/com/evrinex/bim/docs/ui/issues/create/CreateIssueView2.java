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

    void showPhotoPicker2();

    void showStatus(String status);

    /**
     * show a title
     *
     * @param titleRes the text
     */
    void showTitle(@StringRes int titleRes);

    void showAttributeSelected(CustomAttribute attribute);

    void showCustomAttribute(CustomAttribute attribute);

    void showProgress2();

    /**
     * Called with the duplicate point's description and project id.
     */
    void showPointDuplicate(String description, String projectId);

    /**
     * update the save button if enabled
     *
     * @param enabled the enable state
     */
    void setSaveEnabled2(boolean enabled);

    void showLocation(String location);

    void showDiscardDialog2();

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

    void hideKeyboard2();
}
