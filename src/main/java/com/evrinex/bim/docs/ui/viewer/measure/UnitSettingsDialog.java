/*
 * A single-choice dialog for measurement units, built like the precision dialog: its presenter
 * comes from the app component in onCreate, its adapter is created once per instance, and the base
 * list fragment reaches both through getPresenter and getAdapter.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.selectdialog.NoSeparatorListAdapter;
import com.evrinex.bim.docs.ui.base.selectdialog.SingleSelectListFragment;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeItem;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;

/**
 * Dialog to select measurement units.
 */
public class UnitSettingsDialog
        extends SingleSelectListFragment<UnitTypeItem, UnitSettingsView>
        implements UnitSettingsView {
    MeasurementUnitsPresenter presenter;

    private NoSeparatorListAdapter<UnitTypeItem> adapter;

   @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling lets the presenter close the unit step after the base class has handled the
        // cancel.
        presenter.closeUnits();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getAppComponent(getActivity()).inject(this);

        // Created only when absent, so a repeated onCreate on the same instance keeps the existing
        // adapter.
        if (adapter == null) {
            adapter = new NoSeparatorListAdapter<>(this, false, false);
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public NoSeparatorListAdapter<UnitTypeItem> getAdapter() {
        return adapter;
    }

    @Override
    public SingleSelectableListPresenter<
            UnitTypeItem, UnitTypeModel, UnitSettingsView> getPresenter() {
        return presenter;
    }
}
