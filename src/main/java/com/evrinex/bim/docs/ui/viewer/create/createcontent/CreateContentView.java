/*
 * Android LinearLayout that inflates the create-content button layout into itself and forwards
 * clicks on its buttons to a CreateContentPresenter, which drives the widget back through the
 * CreateContentMvpView setters and getters. Construction injects dependencies, binds the child
 * views with ButterKnife and registers the click listeners, in that order. The presenter is
 * attached when the view joins a window and detached when it leaves. Each measure pass reapplies
 * the side padding of the create buttons container before notifying the presenter, and the setters
 * toggle visibility, selected or enabled state, images or X translation of the bound children.
 */
package com.evrinex.bim.docs.ui.viewer.create.createcontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

/**
 * Implementation of {@link CreateContentMvpView}.
 */
public class CreateContentView extends LinearLayout implements CreateContentMvpView {

  /**
   * Create Issue button.
   */
  @BindView(R.id.create_issue)
  View mCreateIssue;

  /**
   * Create Point button.
   */
  @BindView(R.id.create_point)
  View mCreatePoint;

  /**
   * Plan button.
   */
  @BindView(R.id.to2d)
  View mTo2d;

  /**
   * Create Markup button.
   */
  @BindView(R.id.create_markup)
  View mCreateMarkup;

  /**
   * Create Measurement button.
   */
  @BindView(R.id.create_measurement)
  View mCreateMeasurement;

  /**
   * Icon of the {@link #mCreateMarkup} button.
   */
  @BindView(R.id.ic_create_markup)
  ImageView mCreateMarkupIcon;

  /**
   * Icon of the {@link #mCreateIssue} button.
   */
  @BindView(R.id.ic_create_issue)
  ImageView mCreateIssueIcon;

  /**
   * Icon of the {@link #mCreateMeasurement} button.
   */
  @BindView(R.id.ic_create_measurement)
  ImageView mCreateMeasurementIcon;

  /**
   * Button used for selecting the previous the document.
   */
  @BindView(R.id.navigation_button_prev)
  View mDocumentNavigationButtonPrevious;

  /**
   * Button used for selecting the next the document.
   */
  @BindView(R.id.navigation_button_next)
  View mDocumentNavigationButtonNext;

  /**
   * The container that wraps the document navigation buttons.
   */
  @BindView(R.id.navigation_buttons_container)
  View mNavigationButtonsContainer;

  /**
   * View used as a container for create Markup/Issue/Measurement buttons.
   */
  @BindView(R.id.create_buttons_container)
  View mCreateButtonsContainer;

  /**
   * View used as a container for 3D view buttons.
   */
  @BindView(R.id.three_dimension_container)
  View mThreeDimensionContainer;

  /**
   * First-person button.
   */
  @BindView(R.id.first_person_button)
  View mFirstPersonButton;

  /**
   * Section button.
   */
  @BindView(R.id.section_button)
  View mSectionButton;

  /**
   * View used as a container for section buttons.
   */
  @BindView(R.id.section_buttons_container)
  View mSectionButtonsContainer;

  /**
   * Section box button.
   */
  @BindView(R.id.section_box_button)
  View mSectionBoxButton;

  /**
   * Section X button.
   */
  @BindView(R.id.section_x_button)
  View mSectionXButton;

  /**
   * Section Y button.
   */
  @BindView(R.id.section_y_button)
  View mSectionYButton;

  /**
   * Section Z button.
   */
  @BindView(R.id.section_z_button)
  View mSectionZButton;

  /**
   * View that wraps Mini-map related stuff.
   */
  @BindView(R.id.minimap_container)
  View mMinimapContainer;

  /**
   * Minimap button.
   */
  @BindView(R.id.minimap_button)
  ImageView mMinimapButton;

  /**
   * View that wraps Home button.
   **/
  @BindView(R.id.home_container)
  View mHomeContainer;

  /**
   * Home button.
   */
  @BindView(R.id.home_button)
  View mHomeButton;

  /**
   * Container of the sheet paging controls; its width, X position and X translation are read and
   * set by the sheet navigation methods.
   */
  @BindView(R.id.multi_sheet_navigation_container)
  View mMultiSheetNavigationContainer;

