/*
 * Lists the measurement tools the toolbar offers, each with its icon, title, hint message,
 * calibration-complete texts, sort rank and viewer measurement type. MeasurementToolsPresenter
 * builds items from these constants, and MeasurementPresenter reads their message and calibration
 * texts when the flow state changes. fromMeasurementType maps a viewer measurement type back to a
 * constant, and getRank supplies the ordering used when the tool list is sorted.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.util.SelectableItem;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.lmv.bridge.tools.MeasureTool;

/**
 * Ranks run 10, 20, 30 and 40 in declaration order, so sorting by rank keeps CALIBRATION last.
 */
public enum MeasurementMode implements SelectableItem.Rankable {
    @SuppressWarnings("unused")
    DISTANCE(R.drawable.measurement_distance_button_selector,
            R.string.measurement_distance,
            R.string.measurement_distance_message,
            R.string.measurement_calibration_complete_distance,
            R.string.measurement_calibration_complete_distance_two_lines,
            10, MeasureTool.MeasurementType.DISTANCE),
    @SuppressWarnings("unused")
    ANGLE(R.drawable.measurement_angle_button_selector,
            R.string.measurement_angle,
            R.string.measurement_angle_message,
            R.string.measurement_calibration_complete_angle,
            R.string.measurement_calibration_complete_angle_two_lines,
            20, MeasureTool.MeasurementType.ANGLE),
    @SuppressWarnings("unused")
    AREA(R.drawable.measurement_area_button_selector,
            R.string.measurement_area,
            R.string.measurement_area_message,
            R.string.measurement_calibration_complete_area,
            R.string.measurement_calibration_complete_area_two_lines,
            30, MeasureTool.MeasurementType.AREA),
    /**
     * CALIBRATION is the only constant built with enabled false and no measurement type, and its
     * two calibration-complete resources are 0, so getCalibrationCompleteRes returns 0 for it.
     */
    @SuppressWarnings("unused")
    CALIBRATION(R.drawable.measurement_calibrate_button_selector,
            R.string.measurement_calibrate,
            R.string.measurement_calibration_message,
            0,
            0,
            40, null, false);

    @DrawableRes
    private final int iconRes;

    @StringRes
    private final int titleRes;
    @StringRes
    private final int messageRes;
    @StringRes
    private final int calibrationCompleteRes;
    @StringRes
    private final int calibrationCompleteTwoLinesRes;
    private final MeasureTool.MeasurementType measurementType;
    private final int sortOrder;
    private final boolean enabled;

    /**
     * Shorter constructor for the measuring tools; it always passes enabled as true.
     */
    MeasurementMode(@DrawableRes int iconRes,
                    @StringRes int titleRes,
                    @StringRes int messageRes,
                    @StringRes int calibrationCompleteRes,
                    @StringRes int twoLinesRes,
                    int sortOrder,
                    MeasureTool.MeasurementType measurementType) {
        this(iconRes, titleRes, messageRes, calibrationCompleteRes, twoLinesRes, sortOrder, measurementType, true);
    }

    MeasurementMode(@DrawableRes int iconRes, @StringRes int titleRes, @StringRes int messageRes, @StringRes int calibrationCompleteRes, @StringRes int calibrationCompleteTwoLinesRes, int sortOrder, MeasureTool.MeasurementType measurementType, boolean enabled) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.messageRes = messageRes;

        this.calibrationCompleteRes = calibrationCompleteRes;
        this.calibrationCompleteTwoLinesRes = calibrationCompleteTwoLinesRes;

        this.sortOrder = sortOrder;
        this.measurementType = measurementType;
        this.enabled = enabled;
    }


    /**
     * Scans the constants in declaration order and returns the first whose type equals the
     * argument. CALIBRATION is skipped because its type is null. A null argument, or a type no
     * constant carries, falls through to DISTANCE, e.g. fromMeasurementType(null) returns
     * DISTANCE.
     */
    public static MeasurementMode fromMeasurementType(MeasureTool.MeasurementType measurementType) {
        for (MeasurementMode mode : values()) {
            MeasureTool.MeasurementType modeType = mode.getMeasurementType();

            if (modeType != null && modeType.equals(measurementType)) {
                return mode;
            }
        }

        //Distance is default
        return DISTANCE;
    }

    /**
     * Sort key for the tool list: lower ranks come first.
     */
    @Override
    public int getRank() {
        return sortOrder;
    }

    @StringRes
    public int getMessageRes() {
        return messageRes;
    }

    /**
     * True selects the single-line resource and false the two-line one; MeasurementPresenter
     * passes the result of its tablet check here.
     */
    @StringRes
    public int getCalibrationCompleteRes(boolean titlte) {
        return titlte ? calibrationCompleteRes : calibrationCompleteTwoLinesRes;
    }

    public MeasureTool.MeasurementType getMeasurementType() {
        return measurementType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }
}
