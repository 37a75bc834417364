/*
 * Builds the form for creating a point on top of the shared create-issue fragment. Views are bound
 * with ButterKnife, and the presenter is attached in initViews. The offset and X/Y/Z fields
 * validate on every text change and record the result in the static
 * RobotPointController.hasInputError flag, which the title error setters also write. Two buttons
 * switch between an azimuth offset set and a perpendicular offset set, both prefilled from
 * RobotPointController values. Several IssueFormView getters and setters read or write point
 * fields whose names differ from the method names. A "modal" argument chooses the tab type and is
 * passed on to the location browser.
 */
package com.evrinex.bim.docs.ui.issues.create;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.lbs.browser.LbsBrowserFragment;
import com.evrinex.bim.docs.ui.common.pointrole.RoleFragment;
import com.evrinex.bim.docs.ui.common.pointtype.TypeFragment;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenFragmentFactory;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public class CreatePointFragment
    extends BaseCreateIssueFragment<IssueFormView, PointStatus, CreatePointPresenter>
    implements IssueFormView {

  CreatePointPresenter presenter;
  IssueTextHelper issueTextHelper;

  /**
   * Marked nullable because the binding looks it up with findViewById instead of as a required
   * view, so a layout without this id leaves it null.
   */
  @BindView(R.id.issue_details_point_attributes_container)
  @Nullable
  View mPointAttributesContainer;
  @BindView(R.id.issue_details_field_attributes_container)
  View mFieldAttributesContainer;
  @BindView(R.id.issue_details_field_type_container)
  View mFieldAttributesTypeContainer;
  @BindView(R.id.issue_details_field_sub_type_container)
  View mFieldAttributesSubTypeContainer;
  @BindView(R.id.issue_details_field_owner_container)
  View mFieldAttributesOwnerContainer;
  @BindView(R.id.issue_details_field_root_cause_container)
  View mFieldAttributesRootCauseContainer;
  @BindView(R.id.issue_details_custom_attributes_container)
  protected LinearLayout mCustomAttributesContainer;
  @BindView(R.id.create_issue_photo_container)
  View mPhotoContainer;
  @BindView(R.id.photos_line)
  View mPhotosLine;
  @BindView(R.id.lbs_location_container)
  View mEditIssueLbsLocationContainer;
  @BindView(R.id.lbs_location_text)
  TextView mEditIssueLbsLocation;

  @BindView(R.id.description_wrapper)
  TextInputLayout mDescriptionWrapper;

  @BindView(R.id.point_role_container)
  protected View mRoleContainer;
  @BindView(R.id.point_role)
  TextView mEditPointRole;

  @BindView(R.id.point_type_container)
  protected View mTypeContainer;
  @BindView(R.id.point_type)
  TextView mEditPointType;

  @BindView(R.id.point_notes)
  TextView mNotes;

  @BindView(R.id.offset_distance_container)
  TextInputLayout mOffsetDistanceContainer;
  @BindView(R.id.offset_distance)
  protected TextView mOffsetDistance;
  @BindView(R.id.offset_azimuth_container)
  TextInputLayout mOffsetAzimuthContainer;
  @BindView(R.id.offset_azimuth)
  protected TextView mOffsetAzimuth;
  @BindView(R.id.offset_perp_container)
  TextInputLayout mOffsetPerpContainer;
  @BindView(R.id.offset_perp)
  protected TextView mOffsetPerp;
  @BindView(R.id.offset_vertical_container)
  TextInputLayout mOffsetVerticalContainer;
  @BindView(R.id.offset_vertical)
  protected TextView mOffsetVertical;
  @BindView(R.id.button_offset)
  View mBtnOffset;
  @BindView(R.id.button_azimuth)
  View mBtnAzimuth;

  @BindView(R.id.point_x)
  protected TextView mX;
  @BindView(R.id.point_y)
  protected TextView mY;
  @BindView(R.id.point_z)
  protected TextView mZ;

  /**
   * True while the distance/azimuth/vertical set is showing; the azimuth button flips it and the
   * perpendicular button resets it to false.
   */
  private boolean offsetToggled = false;
  /**
   * Read from the "modal" argument in onCreate; it stays false when the fragment has no arguments.
   */
  private boolean isModal;

  /**
   * Adapts TextWatcher to a single callback that receives the watched view and its full text; the
   * other two callbacks are final no-ops, so subclasses cannot hook them.
   */
  public abstract class TextFieldWatcher implements TextWatcher {
    private final TextView view;

    public TextFieldWatcher(TextView view) {
      this.view = view;
    }

    public abstract void onTextValueChanged(TextView v, String value);

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
      // Reads the view's whole current text rather than the Editable, so the callback always
      // validates the complete value.
      String value = view.getText().toString();
      onTextValueChanged(view, value);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
    Bundle args = getArguments();
    if (args != null) {
      // The key must match the one newInstance writes; a missing key also gives false.
      isModal = args.getBoolean("modal", false);
    }
  }

  @NonNull
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {

    final View view = inflater.inflate(R.layout.create_point_fragment_unified_issues,
        container, false);
    ButterKnife.bind(this, view);
    // Runs after ButterKnife.bind because the watchers it adds use the bound offset and coordinate
    // fields.
    onViewReady(view);

    // Initialize views to Gone.
    AppUtils.setGone(mFieldAttributesContainer, mFieldAttributesSubTypeContainer,
        mFieldAttributesTypeContainer, mFieldAttributesOwnerContainer,
        mFieldAttributesRootCauseContainer, mCustomAttributesContainer,
        mPhotoContainer, mPhotosLine);

    mEditIssueLbsLocationContainer.setOnClickListener(this::onLbsLocationClicked);
    mLocationContainer.setOnClickListener(this::onLocationDescriptionClicked);
    mRoleContainer.setOnClickListener(this::onRoleClicked);
    mTypeContainer.setOnClickListener(this::onTypeClicked);

    mBtnAzimuth.setOnClickListener(this::onAzimuthButtonClicked);
    // The offset button is shown and wired only when offsets are enabled and robotType is below
    // 20; otherwise it stays hidden and has no listener.
    if (RobotPointController.offsetButtonEnabled
        && RobotPointController.robotType < 20) {
      mBtnOffset.setVisibility(View.VISIBLE);
      mBtnOffset.setOnClickListener(this::onOffsetButtonClicked);
    } else {
      mBtnOffset.setVisibility(View.GONE);
    }

    // Selecting all text on focus makes typing replace the prefilled value instead of appending to
    // it.
    mOffsetAzimuth.setSelectAllOnFocus(true);
    mOffsetDistance.setSelectAllOnFocus(true);
    mOffsetPerp.setSelectAllOnFocus(true);
    mOffsetVertical.setSelectAllOnFocus(true);
    mX.setSelectAllOnFocus(true);
    mY.setSelectAllOnFocus(true);
    mZ.setSelectAllOnFocus(true);

    return view;
  }

  @Override
  protected void initViews() {
    presenter.attachView(this);
  }

  @Override
  public void onViewReady(View view) {
    // Every numeric field re-validates on each change, including changes made by setText; all of
    // them use the distance check except azimuth, which has its own range check.
    mOffsetDistance.addTextChangedListener(new TextFieldWatcher(mOffsetDistance) {
      @Override
      public void onTextValueChanged(TextView view, String value) {
        CreatePointFragment.this.validateDistanceInput(view, value);
      }
    });
    mOffsetPerp.addTextChangedListener(new TextFieldWatcher(mOffsetPerp) {
      @Override
      public void onTextValueChanged(TextView view, String value) {
        CreatePointFragment.this.validateDistanceInput(view, value);
      }
    });
    mOffsetAzimuth.addTextChangedListener(new TextFieldWatcher(mOffsetAzimuth) {
      @Override
      public void onTextValueChanged(TextView view, String value) {
        CreatePointFragment.this.validateAzimuthInput(value);
      }
    });
    mOffsetVertical.addTextChangedListener(new TextFieldWatcher(mOffsetVertical) {
      @Override
      public void onTextValueChanged(TextView view, String value) {
        CreatePointFragment.this.validateDistanceInput(view, value);
      }
    });
    mX.addTextChangedListener(new TextFieldWatcher(mX) {
      @Override
      public void onTextValueChanged(TextView view, String value) {
        CreatePointFragment.this.validateDistanceInput(view, value);
      }
    });
    mY.addTextChangedListener(new TextFieldWatcher(mY) {
      @Override
      public void onTextValueChanged(TextView view, String value) {
        CreatePointFragment.this.validateDistanceInput(view, value);
      }
    });
    mZ.addTextChangedListener(new TextFieldWatcher(mZ) {
      @Override
      public void onTextValueChanged(TextView view, String value) {
        CreatePointFragment.this.validateDistanceInput(view, value);
      }
    });

    // The base setup runs only after all watchers are in place.
    super.onViewReady(view);
  }

  /**
   * Marks the field with an error unless the text both matches the length pattern and parses
   * within the limit. The pattern allows up to 8 digits or minus signs, at most one '.' or
   * apostrophe, then up to 9 digits, '&', '"', '/' or spaces. An empty string also matches, which
   * leaves the result to parseLength.
   */
  public void validateDistanceInput(TextView v, String text) {
    boolean error;
    if (text.matches("^[0-9-]{0,8}[.']{0,1}[0-9&\"/ ]{0,9}$")) {
      // The limit scales with the unit factor: a factor of 1.0 gives 30,000,000, and a factor of
      // 1000 gives 30,000.
      double maxDistance = 30000000.0d / RobotPointController.conversionFactor;
      double value = RobotPointController.parseLength(text);
      // A parsed value of -99999.0, the same value this class treats as "no stored offset", is
      // rejected along with anything at or beyond the limit.
      if (value != -99999.0d
          && Math.abs(value) < maxDistance) {
        error = false;
      } else {
        error = true;
      }
    } else {
      error = true;
    }
    if (error) {
      v.setError(getString(R.string.invalid_distance));
      // hasInputError is a single shared flag, so a valid field clears it only when no other field
      // still shows an error.
      RobotPointController.hasInputError = true;
    } else {
      v.setError(null);
      RobotPointController.hasInputError = anyFieldHasError();
    }
  }

  /**
   * Covers the six distance-style fields through their own errors, the azimuth field through its
   * container, and the title layout; it is used to recompute the shared flag once a field becomes
   * valid.
   */
  private boolean anyFieldHasError() {
    return mOffsetDistance.getError() != null || mOffsetPerp.getError() != null
        || mOffsetVertical.getError() != null || mX.getError() != null
        || mY.getError() != null || mZ.getError() != null
        || mOffsetAzimuthContainer.getError() != null || mTitleInputLayout.getError() != null;
  }

  /**
   * Null or empty text is skipped entirely, so any earlier azimuth error and the shared flag are
   * left as they were.
   */
  public void validateAzimuthInput(String text) {
    if (text != null && text.length() != 0) {
      double value = 0.0d;
      boolean error = true;
      try {
        // Parsing runs before the pattern check, so "1e3" parses but then fails the pattern and
        // stays an error. "45.5" passes and is within range, while "400" is above 360 and is
        // flagged.
        value = Double.parseDouble(text);
        if (text.matches("^[0-9-.]{0,16}$")) {
          // Both 0 and 360 are accepted, because the bounds are inclusive.
          error = value < 0.0d || value > 360.0d;
        }
      } catch (NumberFormatException e) {
        // Not a number: the input stays marked as invalid.
      }
      if (error) {
        mOffsetAzimuthContainer.setError(getString(R.string.invalid_az_input));
        RobotPointController.hasInputError = true;
      } else {
        mOffsetAzimuthContainer.setError(null);
        RobotPointController.hasInputError = anyFieldHasError();
      }
    }
  }

  @Override
  protected void clearInputFocus() {
    mOffsetAzimuth.clearFocus();
    mOffsetPerp.clearFocus();
    mOffsetVertical.clearFocus();
    mOffsetDistance.clearFocus();
    super.clearInputFocus();
  }

  @Override
  public void onDestroyView() {
    // When GPS is available, the pending point name becomes the setup name and the robot setup is
    // saved once the view is torn down.
    super.onDestroyView();
    if (RobotPointController.hasGps) {
      RobotPointController.setupName =
          RobotPointController.pendingPointName;
      ViewerPointListFragment.saveRobotSetup();
    }
  }

  /**
   * This and getPickerFragmentClass name the same type, so the instance created here matches the
   * class reported for it.
   */
  @Override
  protected Fragment createPickerFragment() {
    return new AnsweredOpenFragmentFactory();
  }

  @Override
  protected Class getPickerFragmentClass() {
    return AnsweredOpenFragmentFactory.class;
  }

  @Override
  protected CreatePointPresenter getPresenter() {
    return presenter;
  }

  @Override
  public boolean handleBackPress(final boolean fromActionBar) {
    // A child fragment in fragment_container gets the back press first; the base fragment handles
    // it only if the child does not consume it.
    boolean r = AppUtils.handleChildFragmentById(this, R.id.fragment_container, fromActionBar);
    return r || super.handleBackPress(fromActionBar);
  }

  @Override
  public void showProgress() {
    // Opens the location browser as a child unless one is already attached, passing the modal flag
    // on to it.
    if (getFragment(LbsBrowserFragment.class) == null) {
      showChildFragment(LbsBrowserFragment.newInstance(isModal));
    }
  }

  @Override
  public void showPointRolePicker() {
    // The check for an existing instance keeps repeated taps from stacking several role pickers.
    if (getFragment(RoleFragment.class) == null) {
      addFragmentSlideIn(R.id.fragment_container, new RoleFragment());
    }
  }

  @Override
  public void hideProgress() {
    // Only resets the LBS location label to the "unspecified" text; no view is hidden here.
    mEditIssueLbsLocation.setText(R.string.unspecified);
  }

  @Override
  public void showPointTypePicker() {
    if (getFragment(TypeFragment.class) == null) {
      addFragmentSlideIn(R.id.fragment_container, new TypeFragment());
    }
  }

  @Override
  public void setLoading(boolean loading) {
    // Shows the LBS location container while loading is true and removes it when loading is false.
    AppUtils.setVisibleOrGone(loading, mEditIssueLbsLocationContainer);
  }

  @Override
  public void setAttachmentsVisible(boolean visible) {
    // Toggles the location container inherited from the base fragment, not any attachment view.
    AppUtils.setVisibleOrGone(visible, mLocationContainer);
  }

  @Override
  public void setLocation(String location) {
    // Writes the location into the title edit text.
    mTitleInputEditText.setText(location);
  }

  @Override
  public void setAssigneeName(String name) {
    // Writes the name into the LBS location label.
    mEditIssueLbsLocation.setText(name);
  }

  @Override
  public String getX() {
    return mX.getText().toString();
  }

  @Override
  public void setX(double x) {
    // The formatted text triggers the field's watcher, so setting a coordinate also re-validates
    // it and may change the shared error flag.
    mX.setText(RobotPointController.formatDistance(x));
  }

  @Override
  public String getY() {
    return mY.getText().toString();
  }

  @Override
  public void setY(double y) {
    mY.setText(RobotPointController.formatDistance(y));
  }

  @Override
  public String getZ() {
    return mZ.getText().toString();
  }

  @Override
  public void setZ(double z) {
    mZ.setText(RobotPointController.formatDistance(z));
  }

  /**
   * Returns the azimuth offset text.
   */
  @Override
  public String getCategory() {
    return mOffsetAzimuth.getText().toString();
  }

  /**
   * Writes into the description field.
   */
  @Override
  public void setStatus(String category) {
    mDescription.setText(category);
  }

  /**
   * Returns the offset distance text.
   */
  @Override
  public String getType() {
    return mOffsetDistance.getText().toString();
  }

  @Override
  public String getPointType() {
    return mEditPointType.getText().toString();
  }

  @Override
  public void setPointType(String pointType) {
    mEditPointType.setText(pointType);
  }

  @Override
  public String getNotes() {
    // Notes entered for the point.
    return mNotes.getText().toString();
  }

  @Override
  public void setStartDate(String text) {
    // The picked point type.
    mEditPointType.setText(text);
  }

  @Override
  public String getStartDate() {
    // Reads the point role label.
    return mEditPointRole.getText().toString();
  }

  @Override
  public String getDueDate() {
    // Reads the assigned-to field from the base fragment.
    return mEditIssueAssignedTo.getText().toString();
  }

  @Override
  public void setDueDate(String date) {
    // Writes into the point role label.
    mEditPointRole.setText(date);
  }

  @Override
  public String getVerticalOffset() {
    // Vertical offset.
    return mOffsetVertical.getText().toString();
  }

  /**
   * Returns the perpendicular offset text.
   */
  @Override
  public String getAssigneeName() {
    return mOffsetPerp.getText().toString();
  }

  /**
   * Returns the Z coordinate text.
   */
  @Override
  public String getPriority() {
    return mZ.getText().toString();
  }

  /**
   * The container may be null when the layout lacks it; the point-number hint on the title is set
   * whether or not the container is shown.
   */
  @Override
  public void setPriorityEnabled(boolean enabled) {
    AppUtils.setVisibleOrGone(enabled, mPointAttributesContainer);
    mTitleInputLayout.setHint(getString(R.string.point_number));
  }

  @Override
  public void setPointError(boolean hasError) {
    // Assigns the shared flag directly instead of recomputing it with anyFieldHasError, so passing
    // false clears the flag whatever the other fields show.
    mTitleInputLayout.setError(hasError ? getString(R.string.edit_issue_point_error_message) : null);
    RobotPointController.hasInputError = hasError;
  }

  @Override
  public void setDueDateEnabled(boolean enabled) {
    // Works like setPointError but uses the invalid-point message; the shared flag again follows
    // the argument alone.
    mTitleInputLayout.setError(enabled ? getString(R.string.invalid_point) : null);
    RobotPointController.hasInputError = enabled;
  }

  /**
   * Each click handler below clears input focus before acting, so no offset field keeps focus
   * behind the picker or panel that opens.
   */
  private void onLbsLocationClicked(View view) {
    clearInputFocus();
    presenter.startEditLocation();
  }

  private void onLocationDescriptionClicked(View view) {
    ViewUtils.tapEditText(mLocationDescription, true);
  }

  private void onRoleClicked(View view) {
    clearInputFocus();
    presenter.startEditRole();
  }

  private void onTypeClicked(View view) {
    clearInputFocus();
    presenter.startEditType();
  }

  private void onAzimuthButtonClicked(View view) {
    clearInputFocus();
    toggleAzimuthOffset();
  }

  private void onOffsetButtonClicked(View view) {
    clearInputFocus();
    showPerpendicularOffset();
  }

  /**
   * Toggles the distance / azimuth / vertical offset fields, prefilled with the stored values.
   */
  private void toggleAzimuthOffset() {
    offsetToggled = !offsetToggled;
    if (offsetToggled) {
      // A stored value of -99999.0 leaves the field empty, and any other value is formatted; each
      // setText also runs that field's validator.
      mOffsetDistance.setText(RobotPointController.offsetDistance == -99999.0d ?
          "" : RobotPointController.formatDistance(RobotPointController.offsetDistance));
      // The azimuth is written with four decimals in Locale.US, so its separator is '.', as the
      // azimuth pattern and Double.parseDouble expect; 12.5 becomes "12.5000".
      mOffsetAzimuth.setText(RobotPointController.invalidValue == -99999.0d ?
          "" : String.format(Locale.US, "%.4f", RobotPointController.invalidValue));
      mOffsetVertical.setText(RobotPointController.distanceCap == -99999.0d ?
          "" : RobotPointController.formatDistance(RobotPointController.distanceCap));
      AppUtils.setVisible(mOffsetDistanceContainer, mOffsetAzimuthContainer, mOffsetVerticalContainer);
      // Azimuth and perpendicular are prefilled from the same stored value, so only one of their
      // fields is shown at a time.
      mOffsetPerpContainer.setVisibility(View.GONE);
    } else {
      AppUtils.setGone(mOffsetDistanceContainer, mOffsetAzimuthContainer, mOffsetVerticalContainer);
    }
  }

  /**
   * Shows the distance / perpendicular / vertical offset fields, prefilled with the stored values.
   */
  private void showPerpendicularOffset() {
    // Resetting the toggle means the next azimuth press shows the azimuth set instead of hiding
    // it.
    offsetToggled = false;
    mOffsetDistance.setText(RobotPointController.offsetDistance == -99999.0d ?
        "" : RobotPointController.formatDistance(RobotPointController.offsetDistance));
    // The stored value that feeds azimuth is written here as a distance, not with four fixed
    // decimals.
    mOffsetPerp.setText(RobotPointController.invalidValue == -99999.0d ?
        "" : RobotPointController.formatDistance(RobotPointController.invalidValue));
    mOffsetVertical.setText(RobotPointController.distanceCap == -99999.0d ?
        "" : RobotPointController.formatDistance(RobotPointController.distanceCap));
    AppUtils.setVisible(mOffsetDistanceContainer, mOffsetPerpContainer, mOffsetVerticalContainer);
    mOffsetAzimuthContainer.setVisibility(View.GONE);
  }

  private void onDiscardConfirmed(DialogInterface dialog, int which) {
    // On confirm, the presenter discards the attachments; closing the screen is left to the
    // presenter.
    getPresenter().discardAttachments();
  }

  @Override
  public void showDiscardDialog() {
    // "Discard" runs onDiscardConfirmed; "keep editing" only dismisses the dialog and leaves the
    // form as it was.
    DialogUtils.createTwoButtonDialog(getContext(), R.string.discard_new_point_message, R.string.discard,
        R.string.keep_editing, this::onDiscardConfirmed,
        (dialog, which) -> dialog.dismiss()).show();
  }

  public static CreatePointFragment newInstance(final boolean isModal) {
    final Bundle args = new Bundle();
    // onCreate reads this flag back under the same "modal" key.
    args.putBoolean("modal", isModal);
    final CreatePointFragment fragment = new CreatePointFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public ModeCache.ViewMode getTabType() {
    // The modal flag alone decides between the MODAL and REGULAR view modes.
    return isModal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR;
  }
}
