/*
 * Shows the details of a field issue by extending the generic issue details fragment with issue
 * type, owner, root cause, location and custom attribute rows. The presenter is assigned during
 * onCreate through the activity component, and the views are bound in onCreateView, so both exist
 * before showIssue or any click runs. Each showIssue call first lets the base class render shared
 * content, then fills the field specific rows. It also sets each row editable or not, depending on
 * whether the new issue carries the matching attribute key. Taps on the row containers are
 * forwarded straight to the presenter, which decides what to open.
 */
package com.evrinex.bim.docs.ui.issues.details.fieldissue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.feature.issue.details.customattributes.AttributeViewHolderFactory;
import com.evrinex.bim.docs.feature.issue.details.customattributes.CustomAttributeViewHolder;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsBasePresenter;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class FieldIssueDetailsFragment
        extends BaseIssueDetailsFragment<FieldIssueEntity, IssueStatus, FieldIssueDetailsView>
        implements FieldIssueDetailsView {

    /**
     * Package private so FieldIssuePresenterInjector can assign it; it stays null until the inject
     * call in onCreate, and showIssue, populateCustomAttributes and every click handler
     * dereference it.
     */
    FieldIssuePresenter presenter;

    @BindView(R.id.issue_details_field_attributes_header_container)
    View mFieldAttributesHeaderContainer;
    @BindView(R.id.issue_details_field_attributes_footer_container)
    View mFieldAttributesFooterContainer;
    @BindView(R.id.field_issue_type)
    TextView mIssueType;
    @BindView(R.id.field_issue_owner)
    TextView mIssueOwner;
    @BindView(R.id.field_issue_root_cause)
    TextView mIssueRootCause;
    @BindView(R.id.issue_details_field_type_container)
    View mFieldIssueTypeContainer;
    @BindView(R.id.edit_field_issue_type)
    View mEditFieldIssueTypeBtn;
    @BindView(R.id.issue_details_field_owner_container)
    View mFieldOwnerContainer;
    @BindView(R.id.edit_field_issue_owner)
    View mEditFieldOwnerBtn;
    @BindView(R.id.issue_details_field_root_cause_container)
    View mFieldRootCauseContainer;
    @BindView(R.id.edit_field_issue_root_cause)
    View mEditFieldRootCauseBtn;
    @BindView(R.id.issue_lbs_location)
    TextView mFieldLbsLocation;
    /**
     * The location row container is protected, unlike the other rows, so subclasses can reach it.
     */
    @BindView(R.id.lbs_location_container)
    protected View mFieldLbsLocationContainer;
    @BindView(R.id.edit_issue_lbs_location_btn)
    protected View mEditFieldLbsLocationBtn;
    @BindView(R.id.custom_attributes_container)
    ViewGroup mCustomAttributesContainer;

    @Override
    public ModeCache.ViewMode getTabType() {
        // Returns the regular mode whatever issue is shown.
        return ModeCache.ViewMode.REGULAR;
    }


    @Override
    public void setLbsLocationVisible(boolean isLbsLocationVisible) {
        AppUtils.setVisibleOrGone(isLbsLocationVisible, mFieldLbsLocationContainer);
    }

    @Override
    public void showLbsLocation(String locationName) {
        mFieldLbsLocation.setText(locationName);
    }

    @Override
    public void showUnspecifiedLbsLocation() {
        mFieldLbsLocation.setText(R.string.unspecified);
    }

    @Override
    protected IssueDetailsBasePresenter<FieldIssueEntity, IssueStatus, FieldIssueDetailsView> getPresenter() {
        // Goes through the protected getIssueDetailsPresenter so a subclass can change which
        // presenter the base class works with by overriding that one method.
        return getIssueDetailsPresenter();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before onCreateView, so the presenter is set before any
        // view or listener can call it.
        getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the view; the listener setup
        // below needs the bound fields and would throw on null without it.
        ButterKnife.bind(this, view);

        mFieldIssueTypeContainer.setOnClickListener(this::onIssueTypeClicked);
        mFieldOwnerContainer.setOnClickListener(this::onOwnerClicked);
        mFieldRootCauseContainer.setOnClickListener(this::onRootCauseClicked);
        mFieldLbsLocationContainer.setOnClickListener(this::onLbsLocationClicked);


        return view;
    }

    @Override
    public void showIssueType(String typeName) {
        mIssueType.setText(typeName);
    }

    private void onIssueTypeClicked(View v) {
        presenter.onTypeClicked();
    }

    /**
     * Each setter hands the row container and its edit button to the base class setEditableState.
     */
    public void setIssueTypeEditable(boolean editable) {
        setEditableState(editable, mFieldIssueTypeContainer, mEditFieldIssueTypeBtn);
    }

    public void setOwnerEditable(boolean editable) {
        setEditableState(editable, mFieldOwnerContainer, mEditFieldOwnerBtn);
    }

    public void setRootCauseEditable(boolean editable) {
        setEditableState(editable, mFieldRootCauseContainer, mEditFieldRootCauseBtn);
    }

    @Override
    public void showIssue(@NonNull FieldIssueEntity newItem,
                                 @Nullable FieldIssueEntity oldItem,
                                 boolean isLastVersion, boolean allowedAddAttachments, boolean isSelectUnassignedIssue,
                                 List<IssueAttachment> attachments) {
        super.showIssue(newItem, oldItem, isLastVersion, allowedAddAttachments, isSelectUnassignedIssue, attachments);

        // The presenter gets the fragment's resources so it can build the type text itself.
        presenter.loadIssueType(getResources());

        // The owner id stored on the issue is resolved against the known assignees; a null result
        // means no assignee matched.
        AssigneeEntity assigneeEntity = getAssigneeById(newItem.getAttributes().getOwner());
        if (assigneeEntity != null) {
            mIssueOwner.setText(AssigneeDisplay.getAssigneeFullName(getActivity().getResources(), assigneeEntity));
        } else {
            // With no matching owner, an editable issue shows the "unspecified" text as a prompt,
            // and a read-only one shows an empty string.
            mIssueOwner.setText(presenter.isEditable() ? getString(R.string.unspecified) : "");
        }
        mIssueRootCause.setText(presenter.getRootCauseText(getResources()));

        // Header and footer are made visible on every call, whatever the issue contains.
        AppUtils.setVisible(mFieldAttributesHeaderContainer, mFieldAttributesFooterContainer);

        // A row is editable only when the new issue has its attribute key; for example, an issue
        // without a RootCauseId key gets a root cause row that is not editable.
        setIssueTypeEditable(newItem.hasAttributeKey(BaseIssueEntity.AttributeKey.IssueSubTypeId));
        setOwnerEditable(newItem.hasAttributeKey(BaseIssueEntity.AttributeKey.Owner));
        setRootCauseEditable(newItem.hasAttributeKey(BaseIssueEntity.AttributeKey.RootCauseId));
        setLbsLocationEditable(newItem.hasAttributeKey(BaseIssueEntity.AttributeKey.LbsLocation));
        // Every custom attribute shares one editable flag, taken from the CustomAttributes key.
        populateCustomAttributes(presenter.getCustomAttributes(), newItem.hasAttributeKey(BaseIssueEntity.AttributeKey.CustomAttributes));
    }

    private void setLbsLocationEditable(boolean editable) {
        setEditableState(editable, mFieldLbsLocationContainer, mEditFieldLbsLocationBtn);
    }

    private void onOwnerClicked(View v) {
        presenter.onAssigneeClicked();
    }

    private void onRootCauseClicked(View v) {
        presenter.onRootCauseClicked();
    }

    private void onLbsLocationClicked(View view) {
        presenter.onLocationClicked();
    }

    private void populateCustomAttributes(List<CustomAttribute> customAttributes, boolean isEditable) {
        // Visibility is set before the early return, so an empty list leaves the container hidden.
        AppUtils.setVisibleOrGone(!AppUtils.isEmptyCollection(customAttributes), mCustomAttributesContainer);

        // Old rows are removed before rebuilding, so repeated showIssue calls do not stack
        // duplicate attribute views.
        mCustomAttributesContainer.removeAllViews();
        if (AppUtils.isEmptyCollection(customAttributes)) {
            return;
        }
        for (CustomAttribute customAttribute : customAttributes) {
            // No view holder is created for unsupported attribute types
            CustomAttributeViewHolder viewHolder = AttributeViewHolderFactory.createViewHolder(mCustomAttributesContainer, customAttribute.getTypeId());
            if (viewHolder != null) {
                // Each holder receives the attribute, the presenter and the shared editable flag.
                viewHolder.bindData(customAttribute, presenter, isEditable);
            }
        }
    }

    /**
     * Returns the same presenter field that the click handlers use.
     */
    protected IssueDetailsBasePresenter<FieldIssueEntity, IssueStatus, FieldIssueDetailsView> getIssueDetailsPresenter() {
        return presenter;
    }
}
