/*
 * Connects the content view's fields to the views inflated from its layout and later clears them.
 * The constructor looks up each of the nine ids in the source view, casting the container, label
 * and edit field to their declared types and keeping the rest as plain View. Because every lookup
 * is the required kind, a missing id makes binding throw instead of leaving a field null. unbind
 * nulls all nine fields once and throws if it is called again.
 */
package com.evrinex.bim.docs.ui.viewer.calibration.content;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class CalibrationContentView_ViewBinding implements Unbinder {
    private CalibrationContentView target;

    @UiThread
    public CalibrationContentView_ViewBinding(CalibrationContentView target, View source) {
        this.target = target;

        // Typed as LinearLayout because onMeasure calls setOrientation on this container.
        target.mCalibrationContainer = Utils.findRequiredViewAsType(source, R.id.calibration_container, "field 'mCalibrationContainer'", LinearLayout.class);
        target.mInputContainer = Utils.findRequiredView(source, R.id.input_container, "field 'mInputContainer'");
        target.mButtonsContainer = Utils.findRequiredView(source, R.id.buttons_container, "field 'mButtonsContainer'");
        target.mCalibrationButton = Utils.findRequiredView(source, R.id.calibration_button, "field 'mCalibrationButton'");
        target.mCalibrationCancel = Utils.findRequiredView(source, R.id.calibration_cancel, "field 'mCalibrationCancel'");
        target.mCalibrationUnitTypeContainer = Utils.findRequiredView(source, R.id.calibration_unit_type_container, "field 'mCalibrationUnitTypeContainer'");
        target.mCalibrationUnitType = Utils.findRequiredViewAsType(source, R.id.calibration_unit_type, "field 'mCalibrationUnitType'", TextView.class);
        // Typed as EditText to match the field declared in CalibrationContentView, which gets the
        // text watcher and input type.
        target.mCalibrationUnitTypeInput = Utils.findRequiredViewAsType(source, R.id.calibration_unit_type_edit, "field 'mCalibrationUnitTypeInput'", EditText.class);
        target.mSpacing = Utils.findRequiredView(source, R.id.spacing, "field 'mSpacing'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CalibrationContentView target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalibrationContainer = null;
        target.mInputContainer = null;
        target.mButtonsContainer = null;
        target.mCalibrationButton = null;
        target.mCalibrationCancel = null;
        target.mCalibrationUnitTypeContainer = null;
        target.mCalibrationUnitType = null;
        target.mCalibrationUnitTypeInput = null;
        target.mSpacing = null;
    }
}
