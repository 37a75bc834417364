/*
 * Single-choice list dialog for measurement units. It gets a MeasurementUnitsViewModel injected
 * through the activity's app component and hands that view model to the base class as its
 * presenter. It also supplies a list adapter that it creates once. Cancelling the dialog tells the
 * view model, which posts a closed event on the shared WeatherSettingsState.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.selectdialog.NoSeparatorListAdapter;
import com.evrinex.bim.docs.ui.base.selectdialog.SingleSelectListFragment;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListPresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;

/**
 * A dialog presenting the user with measurement unit choices
 */
public class MeasurementUnitsDialog extends SingleSelectListFragment<MeasurementUnitOption, SingleSelectableListView<MeasurementUnitOption>>
        implements SingleSelectableListView<MeasurementUnitOption> {

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancel is the only path in this class that reports the close. It runs after the base
        // cancel handling has finished.
        viewModel.onClosed();
    }

    private NoSeparatorListAdapter<MeasurementUnitOption> selectionHelper;

    @SuppressWarnings("WeakerAccess")
    MeasurementUnitsViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getPresenter returns viewModel, which stays null until this injection runs. Injection
        // must therefore happen before the base class asks for the presenter.
        AppUtils.getAppComponent(getActivity()).injectMeasurementUnitsDialog(this);

        // Builds the adapter at most once per instance, with this fragment as its view and both
        // flags off.
        if (selectionHelper == null) {
            selectionHelper = new NoSeparatorListAdapter<>(this,
                    false,
                    false);
        }
    }

    @Override
    public SelectableListPresenter<MeasurementUnitOption, SingleSelectableListView<MeasurementUnitOption>> getPresenter() {
        // The view model doubles as the presenter, so list loading and selection handling both go
        // through it.
        return viewModel;
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public NoSeparatorListAdapter<MeasurementUnitOption> getAdapter() {
        return selectionHelper;
    }
}
