/*
 * A dropdown listing the current unit and precision settings that reports which one the user
 * picks. Its presenter is injected at construction, attached when the view joins a window and
 * detached when it leaves; it supplies rows through showOptions and gets back the chosen row's
 * setting type. A popup open during a configuration change is closed and then reopened on the next
 * layout.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ComponentView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;

import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import java.util.List;

/**
 * MeasurementSettings spinner view class.
 */
public class MeasurementSettingsSpinner
        extends ComponentView<MeasurementSettingOption>
        implements MeasurementSettingsSpinnerView {

    MeasurementSettingsSpinnerPresenter presenter;

    /**
     * Set when a configuration change closes an open popup; onLayout reopens the popup and clears
     * the flag.
     */
    private boolean popupDismissed = false;

    public MeasurementSettingsSpinner(final Context context,
                                      final AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    private void inject() {
        getActivityComponent().inject(this);
    }

    private void onItemSelected(final MeasurementSettingOption item) {
        presenter.onSettingTypeSelected(item.getType());
    }

    private void hideTitle() {
        AppUtils.setGone(mTitle);
    }

    @Override
    public void showOptions(final List<MeasurementSettingOption> options) {
        CustomSpinnerAdapter<MeasurementSettingOption> adapter =
            new CustomSpinnerAdapter<>(R.layout.settings_dropdown_item, (view, item, position) -> {
            TextView title = view.findViewById(android.R.id.text1);
            TextView description = view.findViewById(R.id.description);

            int labelRes = item.getType().getLabelRes();
            title.setText(labelRes);
            description.setText(item.getDescription());
        });
        adapter.addAll(options);

        setOnItemSelectedListener(this::onItemSelected);
        setAdapter(adapter);
    }

    @Override
    protected boolean showSelectedItem() {
        return false;
    }

    @Override
    protected void init(final Context context,
                        final AttributeSet attrs) {
        super.init(context, attrs);
        hideTitle();
    }

    @Override
    protected Drawable getDropDownListBackground() {
        // The drawable resource must be a GradientDrawable or this cast fails; its fill is set to
        // white before it is returned.
        GradientDrawable background =
                (GradientDrawable) ContextCompat.getDrawable(getContext(),
                        R.drawable.dropdown_background);
        background.setColor(
                ContextCompat.getColor(getContext(), R.color.white));
        return background;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views are bound and the presenter attached here, so options arrive only once the spinner
        // is in a window.
        ButterKnife.bind(this);
        presenter.attachView(this);
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (mPopup.isShowing()) {
            mPopup.dismiss();
            popupDismissed = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reopening waits for layout so the popup is placed against the view's new size after the
        // configuration change.
        if (popupDismissed) {
            showPopup();
            popupDismissed = false;
        }
    }

    @Override
    protected void showPopup() {
        mPopup.setContentWidth((int) getResources().getDimension(R.dimen.measurement_settings_spinner_width));
        mPopup.setHorizontalOffset((int) getResources().getDimension(R.dimen.measurement_settings_spinner_horizontal_offset));
        mPopup.setDropDownGravity(Gravity.RIGHT);
        super.showPopup();
        // While a reopened popup is shown the flag is still set, so the presenter hears this is
        // not the initial position: after a rotation popupDismissed is true, this passes false,
        // and only afterwards does onLayout clear the flag.
        presenter.onPopupPositioned(!popupDismissed);
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
