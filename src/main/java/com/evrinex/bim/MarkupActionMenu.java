/*
 * Shows a dropdown of status actions for one markup and hands every user choice to an injected
 * MarkupActionPresenter. The presenter is injected in the constructor and receives the markup
 * through setEntity. It is bound to this view in onAttachedToWindow and released in
 * onDetachedFromWindow. In between, it drives the view through the MarkupListView methods: filling
 * the list, showing confirmation dialogs, hiding the menu and reporting errors. Dialog buttons
 * built here pass the decision straight back to the presenter.
 */
package com.evrinex.bim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.ui.base.ComponentView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import java.util.List;

import javax.inject.Inject;

public class MarkupActionMenu
        extends ComponentView<MarkupStatusItem>
        implements MarkupListView {
    @Inject
    MarkupActionPresenter presenter;

    public MarkupActionMenu(Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Injecting in the constructor makes presenter non-null before any attach or setEntity
        // call. This lets an adapter call setEntity on a row that is not yet attached.
        injectDependencies();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        presenter.onDeleteClicked();
    }

    /**
     * The dialog and which parameters are unused; they let the method fit a
     * DialogInterface.OnClickListener lambda. The status passed on is the one captured when the
     * dialog was built.
     */
    private void onRetryConfirmed(@NonNull MarkupStatusAction status,
                                  DialogInterface dialog,
                                  int which) {
        presenter.onStatusSelected(status);
    }

    private void injectDependencies() {
        AppUtils.getAppComponent(getContext()).injectMarkupActionMenu(this);
    }

    private void onItemSelected(MarkupStatusItem item) {
        presenter.onMarkupActionSelected(item.getStatus());
    }

    @Override
    public void showMarkups(List<MarkupStatusItem> items) {
        // Each row renders by writing the item's label resource into the android.R.id.text1
        // TextView, so the row layout must contain that id. Every call builds a fresh adapter,
        // which replaces the previous list rather than adding to it.
        CustomSpinnerAdapter<MarkupStatusItem> adapter = new CustomSpinnerAdapter<>(
                R.layout.markup_status_dropdown_item,
                (view, item, position) -> ((TextView) view.findViewById(android.R.id.text1))
                        .setText(item.getLabelResId()));
        adapter.addAll(items);
        setOnItemSelectedListener(this::onItemSelected);
        setAdapter(adapter);
    }

    @Override
    public void showDeleteConfirmation() {
        // The positive button goes through onDeleteConfirmed to presenter.onDeleteClicked. The
        // negative button only dismisses the dialog, so the presenter hears nothing on cancel.
        final Dialog dialog = DialogUtils.createAlertDialog(getContext(),
                R.string.delete_markup,
                R.string.delete_markup_description,
                R.string.delete,
                R.string.cancel,
                this::onDeleteConfirmed,
                (d, which) -> d.dismiss());
        dialog.show();
    }

    private void onDiscardConfirmed(MarkupStatus previousStatus,
                                    DialogInterface dialog,
                                    int which) {
        presenter.setSelectedStatus(previousStatus);
    }

    @Override
    public void showStatusChangeDialog(@NonNull MarkupStatusAction fromStatus,
                                       @NonNull MarkupStatus toStatus,
                                       @NonNull MarkupStatus restoreStatus) {
        // The title, message and confirm label all come from the target status toStatus.
        // Confirming sends fromStatus to the presenter. Cancelling sends restoreStatus to
        // setSelectedStatus, so the presenter can put the previous selection back.
        int titleRes = toStatus.getActionTitleResId();
        int messageRes = toStatus.getDialogNotificationResId();
        int actionTitleRes = toStatus.getActionResId();
        Dialog dialog = DialogUtils.createAlertDialog(getContext(),
                titleRes,
                messageRes,
                actionTitleRes,
                R.string.cancel,
                (retryDialog, which) -> onRetryConfirmed(fromStatus, retryDialog, which),
                (failedDialog, which) -> onDiscardConfirmed(restoreStatus, failedDialog, which)
        );
        dialog.show();
    }

    @Override
    public void setActionsEnabled(boolean enabled) {
        // Disabling hides the whole menu (GONE) rather than greying it out.
        AppUtils.setVisibleOrGone(enabled, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding runs on every attach, before the presenter is bound, so the view is fully set up
        // when the presenter first calls back.
        ButterKnife.bind(this);
        presenter.bindView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is released before the superclass detaches, so it stops calling a view
        // that is leaving the window.
        presenter.detachView();

        super.onDetachedFromWindow();
    }

    public void setEntity(MarkupEntity entity) {
        presenter.setMarkupEntity(entity);
    }

    @Override
    protected void updatePopupOffset() {
        // The dimension is cast to int, which drops any fraction of a pixel. It is set before the
        // superclass applies its own popup offset logic.
        mPopup.setVerticalOffset(
                (int) getResources().getDimension(R.dimen.markup_action_menu_popup_vertical_offset));
        super.updatePopupOffset();
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorReporter.showErrorToast(getContext(), error);
    }

    @Override
    @LayoutRes
    public int getSpinnerLayout() {
        // Layout resource that the ComponentView base inflates for this spinner.
        return R.layout.markup_action_menu_view;
    }
}
