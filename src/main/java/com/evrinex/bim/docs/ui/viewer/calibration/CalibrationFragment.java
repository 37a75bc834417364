/*
 * Hosts the calibration screen: it inflates its layout, binds the toolbar and hands control to a
 * CalibrationPresenter that it receives through injection in onCreate. The presenter is attached
 * in onCreateView and detached in onDestroyView, so it drives this fragment only while its view
 * exists. In between, the presenter calls back through CalibrationView to open the unit-type
 * dialog as a child fragment, remove that dialog when the panel returns, hide the keyboard or show
 * an error toast. Back presses go to the presenter, whose answer decides whether the press is
 * consumed.
 */
package com.evrinex.bim.docs.ui.viewer.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeDialogFragment;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

public class CalibrationFragment extends ToolbarContainerFragment implements CalibrationView, BackPressHandler {

    CalibrationPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public boolean handleBackPress(final boolean isFocused) {
        return presenter.handleBackPress(isFocused);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because presenter is null until this injection fills it
        // and onCreateView calls presenter.attach.
        getActivityComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.calibration_fragment, container, false);
        ButterKnife.bind(this, view);

        setTitleEnabled(true);
        initToolbar();
        presenter.attach(this);

        return view;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.measurement_calibrate);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears the view down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showCalibrationPanel(){
        // Returning to the panel means closing the unit-type dialog that showUnitTypeSelection
        // opened, found by its class.
        removeFragmentByClass(UnitTypeDialogFragment.class);
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void hideKeyboard(){
        ViewUtils.hideKeyboardFromFragment(this);
    }

    @Override
    public void showUnitTypeSelection(){
        // The dialog is added to this fragment's child fragment manager, with the dialog class
        // name as its tag.
        new UnitTypeDialogFragment().show(getChildFragmentManager(), UnitTypeDialogFragment.class.getName());
    }
}
