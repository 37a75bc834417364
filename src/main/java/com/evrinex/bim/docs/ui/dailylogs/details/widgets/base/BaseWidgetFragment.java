/*
 * Base screen for daily log widgets: a subclass supplies a layout and a WidgetPresenter, and this
 * class inflates the layout, binds the toolbar, date label and sync banners, and attaches itself
 * to the presenter as its WidgetView. The presenter pushes the date, title and sync status back
 * through the WidgetView methods. A tap on the sync-failed banner asks the presenter, which may
 * request the retry/discard dialog, and both dialog buttons call back into the presenter. The view
 * is detached from the presenter in onDestroyView.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BaseWidgetFragment extends ToolbarContainerFragment implements WidgetView {

    @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.daily_log_date) TextView mDate;
    @BindView(R.id.item_not_synced_message) View mNotSyncedMessage;
    @BindView(R.id.item_sync_failed_message) View mSyncFailedMessage;

    @StringRes
    private int titleRes;

    /**
     * Replaces any existing arguments with a fresh bundle that holds only the
     * "isActionButtonShowBack" flag, which shouldShowHomeAsUp reads later.
     */
    public static <T extends BaseWidgetFragment> T withShowBackButton(
            T widgetFragment,
            boolean showBackButton) {
        Bundle args = new Bundle();
        args.putBoolean("isActionButtonShowBack", showBackButton);
        widgetFragment.setArguments(args);
        return widgetFragment;
    }

    @NonNull
    public abstract WidgetPresenter getPresenter();

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    protected boolean shouldShowHomeAsUp() {
        // get home button behaviour from fragment arguments
        final boolean isCloseButton = getArguments() != null && getArguments().getBoolean(
                "isActionButtonShowBack",
                false);

        // The flag only toggles the app bar's activated state; missing arguments count as false.
        mAppBarLayout.setActivated(isCloseButton);
        // The return value depends only on is_two_panel_mode: there is no up button in two-panel
        // mode, and it is shown otherwise.
        if (getResources().getBoolean(R.bool.is_two_panel_mode)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected String getToolbarTitle() {
        // titleRes stays 0 until setTitle runs, which gives an empty title.
        return titleRes != 0 ? getString(titleRes) : "";
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void setDateText(@NonNull String date) {
        mDate.setText(date);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutResId(), container, false);

        // Binding fills the view fields, so it must come before the toolbar setup, the click
        // listener and the presenter attach, which all use them.
        ButterKnife.bind(this, view);
        ViewUtils.clearToolbarTitle(mToolbar);
        initToolbar();
        // The date label is shown only in single-panel mode and is gone in two-panel mode.
        AppUtils.setVisibleOrGone(!getResources().getBoolean(R.bool.is_two_panel_mode), mDate);
        mSyncFailedMessage.setOnClickListener(this::onSyncFailedClicked);
        // Attaching starts the presenter's subscriptions, whose callbacks touch the bound views,
        // so it runs last.
        getPresenter().attachWidgetView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        ViewUtils.hideKeyboard(getActivity());
        // After detaching, presenter callbacks that check isViewAttached no longer reach this
        // view.
        getPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    public void showSyncFailedDialog() {
        // Retry maps to the positive button and calls retryWidgetActions; Discard calls
        // discardWidgetActions.
        DialogUtils.createAlertDialog(getContext(), R.string.failed_to_sync,
                R.string.failed_to_sync_message,
                R.string.retry, R.string.discard_changes,
                (dialogInterface, i) -> onRetryClicked(dialogInterface, i),
                (dialogInterface, i) -> onDiscardClicked(dialogInterface, i))
                .show();
    }

    @Override
    public void setTitle(@StringRes int titleRes) {
        this.titleRes = titleRes;
        // The toolbar is rebuilt so getToolbarTitle picks up the new resource.
        initToolbar();
    }

    @Override
    public void updateSyncStatus(SyncStatus status, boolean showNotSynced) {
        // The not-synced banner needs both the NOT_SYNCED status and showNotSynced. The failed
        // banner shows for SYNC_ERROR whatever the flag, and any other status hides both.
        AppUtils.setVisibleOrGone(status == SyncStatus.NOT_SYNCED && showNotSynced,
                mNotSyncedMessage);
        AppUtils.setVisibleOrGone(status == SyncStatus.SYNC_ERROR, mSyncFailedMessage);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    private void onSyncFailedClicked(View view) {
        // The presenter decides whether the dialog appears; it skips it when offline or detached.
        getPresenter().showSyncFailedIfNeeded();
    }

    private void onRetryClicked(DialogInterface dialogInterface, int i) {
        getPresenter().retryWidgetActions();
    }

    private void onDiscardClicked(DialogInterface dialogInterface, int i) {
        getPresenter().discardWidgetActions();
    }
}
