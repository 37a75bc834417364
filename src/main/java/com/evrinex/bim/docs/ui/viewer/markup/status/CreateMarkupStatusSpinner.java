/*
 * A spinner for choosing a new markup's status, with a dropdown of icon, title and description
 * rows and an indicator icon for the current choice. It is injected with its presenter when
 * constructed, binds its views and attaches the presenter when added to a window, and detaches it
 * when removed. The presenter answers attach with showStatuses, which builds a new adapter each
 * time. Picking a row sends its status back to the presenter, which stores it and calls
 * showStatuses again.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.ui.base.ComponentView;
import com.evrinex.bim.MarkupTypeItem;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreateMarkupStatusSpinner extends ComponentView<MarkupTypeItem>
    implements CreateMarkupStatusView {
  /**
   * Package-visible so the member injector can set it; filled by init in both constructors.
   */
  CreateMarkupStatusPresenter mCreateMarkupStatusSpinnerPresenter;

  /**
   * Last list received from the presenter; replaced by the given list on every showStatuses.
   */
  List<MarkupTypeItem> mStatuses = new ArrayList<>();
  @BindView(R.id.markup_status_type_indicator)
  ImageView mMarkupStatusTypeIndicator;

  public CreateMarkupStatusSpinner(Context context) {
    super(context);
    init();
  }

  public CreateMarkupStatusSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Runs in both constructors, so the presenter is present before any window attach.
   */
  private void init() {
    getActivityComponent().inject(this);
  }

  private void onStatusSelected(MarkupTypeItem item) {
    mCreateMarkupStatusSpinnerPresenter.onStatusSelected(item.getMarkupType());
  }

  @Override
  @LayoutRes
  public int getSpinnerLayout() {
    return R.layout.create_markup_status_spinner;
  }

  @Override
  protected boolean isEditable() {
    return false;
  }

  /**
   * In short mode, given by a resource boolean, the title is gone; otherwise it is visible. It is
   * checked again on configuration change because a resource boolean can differ between
   * configurations.
   */
  private void updateTitleVisibility() {
    boolean isShort = getResources().getBoolean(R.bool.is_create_markup_short_mode);
    AppUtils.setVisibleOrGone(!isShort, mTitle);
  }

  @Override
  protected void initAttributes(Context context, AttributeSet attrs) {
    super.initAttributes(context, attrs);
    updateTitleVisibility();
  }

  @Override
  public void showStatuses(List<MarkupTypeItem> statuses, int selectedStatusIndex) {
    mStatuses = statuses;

    final CustomSpinnerAdapter<MarkupTypeItem> adapter =
        new CustomSpinnerAdapter<>(R.layout.create_markup_status_dropdown_item, (view, item, isSelected) -> {
          final View container = view.findViewById(R.id.markup_status_container);
          final TextView statusTitle = (TextView) view.findViewById(android.R.id.text1);
          final TextView statusDetails = (TextView) view.findViewById(R.id.description);
          final ImageView statusIcon = (ImageView) view.findViewById(R.id.markup_status_icon);
          final MarkupStatus markupType = item.getMarkupType();

          statusTitle.setText(markupType.getTitleResId());
          statusDetails.setText(markupType.getActionDescriptionResId());
          statusIcon.setImageResource(markupType.getDrawableResId());
          container.setSelected(isSelected);
        });
    adapter.addAll(mStatuses);

    // The listener is set again on each call; the presenter's onStatusSelected calls showStatuses,
    // so each pick builds a new adapter.
    setOnItemSelectedListener(this::onStatusSelected);

    setAdapter(adapter);
    // The index is 0 when the presenter found no matching status, so the first status is shown.
    setSelectedItem(selectedStatusIndex);

    final MarkupTypeItem selectedItem = mAdapter.getSelectedItem();
    // The indicator icon follows the selected row's status drawable.
    mMarkupStatusTypeIndicator.setImageResource(selectedItem.getMarkupType().getDrawableResId());
  }

  @Override protected Drawable getDropDownListBackground() {
    final GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(getContext(),
        R.drawable.dropdown_background);
    int color = ContextCompat.getColor(getContext(), R.color.white);
    background.setColor(color);
    return background;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Views are bound before the presenter attaches, because attach calls showStatuses at once and
    // that sets mMarkupStatusTypeIndicator's image.
    ButterKnife.bind(this);
    mCreateMarkupStatusSpinnerPresenter.attachView(this);
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateTitleVisibility();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Detaching first means any later publish finds no attached view and pushes nothing.
    mCreateMarkupStatusSpinnerPresenter.detachView();
    super.onDetachedFromWindow();
  }

  @Override
  protected void configurePopup() {
    // Width and horizontal offset are set before the superclass configures the popup; the int
    // casts drop fractions of a pixel.
    mPopup.setContentWidth((int) getResources().getDimension(R.dimen.create_markup_status_spinner_width));
    mPopup.setHorizontalOffset((int) getResources().getDimension(R.dimen.create_markup_status_spinner_vertical_offset));
    super.configurePopup();
  }

  @Override
  public void showError(ErrorInfo error) {
    // Errors are shown to the user as a toast.
    ErrorReporter.showErrorToast(getContext(), error);
  }
}
