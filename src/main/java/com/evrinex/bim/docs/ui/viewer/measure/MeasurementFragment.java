/*
 * Hosts the measurement screen: a toolbar, a horizontal tool bar, a message bar for snackbars and
 * a settings container, all driven by a presenter through the MeasurementView callbacks. The
 * presenter is injected in onCreate, attached once the views are bound in onCreateView, and
 * detached in onDestroyView. Calibration runs as a child fragment in the calibration container,
 * while unit and precision choices open as child dialogs that later callbacks remove by class. The
 * last shown snackbar is kept so hiding the calibration panel can dismiss it.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.snackbar.Snackbar;

public class MeasurementFragment extends ToolbarContainerFragment
        implements MeasurementView, BackPressHandler {
    MeasurementPresenter presenter;
    protected Snackbar snackbar;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.bottom_bar) RecyclerView mBottomBar;
    @BindView(R.id.message_bar) View mMessageBar;
    @BindView(R.id.spinner_container) View mSettingsContainer;

    @Override
    public boolean handleBackPress(boolean doubleTap) {
        // A child fragment in the calibration container gets the back press first; the presenter
        // sees it only when that child does not handle it.
        return AppUtils.handleChildFragmentById(this, R.id.calibration_container, doubleTap)
                || presenter.handleBackPress(doubleTap);
    }

    /** Gets title of fragment to be displayed in the toolbar */
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.measure);
    }

    /** {@inheritDoc} */
    @Override
    protected  Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void showMeasurementComplete() {
        CalibrationFragment calibrationFragment
                = getFragment(CalibrationFragment.class);

        // The calibration fragment is added only when none exists yet, so repeated completion
        // callbacks do not stack copies in the container.
        if(calibrationFragment == null) {
            calibrationFragment = new CalibrationFragment();
            addFragmentToContainer(R.id.calibration_container, calibrationFragment);
        }
    }

    @Override
    public void showUnitsDialog() {
        new UnitSettingsDialog().show(
                getChildFragmentManager(), UnitSettingsDialog.class.getName());
    }

    @Override
    public void refreshToolbar() {
        // Showing the toolbar also turns the options menu back on and rebuilds the toolbar;
        // dismissDialogs undoes the first two steps.
        AppUtils.setVisible(mToolbar);
        setHasOptionsMenu(true);
        initToolbar();
    }

    @Override public void setInputEnabled(boolean enabled) {
        AppUtils.setVisibleOrGone(enabled, mSettingsContainer);
    }

    @Override
    public void hideCalibrationPanel() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void showCalibrationUnits() {
        removeFragmentByClass(PrecisionSettingsDialog.class);
    }

    @Override
    public void showCalibrationPanel() {
        removeFragmentByClass(UnitSettingsDialog.class);
    }

    @Override
    public void showCalibrationHint(@StringRes int messageRes) {
        // Only the latest snackbar is kept, so hideCalibrationPanel dismisses the one shown last.
        snackbar = ViewUtils.showSnackbarNoAction(mMessageBar, messageRes, 0);
    }

    @Override
    public void showMessage(@StringRes int messageRes) {
        snackbar = ViewUtils.showSnackbarNoAction(mMessageBar, messageRes, 0);
    }

    @Override
    public void showPrecisionDialog() {
        new PrecisionSettingsDialog().show(
                getChildFragmentManager(), PrecisionSettingsDialog.class.getName());
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the presenter exists before onCreateView attaches it.
        getActivityComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.measurement_fragment, container, false);
        ButterKnife.bind(this, view);

        setTitleEnabled(true);
        initToolbar();

        // The adapter attaches its own tools presenter once this RecyclerView attaches it.
        mBottomBar.setAdapter(new MeasurementBottomBarAdapter());
        mBottomBar.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Attached last, after the views are bound and the bar is set up, so presenter callbacks
        // find them ready.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before the base class tears down the view, so the presenter stops calling back
        // into it.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void dismissDialogs() {
        AppUtils.setGone(mToolbar);
        setHasOptionsMenu(false);
    }

    @Override
    public void refreshLabels() {
        removeFragmentByClass(CalibrationFragment.class);
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
