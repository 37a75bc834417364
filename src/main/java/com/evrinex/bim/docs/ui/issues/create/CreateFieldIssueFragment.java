/*
 * Shows the field-issue create/view form and passes user actions to a CreateIssuePresenter, which
 * calls back through the CreateIssueView2 methods to fill in fields or open pickers. The setup
 * order is fixed. newInstance stores the modal flag in the arguments, onCreate injects
 * dependencies and reads the flag, and onCreateView binds the views and then wires the click
 * listeners. Each field click calls finishView and then a presenter start-edit method. Picker
 * methods add a child fragment to fragment_container only when getFragment finds none of that
 * class, and back presses go to that container first.
 */
package com.evrinex.bim.docs.ui.issues.create;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.issue.assignee.OwnerListFragment;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionHost;
import com.evrinex.bim.docs.attributes.list.AttributeListFragment;
import com.evrinex.bim.docs.lbs.browser.LbsBrowserFragment;
import com.evrinex.bim.docs.rootcause.RootCauseTabFragment;
import com.evrinex.bim.docs.status.draftopen.DraftOpenHostFragment;
import com.evrinex.bim.docs.ui.base.text.NumericEditTextFragment;
import com.evrinex.bim.docs.ui.base.text.SimpleEditTextFragment;
import com.evrinex.bim.docs.ui.issues.create.attributes.BaseAttributeViewHolder;
import com.evrinex.bim.docs.ui.issues.create.attributes.CustomAttributeViewFactory;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

/**
 * Fragment for create / view a field issue.
 */
