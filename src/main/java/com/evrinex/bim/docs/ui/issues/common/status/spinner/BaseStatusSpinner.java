/*
 * Custom spinner view that renders a status list for the presenter. The constructor injects the
 * presenter. Attaching to the window binds the presenter and detaching releases its subscriptions.
 * Each showStatuses call builds a fresh adapter and a selection listener that captures the
 * published list and selected position. Subclasses supply injection and the presenter, and may
 * extend bindItem.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.base.ComponentView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.FontUtil;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ChangeEvents.ErrorCode;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import java.util.List;

public abstract class BaseStatusSpinner<T extends BaseIssueEntity, S extends StatusType>
        extends ComponentView<StatusItem<S>>
        implements StatusSpinnerView<S> {

    public BaseStatusSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Runs in the constructor so the presenter field is set before onAttachedToWindow calls
        // getPresenter.
        initialize();
    }

    private void initialize() {
        injectDependencies();
    }

    abstract protected void injectDependencies();

    protected abstract BaseStatusPresenter<T, S> getPresenter();

    /**
     * Compares the picked item with the item at the position published with this list. Because
     * StatusItem equality follows the status, picking the current status again never reaches the
     * presenter. The cast of the status to S is unchecked.
     */
    private void onItemSelected(final List<StatusItem<S>> statuses, final int selectedPosition, final StatusItem item) {
        if (!item.equals(statuses.get(selectedPosition))) {
            getPresenter().onStatusSelected((S) item.getStatus());
        }
    }

    @Override
    protected void setupViews(Context context, @Nullable AttributeSet attrs) {
        super.setupViews(context, attrs);

        // Typeface for bold text
        FontUtil.applyFont(mTitle, "fonts/ArtifaktElementBold.ttf");
    }

    @Override
    public void applySort(ErrorCode errorCode) {
        // Shows the error code as a snackbar anchored to this view.
        ErrorReporter.showSnackbarError(this, errorCode);
    }

    @Override
    public void showRetryDialog() {
        // Confirming the dialog calls retryStatusLoad, which passes control to the presenter's
        // onClosedSelected.
        IssueTextHelper.showCloseIssueDialog(getContext(), this::retryStatusLoad);
    }

    @Override
    public void showStatuses(List<StatusItem<S>> statuses, int selectedPosition) {
        // A new adapter is built for every publish, and each row is rendered through bindItem.
        final CustomSpinnerAdapter<StatusItem<S>> adapter = new CustomSpinnerAdapter<>(R.layout.issue_status_dropdown_item, this::bindItem);
        adapter.addAll(statuses);

        // The listener captures this call's list and position, so a later pick is compared against
        // that snapshot.
        setOnItemSelectedListener(item -> onItemSelected(statuses, selectedPosition, item));
        setAdapter(adapter);
        setInitialSelectedItem(selectedPosition);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding on attach starts the presenter's issue subscription.
        getPresenter().bindView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches the presenter before the base detach, so stream callbacks stop first.
        getPresenter().detachView();
        super.onDetachedFromWindow();
    }

    /**
     * Sets the title, the colour decoration and the selected mark. The border is hidden only on
     * the row equal to the adapter's last item; for example, with three statuses only the row
     * matching index 2 loses its border.
     */
    @CallSuper
    protected void bindItem(View v, StatusItem<S> item, boolean isSelectedItem) {
        ((TextView) v.findViewById(android.R.id.text1)).setText(item.getStatus().getTitleResId());
        ViewUtils.setGradientColor(v.findViewById(R.id.status_decoration), item.getStatus().getColor());
        AppUtils.setVisibleOrGone(isSelectedItem, v.findViewById(R.id.item_selected_mark));
        final View border = v.findViewById(R.id.border);
        AppUtils.setVisibleOrGone(!item.equals(mAdapter.getItem(mAdapter.getCount() - 1)), border);
    }

    @Override
    public void setSelectedIssueStatusPosition(int position) {
        // Reuses the initial-selection call to snap back to the given index.
        setInitialSelectedItem(position);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    private void retryStatusLoad() {
        getPresenter().onClosedSelected();
    }
}