  /**
   * Arrow image of the previous-sheet control; its drawable switches between white and grey with
   * setSheetPreviousEnabled.
   */
  @BindView(R.id.multi_sheet_navigation_button_prev)
  ImageView mMultiSheetNavigationButtonPrevious;

  /**
   * Arrow image of the next-sheet control; its drawable switches between white and grey with
   * setSheetNextEnabled.
   */
  @BindView(R.id.multi_sheet_navigation_button_next)
  ImageView mMultiSheetNavigationButtonNext;

  /**
   * Shows the sheet label passed to setSheetNavigationText.
   */
  @BindView(R.id.multi_sheet_navigation_text)
  TextView mMultiSheetNavigationText;

  /**
   * Wrapper view around the previous button; it receives the clicks.
   */
  @BindView(R.id.multi_sheet_navigation_arrow_container_prev)
  View mMultiSheetNavigationPreviousArrowContainer;

  /**
   * Wrapper around the next-sheet arrow that receives clicks; its enabled flag follows
   * setSheetNextEnabled.
   */
  @BindView(R.id.multi_sheet_navigation_arrow_container_next)
  View mMultiSheetNavigationNextArrowContainer;

  /**
   * Presenter for handling the logic of this view.
   **/
  CreateContentPresenter presenter;

  /**
   * Two-argument constructor, the one the layout inflater calls when this view appears in XML; all
   * setup happens in initViews, so the child fields are bound once construction returns.
   */
  public CreateContentView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  //<editor-fold desc="Callback handlers">

  private void onHomeClicked(View view) {
    // Each handler ignores the clicked view and delegates to the matching presenter method, so
    // presenter must be set before the first click arrives.
    presenter.handleHomeClick();
  }

  private void onCreateMarkupClicked(View view) {
    presenter.handleCreateMarkupClick();
  }

  private void onSectionYClicked(View view) {
    presenter.handleSectionYClick();
  }

  private void onSheetNextClicked(View view) {
    presenter.handleSheetNextClick();
  }

  private void onFirstPersonClicked(View view) {
    presenter.handleFirstPersonClick();
  }

  private void onCreateIssueClicked(View view) {
    presenter.handleCreateIssueClick();
  }

  private void onSheetPrevClicked(View view) {
    presenter.handleSheetPreviousClick();
  }

  private void onSectionXClicked(View view) {
    presenter.handleSectionXClick();
  }

  private void onMinimapClicked(View view) {
    presenter.handleMinimapClick();
  }

  private void onTo2dClicked(View view) {
    presenter.handleTo2dClick();
  }

  private void onSectionZClicked(View view) {
    presenter.handleSectionZClick();
  }

  private void onCreatePointClicked(View view) {
    presenter.handleCreatePointClick();
  }

  private void onDocumentNextClicked(View view) {
    presenter.handleDocumentNextClick();
  }

  private void onSectionClicked(View view) {
    presenter.handleSectionClick();
  }

  private void onSectionBoxClicked(View view) {
    presenter.handleSectionBoxClick();
  }

  private void onCreateMeasurementClicked(View view) {
    presenter.handleCreateMeasurementClick();
  }

  private void onDocumentPrevClicked(View view) {
    presenter.handleDocumentPreviousClick();
  }

