package com.evrinex.bim.docs.ui.issues.viewer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.attributes.list.AttributeListFragment;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.ui.base.text.BasicEditTextFragment;
import com.evrinex.bim.docs.ui.base.text.SimpleEditTextFragment;
import com.evrinex.bim.docs.ui.issues.activities.FieldIssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.comment.IssueCommentsFragment;
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssueDetailsFragment;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Displays the field issue form for issue creation or updating an existing issue.
 */
public class FieldIssueViewerFragment extends
        BaseViewerIssueFragment<FieldIssueEntity, IssueStatus> {

    /**
     * Filled in by FieldIssueViewerFragmentInjector during onCreate injection; it is null before
     * that.
     */
    FieldIssueViewerPresenter presenter;

    /**
     * Builds a new instance of {@link FieldIssueViewerFragment} with the given arguments.
     * @param isNew a boolean indicating whether we're creating a new issue or not.
     * @param isRobotProject a boolean indicating whether this is a robot project or not.
     * @return a fully initialized {@link FieldIssueViewerFragment} instance.
     */
    public static FieldIssueViewerFragment newInstance(boolean isNew, boolean isRobotProject) {
        final FieldIssueViewerFragment fragment = new FieldIssueViewerFragment();
        // Stores the flags in the fragment arguments so they survive the fragment being recreated.
        BaseViewerIssueFragment.withArguments(isNew, isRobotProject, fragment);
        return fragment;
    }

    /**
     * Creates an instance of activities fragment for the Field Issue view.
     * @return a fragment with the activities for the Issue
     */
    @Override
    protected Fragment createActivityFragment() {
        return new FieldIssueActivitiesFragment();
    }

    /**
     * Creates an instance of comments for the Field Issue.
     * @return a fragment with the comments for the Issue
     */
    @Override
    protected Fragment createCommentFragment() {
        return new IssueCommentsFragment();
    }

    /**
     * Creates an instance of details fragment for the Field Issue view.
     * @return a fragment with the details for the Field Issue
     */
    @Override
    protected Fragment createDetailsFragment() {
        return new FieldIssueDetailsFragment();
    }

    @Override
    protected BaseViewerIssuePresenter<FieldIssueEntity, IssueStatus> getPresenter() {
        return presenter;
    }

    @Override
    protected int getTitleResId() {
        return R.string.issue;
    }

    @Override
    protected int getStatusSpinnerLayoutResId() {
        return R.layout.status_spinner_component_field_issue;
    }

    /**
     * Displays the dialog containing the {@link android.widget.EditText} component for the given
     * {@link CustomAttribute}.
     * @param data the associated
     * {@link com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute}
     */
    @Override
    public void showTypeSelector(CustomAttribute data) {
        // Numeric attributes use the same text dialog with numeric input turned on.
        showTextAttributeDialog(data, true);
    }

    /**
     * Displays the dialog containing the {@link android.widget.EditText}
     * component for the given {@link CustomAttribute}.
     * @param data the associated
     * {@link com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute}
     */
    @Override
    public void showLocationPicker(CustomAttribute data) {
        showTextAttributeDialog(data, false);
    }

    @Override
    public void showAttributes(CustomAttribute data) {
        // Only adds the list screen when it is not already shown, so repeated taps do not stack
        // copies.
        AttributeListFragment attributeListFragment = getFragment(AttributeListFragment.class);
        if (attributeListFragment == null) {
            addFragmentSlideIn(R.id.fragment_container, new AttributeListFragment());
        }
    }

    @Override
    public void showCustomAttributes(CustomAttribute data) {
        // Looks for SimpleEditTextFragment but adds a BasicEditTextFragment, so the guard only
        // stops duplicates when the added fragment is found as that class.
        SimpleEditTextFragment simpleEditTextFragment = getFragment(SimpleEditTextFragment.class);
        if (simpleEditTextFragment == null) {
            addFragmentSlideIn(R.id.fragment_container, new BasicEditTextFragment());
        }
    }

    @Override
    public void setTitle(String title) {
        // The error goes on the open dialog's input wrapper; with no dialog it is dropped.
        if (dialog != null) {
            ((TextInputLayout) dialog.findViewById(R.id.dialog_wrapper))
                    .setError(getString(R.string.required_error_note, title));
        }
    }
    @Override
    public void showErrorMessage(String error) {
        // No message dialog is shown while the attribute dialog is open.
        if (dialog != null) {
            return;
        }
        DialogUtils.createMessageDialog(
                getContext(),
                error,
                getString(R.string.got_it),
                (d, w) -> d.dismiss(),
                true)
                .show();
    }

    /**
     * The length limit is the short text limit from resources, for both text and numeric
     * attributes.
     */
    private void showTextAttributeDialog(CustomAttribute data, boolean isNumeric) {
        showDialog(data.getTitle(),
                data.getValue(),
                inputView -> saveTextAttribute(data, inputView),
                getContext().getResources().getInteger(R.integer.custom_attribute_text_short_max_length),
                isNumeric);
    }

    private void saveTextAttribute(CustomAttribute data, View v) {
        // Reads the input from the open dialog rather than from the view passed in, so the dialog
        // must still be showing.
        EditText editText = dialog.findViewById(R.id.dialog_content);
        // Copies every field unchanged except the value, which is the trimmed input.
        CustomAttribute updatedData = new CustomAttribute(data.getId(),
                data.getContainerId(),
                data.getTitle(),
                data.getDescription(),
                data.getDataType(),
                data.getDefaultValue(),
                data.isRequiredDefault(),
                data.getMetadata(),
                data.getMappedItemType(),
                data.getMappedItemId(),
                data.getOrder(),
                data.isRequired(),
                editText.getText().toString().trim());
        presenter.saveCustomAttribute(updatedData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the presenter is not available before this
        // point.
        getActivityComponent().inject(this);
    }

}
