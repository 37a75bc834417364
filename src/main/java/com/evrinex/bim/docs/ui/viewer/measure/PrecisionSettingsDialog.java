/*
 * A single-choice dialog listing precision levels. The presenter is injected from the app
 * component in onCreate, the list adapter is created once per dialog instance, and both reach the
 * base list fragment through getPresenter and getAdapter; cancelling tells the presenter to mark
 * the precision step closed.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.selectdialog.NoSeparatorListAdapter;
import com.evrinex.bim.docs.ui.base.selectdialog.SingleSelectListFragment;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;

public class PrecisionSettingsDialog
        extends SingleSelectListFragment<PrecisionItem, PrecisionSettingsView>
        implements PrecisionSettingsView {
    PrecisionSettingsPresenter presenter;

    private NoSeparatorListAdapter<PrecisionItem> adapter;
    
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling records the precision flow as closed in the shared state after the base
        // cancel handling.
        presenter.closeDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getAppComponent(getActivity()).inject(this);

        // The null check keeps one adapter if onCreate runs again on the same instance.
        if (adapter == null) {
            adapter = new NoSeparatorListAdapter<>(this, false, false);
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public NoSeparatorListAdapter<PrecisionItem> getAdapter() {
        return adapter;
    }

    @Override
    public SingleSelectableListPresenter<
            PrecisionItem, PrecisionRequest, PrecisionSettingsView> getPresenter() {
        return presenter;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
