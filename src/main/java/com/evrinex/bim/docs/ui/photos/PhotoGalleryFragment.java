/*
 * Shows an issue's photos in a grid and lets the user select and delete them, acting as the view
 * for PhotoGalleryPresenter. The presenter drives the screen through the PhotoGalleryView2
 * callbacks: photo list, toolbar mode, action icons, titles, dialogs and toasts. Taps, long taps,
 * toolbar navigation and dialog buttons are passed back to the presenter. On the delete path, a
 * confirm dialog ends in deleteSelected, and openDeleteConfirmation shrinks the selected cells
 * before calling deleteSelectedAttachments. The adapter is created in onCreate, the views are
 * bound in onCreateView, and the presenter is attached at the end of view setup and detached in
 * onDestroyView.
 */
package com.evrinex.bim.docs.ui.photos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.SelectableAttachment;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import javax.inject.Inject;

public class PhotoGalleryFragment extends ToolbarContainerFragment implements PhotoGalleryView2,
        PhotoGalleryAdapter.PhotoActionListener
{

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.select_all_text_view)
    TextView mSelectAllTextView;
    @BindView(R.id.select_all_checkbox)
    CheckBox mSelectAllCheckBox;
    @BindView(R.id.photo_gallery_select_title)
    TextView mSelectionModeTitle;
    @BindView(R.id.photo_gallery_delete)
    View mDeleteIcon;
    @BindView(R.id.photo_gallery_delete_confirm)
    View mDeleteConfirm;
    @BindView(R.id.title_gallery)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.gallery_empty_state)
    View mEmptyState;
    @BindView(R.id.main_content)
    View mMainContent;
    /**
     * Injected in onCreate before any view exists; every click handler and most view callbacks go
     * through it, so it must not be used before injection.
     */
    @Inject
    PhotoGalleryPresenter presenter;
    /**
     * Created once in onCreate, so it outlives view recreation and is reattached to each new
     * RecyclerView in onCreateView.
     */
    private PhotoGalleryAdapter adapter;
    /**
     * Holds the latest confirmation dialog; showSelectedCount replaces it with a new one on every
     * call.
     */
    private Dialog deleteDialog;
    /**
     * Mirrors whether the app bar background transition is at its end (selection) state, so
     * setSelectEnabled starts or reverses it only on a real change.
     */
    private boolean closeIconShown = false;

    public PhotoGalleryFragment()
    {
    }

    /**
     * In selection mode the toolbar navigation button clears the selection instead of leaving the
     * screen.
     */
    private void onClearSelectionClick(View v)
    {
        presenter.clearAll();
    }

    private void onBackClick(View view)
    {
        ComponentActivity activity = getActivity();
        if (activity != null) activity.onBackPressed();
    }

    /**
     * The issue id and the type's string value are stored under "issue_id" and "type", which
     * onCreateView reads back for presenter.setIssue.
     */
    public static PhotoGalleryFragment newInstance(String issueId, IssueType type)
    {
        Bundle args = new Bundle();
        args.putString("issue_id", issueId);
        args.putString("type", type.getValue());
        PhotoGalleryFragment fragment = new PhotoGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onSelectAllClick(View view)
    {
        presenter.toggleAllSelected();
    }

    /**
     * The delete icon's click is routed to presenter.toggleSelectAll.
     */
    private void onDeleteClick(View v)
    {
        presenter.toggleSelectAll();
    }

    private void onDeleteDialogConfirmed(DialogInterface dialogInterface, int i)
    {
        presenter.deleteSelected();
    }

    /**
     * The negative button and a cancel (handled below) both leave delete mode, so every way of
     * closing the dialog without confirming resets the presenter.
     */
    private void onDeleteDialogNegative(DialogInterface dialog, int i)
    {
        presenter.disableDeleteMode();
    }

    private void onDeleteDialogDismissed(DialogInterface dialog)
    {
        presenter.disableDeleteMode();
    }

    /**
     * Runs once per delete, when the shrink animation of the last selected index ends or after its
     * 300 ms fallback delay.
     */
    private void onDeleteAnimationEnd()
    {
        presenter.deleteSelectedAttachments();
    }

    private void onDeleteConfirmClick(View view)
    {
        presenter.enableDeleteMode();
    }

    @Override
    public void showPhotos(List<SelectableAttachment> photos, boolean online)
    {
        adapter.setPhotos(photos, online);
    }

    @Override
    public void setSelectEnabled(boolean enabled)
    {
        mToolbar.setNavigationIcon(enabled ? R.drawable.ic_close_white_24dp : R.drawable.ic_arrow_back_black_24dp);
        // The app bar background must be a TransitionDrawable or this cast fails.
        TransitionDrawable drawable = (TransitionDrawable) mAppBarLayout.getBackground();
        // Example: two calls with enabled true start the transition only once; a later false
        // reverses it over 100 ms and resets the flag.
        if (enabled != closeIconShown)
        {
            if (enabled) drawable.startTransition(100);
            else drawable.reverseTransition(100);
            closeIconShown = enabled;
        }
        mToolbar.setNavigationOnClickListener(enabled ? this::onClearSelectionClick : this::onBackClick);
    }

    @Override
    public boolean onPhotoLongClick(SelectableAttachment attachment)
    {
        return presenter.onItemSelected(attachment);
    }

    @Override
    public void setActionsState(boolean deleteMode, boolean hasEditable, boolean hasSelected)
    {
        // The delete icon shows only outside delete mode and only when something is editable; the
        // confirm icon shows only in delete mode.
        AppUtils.setVisibleOrGone(!deleteMode && hasEditable, mDeleteIcon);
        AppUtils.setVisibleOrGone(deleteMode, mDeleteConfirm);
        // With nothing selected the confirm icon is dimmed to half opacity and its listener is
        // removed, so taps do nothing.
        mDeleteConfirm.setAlpha(hasSelected ? 1.0f : 0.5f);
        mDeleteConfirm.setOnClickListener(hasSelected ? this::onDeleteConfirmClick : null);
    }

    @Override
    protected String getToolbarTitle()
    {
        // The count is the adapter's current item count, so the title reflects the last list
        // passed to showPhotos.
        return getString(R.string.issue_photos_title, adapter.getItemCount());
    }

    @Override
    protected Toolbar getToolbar()
    {
        return mToolbar;
    }

    @Override
    public void openDeleteConfirmation(List<SelectableAttachment> selected)
    {
        // The last index in the list receives the end callback; an empty list has no last element,
        // so the presenter must pass at least one selected item.
        List<Integer> ids = presenter.indexesOf(selected);
        int lastIdx = ids.get(ids.size() - 1);
        for (Integer id : ids)
        {
            // Indexes are adapter positions; a position with no attached view has no holder, and
            // if it is the last one the delete still runs after the animation duration.
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(id);
            if (holder == null)
            {
                if (id == lastIdx) mRecyclerView.postDelayed(this::onDeleteAnimationEnd, 300);
                continue;
            }
            ViewPropertyAnimator animator = holder.itemView
                    .animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .setDuration(300);
            // Every cell uses the same 300 ms duration, so hooking only the last one still means
            // all shrinks finish together before the delete.
            if (id == lastIdx) animator.withEndAction(this::onDeleteAnimationEnd);
            animator.start();
        }
    }

    @Override
    public void setEditable(boolean editable)
    {
        AppUtils.setVisibleOrGone(editable, mDeleteIcon);
    }

    @Override
    public void showEmptyState()
    {
        Toast.makeText(getContext(), R.string.issue_photo_deletion_not_allowed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSyncError()
    {
        ViewUtils.showSnackbar(mMainContent, R.string.cannot_delete_failed_photos_message);
    }

    @Override
    public void onPhotoClick(SelectableAttachment attachment)
    {
        presenter.onItemClicked(attachment);
    }

    @Override
    public void setEmptyVisible(boolean visible)
    {
        AppUtils.setVisibleOrGone(visible, mEmptyState);
        AppUtils.setVisibleOrGone(!visible, mRecyclerView);
    }

    @Override
    public void showSelectHint()
    {
        Toast.makeText(getContext(), R.string.issue_photo_deletion_no_photos_to_delete, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSelectedCount(int size)
    {
        // An open earlier dialog is hidden before the reference is overwritten with the new one.
        if (deleteDialog != null && deleteDialog.isShowing()) deleteDialog.hide();
        deleteDialog = DialogUtils.createTitledTwoButtonDialog(getContext(),
                getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_title, size),
                getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_message, size),
                R.string.delete,
                R.string.cancel,
                this::onDeleteDialogConfirmed,
                this::onDeleteDialogNegative);

        // A cancel (back press or outside tap) goes through the same path as the negative button.
        deleteDialog.setOnCancelListener(this::onDeleteDialogDismissed);
        deleteDialog.show();
    }

    @Override
    public void setSelectAllChecked(boolean checked)
    {
        // Here the flag controls whether the checkbox and its label are shown at all.
        AppUtils.setVisibleOrGone(checked, mSelectAllCheckBox, mSelectAllTextView);
    }

    @Override
    public void showDeletedCount(int deleted)
    {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        String message = getResources().getQuantityString(R.plurals.issue_photos_deleted, deleted, deleted);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoPermission()
    {
        Toast.makeText(getContext(), R.string.photos_are_not_available_offline, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSelectAllVisible(boolean visible)
    {
        // Here the flag sets the checkbox's checked state.
        mSelectAllCheckBox.setChecked(visible);
    }

    @Override
    public void setDeleteMode(boolean enabled)
    {
        AppUtils.setVisibleOrGone(enabled, mSelectionModeTitle);
        AppUtils.setVisibleOrGone(!enabled, mTitle);
        // Both titles are refreshed on every mode change, so the photo count and the selected
        // count stay current whichever one is visible.
        mTitle.setText(getToolbarTitle());
        mSelectionModeTitle.setText(getSelectionTitle());
    }

    public String getSelectionTitle()
    {
        return getString(R.string.issue_photos_select_title, presenter.selectedCount());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must come before the adapter and onCreateView, both of which depend on the
        // presenter.
        getActivityComponent().injectPhotoGalleryFragment(this);
        // The adapter reports clicks and long clicks back to this fragment through
        // PhotoActionListener.
        adapter = new PhotoGalleryAdapter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.photo_gallery_fragment, container, false);
        // Binding must come first; every bound field is null until this call.
        ButterKnife.bind(this, v);

        mRecyclerView.setAdapter(adapter);
        // Reads the arguments written by newInstance; the issue is set before onViewAttached so
        // the presenter knows which issue to load.
        presenter.setIssue(getArguments().getString("issue_id"), getArguments().getString("type"));

        ViewUtils.clearToolbarTitle(mToolbar);
        initToolbar();
        // Change animations are disabled for the grid.
        ViewUtils.disableChangeAnimations(mRecyclerView);
        ViewUtils.applyToolbarTypeface(getContext(), mCollapsingToolbarLayout);

        // Attached only after the adapter, toolbar and views are ready, because the presenter may
        // call back into them right away.
        presenter.onViewAttached(this);

        // One listener is shared so that tapping the checkbox or its label has the same effect.
        View.OnClickListener onClickListener = this::onSelectAllClick;
        mSelectAllCheckBox.setOnClickListener(onClickListener);
        mSelectAllTextView.setOnClickListener(onClickListener);
        mDeleteIcon.setOnClickListener(this::onDeleteClick);

        return v;
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is detached before the views are torn down, so it stops calling back into
        // views that are about to go away.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo info)
    {
        ErrorReporter.showErrorToast(getContext(), info);
    }
}
