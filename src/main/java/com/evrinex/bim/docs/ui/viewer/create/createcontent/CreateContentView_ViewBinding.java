/*
 * Copies each of the thirty child views of a CreateContentView from an inflated hierarchy into its
 * fields, and clears them again on unbind. The constructor looks up every id on the source view
 * and fails if any one is absent. unbind nulls the same fields and may run only once per binding.
 * ButterKnife.bind in CreateContentView creates this object and returns it as an Unbinder, the
 * handle for releasing the references.
 */
package com.evrinex.bim.docs.ui.viewer.create.createcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class CreateContentView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the view; a null value marks the binding as already cleared.
   */
  private CreateContentView target;

  @UiThread
  public CreateContentView_ViewBinding(CreateContentView target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout missing any of these ids fails at construction.
    target.mCreateIssue = Utils.findRequiredView(source, R.id.create_issue, "field 'mCreateIssue'");
    target.mCreatePoint = Utils.findRequiredView(source, R.id.create_point, "field 'mCreatePoint'");
    target.mTo2d = Utils.findRequiredView(source, R.id.to2d, "field 'mTo2d'");
    target.mCreateMarkup = Utils.findRequiredView(source, R.id.create_markup, "field 'mCreateMarkup'");
    target.mCreateMeasurement = Utils.findRequiredView(source, R.id.create_measurement, "field 'mCreateMeasurement'");
    // findRequiredViewAsType also checks and casts the view to the given class and throws if it is
    // of another type; fields typed as plain View need no cast.
    target.mCreateMarkupIcon = Utils.findRequiredViewAsType(source, R.id.ic_create_markup, "field 'mCreateMarkupIcon'", ImageView.class);
    target.mCreateIssueIcon = Utils.findRequiredViewAsType(source, R.id.ic_create_issue, "field 'mCreateIssueIcon'", ImageView.class);
    target.mCreateMeasurementIcon = Utils.findRequiredViewAsType(source, R.id.ic_create_measurement, "field 'mCreateMeasurementIcon'", ImageView.class);
    target.mDocumentNavigationButtonPrevious = Utils.findRequiredView(source, R.id.navigation_button_prev, "field 'mDocumentNavigationButtonPrevious'");
    target.mDocumentNavigationButtonNext = Utils.findRequiredView(source, R.id.navigation_button_next, "field 'mDocumentNavigationButtonNext'");
    target.mNavigationButtonsContainer = Utils.findRequiredView(source, R.id.navigation_buttons_container, "field 'mNavigationButtonsContainer'");
    target.mCreateButtonsContainer = Utils.findRequiredView(source, R.id.create_buttons_container, "field 'mCreateButtonsContainer'");
    target.mThreeDimensionContainer = Utils.findRequiredView(source, R.id.three_dimension_container, "field 'mThreeDimensionContainer'");
    target.mFirstPersonButton = Utils.findRequiredView(source, R.id.first_person_button, "field 'mFirstPersonButton'");
    target.mSectionButton = Utils.findRequiredView(source, R.id.section_button, "field 'mSectionButton'");
    target.mSectionButtonsContainer = Utils.findRequiredView(source, R.id.section_buttons_container, "field 'mSectionButtonsContainer'");
    target.mSectionBoxButton = Utils.findRequiredView(source, R.id.section_box_button, "field 'mSectionBoxButton'");
    target.mSectionXButton = Utils.findRequiredView(source, R.id.section_x_button, "field 'mSectionXButton'");
    target.mSectionYButton = Utils.findRequiredView(source, R.id.section_y_button, "field 'mSectionYButton'");
    target.mSectionZButton = Utils.findRequiredView(source, R.id.section_z_button, "field 'mSectionZButton'");
    target.mMinimapContainer = Utils.findRequiredView(source, R.id.minimap_container, "field 'mMinimapContainer'");
    target.mMinimapButton = Utils.findRequiredViewAsType(source, R.id.minimap_button, "field 'mMinimapButton'", ImageView.class);
    target.mHomeContainer = Utils.findRequiredView(source, R.id.home_container, "field 'mHomeContainer'");
    target.mHomeButton = Utils.findRequiredView(source, R.id.home_button, "field 'mHomeButton'");
    target.mMultiSheetNavigationContainer = Utils.findRequiredView(source, R.id.multi_sheet_navigation_container, "field 'mMultiSheetNavigationContainer'");
    target.mMultiSheetNavigationButtonPrevious = Utils.findRequiredViewAsType(source, R.id.multi_sheet_navigation_button_prev, "field 'mMultiSheetNavigationButtonPrevious'", ImageView.class);
    target.mMultiSheetNavigationButtonNext = Utils.findRequiredViewAsType(source, R.id.multi_sheet_navigation_button_next, "field 'mMultiSheetNavigationButtonNext'", ImageView.class);
    target.mMultiSheetNavigationText = Utils.findRequiredViewAsType(source, R.id.multi_sheet_navigation_text, "field 'mMultiSheetNavigationText'", TextView.class);
    target.mMultiSheetNavigationPreviousArrowContainer = Utils.findRequiredView(source, R.id.multi_sheet_navigation_arrow_container_prev, "field 'mMultiSheetNavigationPreviousArrowContainer'");
    target.mMultiSheetNavigationNextArrowContainer = Utils.findRequiredView(source, R.id.multi_sheet_navigation_arrow_container_next, "field 'mMultiSheetNavigationNextArrowContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // view.
    CreateContentView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same thirty fields the constructor assigned, releasing the view's references to
    // its children.
    target.mCreateIssue = null;
    target.mCreatePoint = null;
    target.mTo2d = null;
    target.mCreateMarkup = null;
    target.mCreateMeasurement = null;
    target.mCreateMarkupIcon = null;
    target.mCreateIssueIcon = null;
    target.mCreateMeasurementIcon = null;
    target.mDocumentNavigationButtonPrevious = null;
    target.mDocumentNavigationButtonNext = null;
    target.mNavigationButtonsContainer = null;
    target.mCreateButtonsContainer = null;
    target.mThreeDimensionContainer = null;
    target.mFirstPersonButton = null;
    target.mSectionButton = null;
    target.mSectionButtonsContainer = null;
    target.mSectionBoxButton = null;
    target.mSectionXButton = null;
    target.mSectionYButton = null;
    target.mSectionZButton = null;
    target.mMinimapContainer = null;
    target.mMinimapButton = null;
    target.mHomeContainer = null;
    target.mHomeButton = null;
    target.mMultiSheetNavigationContainer = null;
    target.mMultiSheetNavigationButtonPrevious = null;
    target.mMultiSheetNavigationButtonNext = null;
    target.mMultiSheetNavigationText = null;
    target.mMultiSheetNavigationPreviousArrowContainer = null;
    target.mMultiSheetNavigationNextArrowContainer = null;
  }
}
