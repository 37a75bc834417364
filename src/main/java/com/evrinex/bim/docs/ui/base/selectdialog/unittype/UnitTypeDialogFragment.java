/*
 * Bottom-sheet dialog for picking a unit from the unit-type list. onCreate has the presenter
 * injected through the app component. It then builds a separator-free adapter with this fragment
 * as its selection listener. The base class attaches the presenter when the view is created.
 * Cancelling the dialog notifies the presenter, which sets the measurement flow state back to
 * calibration in the panel.
 */
package com.evrinex.bim.docs.ui.base.selectdialog.unittype;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.ui.base.selectdialog.NoSeparatorListAdapter;
import com.evrinex.bim.docs.ui.base.selectdialog.SingleSelectListFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;

/**
 * Dialog fragment for select calibration or measurement settings units.
 */

public class UnitTypeDialogFragment extends SingleSelectListFragment<UnitTypeItem, UnitTypeView> implements UnitTypeView {

    UnitTypePresenter presenter;
    private NoSeparatorListAdapter<UnitTypeItem> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getAppComponent(getActivity()).injectUnitTypeDialogFragment(this);

        // Keeps an existing adapter if onCreate runs again on this instance.
        if (adapter == null) {
            adapter = new NoSeparatorListAdapter<>(this, false, false);
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public NoSeparatorListAdapter<UnitTypeItem> getAdapter() {
        return adapter;
    }

    @Override
    public SingleSelectableListPresenter<UnitTypeItem, UnitTypeModel, UnitTypeView> getPresenter() {
        return presenter;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs after the base cancel handling.
        presenter.onDialogDismissed();
    }
}