  /**
   * Runs during construction: injection, then child binding, then listener registration. The order
   * matters because the listeners are set on bound fields, which are still null before
   * ButterKnife.bind runs.
   */
  private void initViews() {
    // Runs before binding and listener registration, so anything it injects is in place before the
    // first click or window attach.
    AppUtils.getAppComponent(getContext()).injectCreateContentView(this);

    // inflate adds the layout's children to this LinearLayout and returns this view as the root,
    // so ButterKnife finds every bound id among the new children; a missing id makes construction
    // fail here rather than at a later setter call.
    ButterKnife.bind(this, inflate(getContext(), R.layout.viewer_create_content_button_component, this));

    mCreateMarkup.setOnClickListener(this::onCreateMarkupClicked);
    mCreateIssue.setOnClickListener(this::onCreateIssueClicked);
    mCreateMeasurement.setOnClickListener(this::onCreateMeasurementClicked);
    mCreatePoint.setOnClickListener(this::onCreatePointClicked);
    mTo2d.setOnClickListener(this::onTo2dClicked);
    mDocumentNavigationButtonNext.setOnClickListener(this::onDocumentNextClicked);
    mDocumentNavigationButtonPrevious.setOnClickListener(this::onDocumentPrevClicked);
    mFirstPersonButton.setOnClickListener(this::onFirstPersonClicked);
    mSectionButton.setOnClickListener(this::onSectionClicked);
    mSectionBoxButton.setOnClickListener(this::onSectionBoxClicked);
    mSectionXButton.setOnClickListener(this::onSectionXClicked);
    mSectionYButton.setOnClickListener(this::onSectionYClicked);
    mSectionZButton.setOnClickListener(this::onSectionZClicked);
    mMinimapButton.setOnClickListener(this::onMinimapClicked);
    mHomeButton.setOnClickListener(this::onHomeClicked);
    // Sheet paging clicks are taken by the arrow wrappers, not the arrow images, so the wrapper's
    // enabled state is what decides whether a click is delivered.
    mMultiSheetNavigationPreviousArrowContainer.setOnClickListener(this::onSheetPrevClicked);
    mMultiSheetNavigationNextArrowContainer.setOnClickListener(this::onSheetNextClicked);
  }
  //</editor-fold>

  //<editor-fold desc="Overrides">

  @Override
  public void setMinimapVisible(boolean visible) {
    // The visibility setters in this class all go through AppUtils.setVisibleOrGone on the
    // relevant button or container.
    AppUtils.setVisibleOrGone(visible, mMinimapContainer);
  }

  @Override
  public void setSectionBoxSelected(boolean selected) {
    mSectionBoxButton.setSelected(selected);
  }

  @Override
  public int getDisplayWidth() {
    // Reports the screen dimension from ViewUtils rather than the measured size of this view.
    return ViewUtils.getScreenWidth();
  }

  @Override
  public void setSheetPreviousEnabled(boolean enabled) {
    // The drawable and the clickable wrapper change together: disabling greys the arrow and stops
    // the wrapper from delivering clicks to onSheetPrevClicked.
    mMultiSheetNavigationButtonPrevious.setImageResource(
        enabled ? R.drawable.navigation_up_white : R.drawable.navigation_up_grey);
    mMultiSheetNavigationPreviousArrowContainer.setEnabled(enabled);
  }

  @Override
  public void setSectionButtonsVisible(boolean visible) {
    // Shows or hides the section buttons with a fade animation rather than an immediate visibility
    // switch.
    if (visible) {
      ViewUtils.fadeInView(getContext(), mSectionButtonsContainer);
    } else {
      ViewUtils.fadeOutViews(getContext(), mSectionButtonsContainer);
    }
  }

  @Override
  public void setFirstPersonSelected(boolean selected) {
    mFirstPersonButton.setSelected(selected);
  }

