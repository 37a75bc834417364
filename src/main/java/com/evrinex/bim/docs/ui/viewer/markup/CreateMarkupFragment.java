/*
 * Runs the screen for drawing a markup. It binds the layout with ButterKnife, forwards every
 * button press and back press to CreateMarkupPresenter, and implements CreateMarkupView so the
 * presenter can drive the undo, redo and done buttons, the tool bar, the three style panels, the
 * status spinner and the save dialogs. The presenter is injected in onCreate, attached in
 * onCreateView once all views are bound, and detached in onDestroyView. The save progress dialog
 * is a child fragment found again by its tag, so show and dismiss calls reach the same instance.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.common.dialog.ProgressDialogFragment;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsAdapter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public class CreateMarkupFragment extends ToolbarContainerFragment implements CreateMarkupView, BackPressHandler {

    /**
     * Tag under which the progress dialog is added to the child fragment manager; showSaveDialog
     * and dismissSaveDialog both look it up by this value, so both must use the same constant.
     */
    private static final String SAVE_MARKUP_DIALOG_TAG = "SAVE_MARKUP_DIALOG_TAG";

    @BindView(R.id.create_item_main_container) View mContainer;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.button_done) View mButtonDone;
    @BindView(R.id.button_undo) View mButtonUndo;
    @BindView(R.id.button_redo) View mButtonRedo;

    @BindView(R.id.bottom_bar_container) View mBottomBarContainer;
    @BindView(R.id.bottom_bar) RecyclerView mBottomBar;

    @BindView(R.id.markup_line_style_view) View mMarkupLineStyleView;
    @BindView(R.id.markup_fill_style_view) View mMarkupFillStyleView;
    @BindView(R.id.markup_text_style_view) View mMarkupTextStyleView;

    @BindView(R.id.spinner_container) View mMarkupStatusSpinner;

    /**
     * Package-private so CreateMarkupFragment_MembersInjector can assign it; onCreateView and
     * every click handler dereference it, so it must be set before the view is created.
     */
    CreateMarkupPresenter mCreateMarkupPresenter;

    /**
     * Positive button of the discard dialog; closeAsLoading is the flag captured when the dialog
     * was shown, and it is passed on unchanged while the dialog arguments are not used.
     */
    private void onDiscardConfirmed(boolean closeAsLoading, DialogInterface dialogInterface, int i) {
        mCreateMarkupPresenter.discardAndClose(closeAsLoading);
    }

    /**
     * The only button of the save-failed dialog; it discards with closeAsLoading false, so this
     * path never sets the flag.
     */
    private void onSaveFailedDiscard(DialogInterface dialog, int which) {
        mCreateMarkupPresenter.discardAndClose(false);
    }

    /**
     * The click handlers take the clicked view only to fit View.OnClickListener, and each one just
     * delegates to the presenter.
     */
    private void onDoneClicked(View buttonDone) {
        mCreateMarkupPresenter.onDoneClicked();
    }

    private void onUndoClicked(View buttonUndo) {
        mCreateMarkupPresenter.onUndoClicked();
    }

    private void onRedoClicked(View buttonRedo) {
        mCreateMarkupPresenter.onRedoClicked();
    }

    @Override
    public boolean handleBackPress(boolean closeAsLoading) {
        // The presenter always returns true, so a back press on this screen is always consumed
        // here, either by asking for confirmation or by closing the markup.
        return mCreateMarkupPresenter.handleBackPress(closeAsLoading);
    }

    @Override
    public void setUndoRedoEnabled(boolean canUndo, boolean canRedo) {
        mButtonUndo.setEnabled(canUndo);
        mButtonRedo.setEnabled(canRedo);
    }

    @Override
    public void showFillStyleMenu() {
        // The panel to show is passed first and the other two after it; showLineStyleMenu and
        // showTextStyleMenu keep the same order, each with its own panel first.
        ViewUtils.slideInViews(getContext(), mMarkupFillStyleView, mMarkupLineStyleView, mMarkupTextStyleView);
    }

    @Override
    public void setDoneEnabled(boolean saveEnabled) {
        mButtonDone.setEnabled(saveEnabled);
    }

    @Override
    public void showLineStyleMenu() {
        ViewUtils.slideInViews(getContext(), mMarkupLineStyleView, mMarkupFillStyleView, mMarkupTextStyleView);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void showDiscardDialog(boolean closeAsLoading) {
        // The positive button discards and closes with the given flag; the negative button only
        // dismisses, so the markup keeps its state and editing continues.
        DialogUtils.createTwoButtonDialog(getContext(),
                R.string.markup_discard_message,
                R.string.discard,
                R.string.keep_editing,
                (dialogInterface, i) -> onDiscardConfirmed(closeAsLoading, dialogInterface, i),
                (dialogInterface, i) -> dialogInterface.dismiss()
        ).show();
    }

    @Override
    public void hideStyleMenus() {
        ViewUtils.slideOutViews(getContext(), mMarkupLineStyleView, mMarkupFillStyleView, mMarkupTextStyleView);
    }

    @Override
    public void dismissSaveDialog() {
        DialogFragment dialog = (DialogFragment) getFragmentByTag(SAVE_MARKUP_DIALOG_TAG);
        // Dismisses only when the tagged fragment exists and its dialog is on screen, so a call
        // with no save dialog present does nothing; dismissAllowingStateLoss lets this run even
        // after the fragment state has been saved.
        if (dialog != null && dialog.getDialog().isShowing()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, which is the first place the presenter is
        // used.
        getActivityComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_markup_item_fragment, container, false);
        // Binding must happen before any bound field below is touched; a required id that is
        // absent from the layout makes the binding throw here.
        ButterKnife.bind(this, view);

        setTitleEnabled(false);
        initToolbar();

        mButtonDone.setOnClickListener(this::onDoneClicked);
        mButtonUndo.setOnClickListener(this::onUndoClicked);
        mButtonRedo.setOnClickListener(this::onRedoClicked);

        mBottomBar.setAdapter(new MarkupToolsAdapter());
        // The tools are laid out as one horizontal, non-reversed row.
        mBottomBar.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Attached last so that every bound view, listener and adapter is ready, because attach
        // immediately subscribes and pushes state into the view.
        mCreateMarkupPresenter.attach(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching closes the markup in the presenter and resets its shared flow state, so
        // destroying this view ends the session even without a back press.
        mCreateMarkupPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showSaveDialog() {
        Fragment dialog = getFragmentByTag(SAVE_MARKUP_DIALOG_TAG);
        // Adds the progress dialog only if none is already present under the tag, so a repeated
        // SAVING state does not stack a second dialog.
        if (dialog == null) {
            ProgressDialogFragment
                    .newInstance(R.string.saving)
                    .show(getChildFragmentManager(), SAVE_MARKUP_DIALOG_TAG);
        }
    }

    @Override
    public void setStatusSpinnerVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mMarkupStatusSpinner);
    }

    @Override
    public void showTextStyleMenu() {
        ViewUtils.slideInViews(getContext(), mMarkupTextStyleView, mMarkupLineStyleView, mMarkupFillStyleView);
    }

    @Override
    public void showSaveFailedDialog() {
        DialogUtils.createDialogFromResources(
                getContext(),
                R.string.save_markup_failed_title,
                R.string.save_markup_failed_body,
                R.string.discard_changes,
                this::onSaveFailedDiscard,
                false).show();
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mBottomBarContainer);
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorReporter.showErrorToast(getContext(), error);
    }
}
