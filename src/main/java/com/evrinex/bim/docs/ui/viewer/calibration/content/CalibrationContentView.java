/*
 * A custom layout holding the calibration inputs: a unit-type label, a value field, and calibrate
 * and cancel buttons. The constructor injects the presenter from the app component, inflates and
 * binds the layout, and wires each control to a presenter method, with a text watcher forwarding
 * every edit. The presenter is attached when the view joins a window and detached when it leaves;
 * it sets the unit label, field text, keyboard type and button state back through
 * CalibrationContentMvpView. On each measure pass the panel switches between a vertical
 * arrangement and a horizontal one for tablets or landscape.
 */
package com.evrinex.bim.docs.ui.viewer.calibration.content;

import timber.log.Timber;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

public class CalibrationContentView extends LinearLayout implements CalibrationContentMvpView {
    /**
     * Set by the app component at the start of initViews; every listener below calls into it.
     */
    CalibrationContentPresenter presenter;

    @BindView(R.id.calibration_container)
    LinearLayout mCalibrationContainer;

    @BindView(R.id.input_container)
    View mInputContainer;

    @BindView(R.id.buttons_container)
    View mButtonsContainer;

    @BindView(R.id.calibration_button)
    View mCalibrationButton;

    @BindView(R.id.calibration_cancel)
    View mCalibrationCancel;

    @BindView(R.id.calibration_unit_type_container)
    View mCalibrationUnitTypeContainer;

    @BindView(R.id.calibration_unit_type)
    TextView mCalibrationUnitType;

    @BindView(R.id.calibration_unit_type_edit)
    EditText mCalibrationUnitTypeInput;

    /**
     * Shown only in the wide layout chosen in onMeasure.
     */
    @BindView(R.id.spacing)
    View mSpacing;

    public CalibrationContentView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void onUnitTypeClicked(final View view) {
        presenter.onUnitTypeClicked();
    }

    private void onCalibrateClicked(final View view) {
        presenter.onCalibrateClicked();
    }

    private void onCancelClicked(final View view) {
        presenter.onCancelClicked();
    }

    private void initViews() {
        // Injection comes first, so presenter is set before the click listeners and text watcher
        // are registered below.
        AppUtils.getAppComponent(getContext()).injectCalibrationContentView(this);

        // Passing this as root attaches the layout's children to this LinearLayout, and
        // ButterKnife binds the fields from them.
        final View rootView = inflate(getContext(), R.layout.viewer_calibration_content_component, this);
        ButterKnife.bind(this, rootView);

        mCalibrationUnitTypeContainer.setOnClickListener(this::onUnitTypeClicked);
        mCalibrationUnitTypeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Every edit, including text set through setCalibrationUnitTypeInput, is forwarded
                // as the field's full current string.
                presenter.onUnitTypeInputChanged(s.toString());
            }
        });
        mCalibrationButton.setOnClickListener(this::onCalibrateClicked);
        mCalibrationCancel.setOnClickListener(this::onCancelClicked);
    }

    @Override
    public void setCalibrationUnitType(final CalibrationUnit unitType) {
        // getValueRes is a string resource id, so the TextView shows the resolved string.
        mCalibrationUnitType.setText(unitType.getValueRes());
    }

    @Override
    public void setCalibrationUnitTypeInput(final String input){
        mCalibrationUnitTypeInput.setText(input);
    }

    @Override
    public void setCalibrateButtonEnabled(final Boolean enabled) {
        mCalibrationButton.setEnabled(enabled);
    }

    @Override
    public void setInputModeSigned(final boolean isSigned) {
        // Textual units get a text keyboard with suggestions off plus the visible-password
        // variation; other units get a number keyboard that also allows a decimal point and a
        // minus sign.
        mCalibrationUnitTypeInput.setInputType(isSigned ?
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        ViewUtils.tapEditText(mCalibrationUnitTypeInput, true);
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        // Errors are only logged here, not shown to the user.
        Timber.e(errorInfo, "Error occurred");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached before the superclass handles the detach.
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Runs on every measure pass, so orientation, spacer visibility and paddings follow the
        // current device and rotation each time.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final boolean tablet = AppUtils.checkTablet(getContext());
        final boolean landscape = AppUtils.isLandscape(getContext());
        // Tablets and landscape screens show the spacer and lay the panel out horizontally
        final boolean wideLayout = tablet || landscape;

        AppUtils.setVisibleOrGone(wideLayout, mSpacing);
        mCalibrationContainer.setOrientation(wideLayout ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        final int calibrationUnitSize = getResources().getDimensionPixelSize(R.dimen.calibration_unit_type_size);
        // The unit-type container gets a fixed width from calibration_unit_type_size and the full
        // parent height, replacing its params on each pass.
        final LinearLayout.LayoutParams unitTypeLayoutParams = new LinearLayout.LayoutParams(calibrationUnitSize, ViewGroup.LayoutParams.MATCH_PARENT);
        mCalibrationUnitTypeContainer.setLayoutParams(unitTypeLayoutParams);

        final int inputTopPadding = getResources().getDimensionPixelSize(R.dimen.calibration_panel_input_container_top_padding);
        final int inputBottomPadding = getResources().getDimensionPixelSize(R.dimen.calibration_panel_input_container_bottom_padding);
        // Only top and bottom padding come from dimensions; left and right keep their current
        // values.
        mInputContainer.setPadding(mInputContainer.getPaddingLeft(), inputTopPadding, mInputContainer.getPaddingRight(), inputBottomPadding);

        final int buttonsTopPadding = getResources().getDimensionPixelSize(R.dimen.calibration_panel_buttons_container_top_padding);
        final int buttonsBottomPadding = getResources().getDimensionPixelSize(R.dimen.calibration_panel_buttons_container_bottom_padding);
        mButtonsContainer.setPadding(mButtonsContainer.getPaddingLeft(), buttonsTopPadding, mButtonsContainer.getPaddingRight(), buttonsBottomPadding);
    }
}