public class CreateFieldIssueFragment
    extends BaseCreateIssueFragment<CreateIssueView2, IssueStatus, CreateIssuePresenter>
    implements CreateIssueView2 {

  /**
   * Injected in onCreate; initViews, the click handlers and showAttributes call it directly, so it
   * must be set before the view is built.
   */
  CreateIssuePresenter presenter;

  IssueTextHelper attributesHelper;

  /**
   * False unless the arguments carry true under "modal"; it drives getTabType and is handed on to
   * LbsBrowserFragment.
   */
  private boolean modal;

  /**
   * These bound views are assigned by the generated ViewBinding class and set back to null on
   * unbind, which is why several show methods check for null before writing.
   */
  @BindView(R.id.issue_details_field_attributes_container)
  View mFieldAttributesContainer;

  @BindView(R.id.issue_details_field_type_container)
  View mFieldAttributesTypeContainer;

  @BindView(R.id.field_issue_type)
  TextView mEditIssueType;

  @BindView(R.id.lbs_location_container)
  View mEditIssueLbsLocationContainer;

  @BindView(R.id.lbs_location_text)
  TextView mEditIssueLbsLocation;

  @BindView(R.id.issue_details_field_owner_container)
  View mFieldAttributesOwnerContainer;

  @BindView(R.id.field_issue_owner)
  TextView mEditIssueOwner;

  @BindView(R.id.issue_details_field_root_cause_container)
  View mFieldAttributesRootCauseContainer;

  @BindView(R.id.field_issue_root_cause)
  TextView mEditIssueRootCause;

  @BindView(R.id.issue_details_custom_attributes_container)
  protected LinearLayout mCustomAttributesContainer;

  /**
   * Writes the issue type label and returns quietly once the views are unbound. Equal names show
   * once, so "Door" and "Door" give "Door". Different names are joined, so "Door" and "Hinge" give
   * "Door > Hinge". A null subtype never equals typeName, so it is joined as the text "null".
   */
  @Override
  public void showPointDuplicate(@NonNull String typeName, @Nullable String subtypeName) {
    // Validate
    if (mEditIssueType == null) {
      return;
    }
    //calculate type text
    String text = typeName;
    if (!typeName.equals(subtypeName)) {
      text = typeName + " > " + subtypeName;
    }
    mEditIssueType.setText(text);
  }

  @Override
  public void setLbsLocationVisible(final boolean enable) {
    // this method shows / hides the issue lbs location container.
    AppUtils.setVisibleOrGone(enable, mEditIssueLbsLocationContainer);
  }

  /**
   * This method and getPickerFragmentClass name the same class, so the picker that is created and
   * the class used to look it up stay in step.
   */
  @Override
  protected Fragment createPickerFragment() {
    return new DraftOpenHostFragment();
  }

  @Override
  protected Class getPickerFragmentClass() {
    return DraftOpenHostFragment.class;
  }

  /**
   * The flag goes into the arguments Bundle rather than a field because Android restores arguments
   * when it recreates the fragment through the no-argument constructor.
   */
  public static CreateFieldIssueFragment newInstance(final boolean modal) {
    final Bundle bundle = new Bundle();
    bundle.putBoolean("modal", modal);
    final CreateFieldIssueFragment frag = new CreateFieldIssueFragment();
    frag.setArguments(bundle);
    return frag;
  }

  /**
   * Injection runs before the arguments are read; when there are no arguments, modal keeps its
   * default of false.
   */
  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent().injectCreateFieldIssueFragment(this);

    // read the modal flag from the arguments.
    final Bundle args = getArguments();
    if (args != null) {
      modal = args.getBoolean("modal", false);
    }
  }

  @NonNull
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    // Binding has to follow super.onCreateView, which supplies the view, and come before
    // onViewReady and the listener setup, both of which use bound fields. The type row and the
    // attributes block are made visible on every creation.
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    onViewReady(view);

    // set click listeners .
    AppUtils.setVisible(mFieldAttributesTypeContainer, mFieldAttributesContainer);
    mFieldAttributesTypeContainer.setOnClickListener(this::onFieldTypeClick);
    mEditIssueLbsLocationContainer.setOnClickListener(this::onLbsLocationClick);
    mFieldAttributesOwnerContainer.setOnClickListener(this::onOwnerClick);
    mFieldAttributesRootCauseContainer.setOnClickListener(this::onRootCauseClick);
    mLocationContainer.setOnClickListener(this::focusLocationDescription);
    return view;
  }

  @Override
  protected void initViews() {
    // attach the view on the presenter.
    presenter.attachView(this);
  }

  @Override
  public void showCreateLayoutIssueNotice() {
    // A plain notice with a single OK button that only cancels the dialog.
    final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
    dialog.setMessage(R.string.create_layout_issue)
        .setPositiveButton(R.string.ok, (shownDialog, which) -> shownDialog.cancel());
    dialog.show();
  }

  @Override
  public void showRootCauseUnspecified() {
    // Validate.
    if (mEditIssueRootCause == null) {
      return;
    }
    //set text of the root cause field.
    mEditIssueRootCause.setText(R.string.unspecified);
  }

  @Override
  public void showRootCausePicker() {
    // Adds the root cause picker, sliding in from the left, only when no RootCauseTabFragment is
    // already present.
    final Fragment fragment = getFragment(RootCauseTabFragment.class);
    if (fragment == null) {
      addFragmentWithEnterAnimation(R.id.fragment_container,
          new RootCauseTabFragment(), R.anim.slide_in_left_fast);
    }
  }

  /**
   * Writes the given text into the root cause field, not a status field.
   */
  @Override
  public void showStatus(String rootCause) {
    // Validate
    if (mEditIssueRootCause == null) {
      return;
    }
    //set text of the root cause field.
    mEditIssueRootCause.setText(rootCause);
  }

  @Override
  public void finishScreen() {
    // Opens the location browser as a child fragment with the current modal flag, unless one is
    // already present.
    final Fragment fragment = getFragment(LbsBrowserFragment.class);
    if (fragment == null) {
      //construct and add the location browser fragment.
      showChildFragment(LbsBrowserFragment.newInstance(modal));
    }
  }

  @Override
  public void showTitle(final @StringRes int title) {
    // The title resource is resolved to a string here and passed as the nested selection host's
    // heading.
    final Fragment fragment = getFragment(NestedSingleSelectionHost.class);
    if (fragment == null) {
      //construct and add the nested selection fragment.
      addFragmentWithEnterAnimation(R.id.fragment_container,
          NestedSingleSelectionHost.newInstance(getString(title)), R.anim.slide_in_left_fast);
    }
  }

  /**
   * Puts the text into the title input field, with no null guard.
   */
  @Override
  public void showDescription(@NonNull String title) {
    mTitleInputEditText.setText(title);
  }

  /**
   * Writes the message into the owner field; it does nothing once the views are unbound.
   */
  @Override
  public void showDescriptionError(@NonNull String message) {
    // Validate.
    if (mEditIssueOwner == null) {
      return;
    }
    //set field text of the owner.
    mEditIssueOwner.setText(message);
  }

  /**
   * Writes the message into the description view inherited from the base class.
   */
  @Override
  public void showTitleError(@NonNull final String message) {
    mDescription.setText(message);
  }

  /**
   * Resets the location text to the unspecified label.
   */
  @Override
  public void showSaving() {
    //set field text of the lbs.
    mEditIssueLbsLocation.setText(R.string.unspecified);
  }

  @Override
  public void showIssueTypeUnspecified() {
    // Validate.
    if (mEditIssueType == null) {
      return;
    }
    //set field text of the type.
    mEditIssueType.setText(R.string.unspecified);
  }

  /**
   * Runs only when the presenter reports the new issue flow. The container is shown or hidden and
   * then emptied before the list is rebuilt, so an empty or null-free empty list leaves it hidden
   * and cleared, and returns without updating the save button. Each attribute gets a holder chosen
   * by its data type; a data type the factory returns null for is skipped. The save button is
   * refreshed once, after all holders are bound.
   */
  @Override
  public void showAttributes(@NonNull List<CustomAttribute> attributes,
                             boolean needUpdate) {
    // Show the custom attributes.
    if (getPresenter().isNewIssueFlowEnabled()) {
      AppUtils.setVisibleOrGone(!AppUtils.isEmptyCollection(attributes), mCustomAttributesContainer);
      // remove all the views from the container.
      mCustomAttributesContainer.removeAllViews();
      if (AppUtils.isEmptyCollection(attributes)) {
        return;
      }
      // for each item create a specific view holder.
      for (final CustomAttribute attribute : attributes) {
        final BaseAttributeViewHolder holder =
            CustomAttributeViewFactory.create(mCustomAttributesContainer, attribute.getDataType());
        if (holder != null) {
          holder.bind(attribute, presenter);
        }
      }
      getPresenter().updateSaveButton();
    }
  }

  @Override
  public void showAttributeEditor(@NonNull CustomAttribute attribute) {
    // Adds a numeric text editor, sliding in, only if none is present yet.
    Fragment fr = getFragment(NumericEditTextFragment.class);
    // show the fragment if it is not added yet
    if (fr == null) {
      addFragmentSlideIn(R.id.fragment_container, new NumericEditTextFragment());
    }
  }

  @Override
  public void showAttributeSelected(@NonNull CustomAttribute attribute) {
    // Adds an attribute list for picking a value, only if none is present yet.
    Fragment fr = getFragment(AttributeListFragment.class);
    if (fr == null) {
      addFragmentSlideIn(R.id.fragment_container, new AttributeListFragment());
    }
  }

  @Override
  public void showCustomAttribute(@NonNull CustomAttribute attribute) {
    // Adds a plain text editor, only if none is present yet.
    Fragment fr = getFragment(SimpleEditTextFragment.class);
    if (fr == null) {
      addFragmentSlideIn(R.id.fragment_container, new SimpleEditTextFragment());
    }
  }

  @Override
  public void showLocation(final @NonNull String location) {
    mEditIssueLbsLocation.setText(location);
  }

  @Override
  protected CreateIssuePresenter getPresenter() {
    return presenter;
  }

  @Override
  public ModeCache.ViewMode getTabType() {
    // The modal flag maps directly: true gives MODAL and false gives REGULAR.
    return modal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR;
  }

  @Override
  public void showAssigneeList() {
    // Opens the owner list as a child fragment only if one is not already shown.
    Fragment fr = getFragment(OwnerListFragment.class);
    if (fr == null) {
      showChildFragment(new OwnerListFragment());
    }
  }

  @Override
  public boolean handleBackPress(boolean fromToolbar) {
    // The short-circuit order lets an open child in fragment_container consume the back press
    // first; the base class handles it only when no child did.
    return AppUtils.handleChildFragmentById(this, R.id.fragment_container, fromToolbar)
        || super.handleBackPress(fromToolbar);
  }

  /**
   * Tapping the location row moves focus into the location description field.
   */
  private void focusLocationDescription(View view) {
    ViewUtils.tapEditText(mLocationDescription, true);
  }

  /**
   * Each field handler calls finishView first and then asks the presenter to begin editing that
   * field.
   */
  private void onRootCauseClick(View view) {
    finishView();
    getPresenter().startEditRootCause();
  }

  private void onOwnerClick(View view) {
    finishView();
    getPresenter().startEditOwner();
  }

  private void onFieldTypeClick(View view) {
    finishView();
    getPresenter().startEditIssueType();
  }

  private void onLbsLocationClick(View view) {
    finishView();
    presenter.startEditLbs();
  }
}