  @Override
  public void setTo2dVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mTo2d);
  }

  @Override
  public void setCreatePointVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mCreatePoint);
  }

  @Override
  public void setSectionXSelected(boolean selected) {
    mSectionXButton.setSelected(selected);
  }

  @Override
  public void setSectionYSelected(boolean selected) {
    mSectionYButton.setSelected(selected);
  }

  @Override
  public void showWalkInPlanMessage() {
    // The message text comes from the walk_in_plan string resource and is shown through
    // RobotPointController.
    RobotPointController.showMessageRes(getContext(), R.string.walk_in_plan);
  }

  @Override
  public void setSheetNextEnabled(boolean enabled) {
    mMultiSheetNavigationButtonNext.setImageResource(
        enabled ? R.drawable.navigation_down_white : R.drawable.navigation_down_grey);
    mMultiSheetNavigationNextArrowContainer.setEnabled(enabled);
  }

  @Override
  public void setCreateIssueVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mCreateIssue);
  }

  @Override
  public void setSectionSelected(boolean selected) {
    mSectionButton.setSelected(selected);
  }

  @Override
  public int getDisplayHeight() {
    return ViewUtils.getScreenHeight();
  }

  @Override
  public int getDocumentNavigationMargin() {
    // Assumes the container's layout params are MarginLayoutParams, otherwise the cast throws
    // ClassCastException; only the right margin is reported.
    MarginLayoutParams layoutParams =
        (MarginLayoutParams) mNavigationButtonsContainer.getLayoutParams();
    return layoutParams.rightMargin;
  }

  @Override
  public int getHomeButtonLayoutWidth() {
    // getWidth is 0 before the container's first layout pass, so an early read returns 0.
    return mHomeContainer.getWidth();
  }

  @Override
  public int getSheetNavigationTranslation() {
    // Translation is a float and the int cast truncates toward zero; for example -12.7 becomes
    // -12.
    return (int) mMultiSheetNavigationContainer.getTranslationX();
  }

  @Override
  public int getSheetNavigationWidth() {
    return mMultiSheetNavigationContainer.getWidth();
  }

  @Override
  public float getSheetNavigationXPosition() {
    // getX is the container's left edge plus its current X translation, in the parent's
    // coordinates.
    return mMultiSheetNavigationContainer.getX();
  }

  @Override
  public void setCreateButtonsVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mCreateButtonsContainer);
  }

  @Override
  public void onPlanViewToggled() {
    // The branch reads the flag after it has already been flipped, so an active plan view gives
    // the grey background and logs entering.
    if (!RobotPointController.planViewActive) {
      mTo2d.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
      Timber.i("Quit plan view");
    } else {
      mTo2d.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_light));
      Timber.i("Entered plan view");
    }
    // Requests a viewer refresh through the shared ViewerHolder instance after the button colour
    // is set, whichever branch ran.
    ViewerHolder.instance.viewerEvents.requestRefresh();
  }

  @Override
  public void setSectionZSelected(boolean selected) {
    mSectionZButton.setSelected(selected);
  }

  @Override
  public void setHomeVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mHomeContainer);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The presenter is attached after the superclass call here and detached before it on the way
    // out, so it stays linked only while the view is in a window.
    presenter.attachView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    presenter.detachView();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The superclass measures first and the container's current paddings are read. Only left and
    // right are replaced by the dimension resource; top and bottom are kept. Example: top 8,
    // bottom 4 and a resource of 16 px give padding 16, 8, 16, 4.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int verticalPadding = mCreateButtonsContainer.getPaddingTop();
    int buttonsBottomPadding = mCreateButtonsContainer.getPaddingBottom();
    int sidePadding = getResources().getDimensionPixelSize(R.dimen.create_buttons_container_padding);

    mCreateButtonsContainer.setPadding(sidePadding, verticalPadding, sidePadding,
        buttonsBottomPadding);
    // onViewMeasured runs on every measure pass, not only the first one.
    presenter.onViewMeasured();
  }

  @Override
  public void setMinimapSelected(boolean selected) {
    mMinimapButton.setSelected(selected);
  }

  @Override
  public void setThreeDimensionVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mThreeDimensionContainer);
  }

  @Override
  public void setHomeButtonTranslation(int translation) {
    // Negates the value; for example a translation of 40 gives translationX -40, shifting the home
    // container 40 pixels left.
    mHomeContainer.setTranslationX(-translation);
  }

  @Override
  public void setMinimapResource(int resId) {
    mMinimapButton.setImageResource(resId);
  }

  @Override
  public void setNavigationTranslation(int translation) {
    // The null check lets the call do nothing after the binding's unbind has set the bound fields
    // to null.
    if (mNavigationButtonsContainer != null) {
      mNavigationButtonsContainer.setTranslationX(-translation);
    }
  }

  @Override
  public void setSheetNavigationText(String sheetNumberOfTotal) {
    mMultiSheetNavigationText.setText(sheetNumberOfTotal);
  }

  @Override
  public void setSheetNavigationTranslation(int translation) {
    // Applied without negation, unlike the home and document navigation translations;
    // getSheetNavigationTranslation reads the same value back, truncated to int.
    mMultiSheetNavigationContainer.setTranslationX(translation);
  }

  @Override
  public void setCreateMarkupVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mCreateMarkup);
  }

  @Override
  public void setCreateMeasurementVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mCreateMeasurement);
  }

  @Override
  public void showError(ErrorInfo errorInfo) {
    // The error is only logged with Timber; nothing is shown to the user.
    Timber.e(errorInfo, "Error occurred");
  }

  //</editor-fold>

}
