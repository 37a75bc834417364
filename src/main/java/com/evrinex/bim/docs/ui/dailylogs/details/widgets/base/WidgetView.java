/*
 * Callbacks a WidgetPresenter uses to drive a widget screen: the date label, the toolbar title,
 * the sync-status banners and the sync-failed dialog.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.base;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.ui.base.MvpView;

public interface WidgetView extends MvpView {

    void setDateText(@NonNull String date);

    void showSyncFailedDialog();

    void setTitle(@StringRes int leftTitleRes);

    void updateSyncStatus(SyncStatus notSynced, boolean showNotSyncedMessage);
}
