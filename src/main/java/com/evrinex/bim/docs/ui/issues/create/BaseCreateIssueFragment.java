/*
 * Backs a create-issue form. It forwards taps on status, assignee, due date, photo and gallery
 * controls and the Done item to the presenter that subclasses return from getPresenter(). It also
 * implements the view callbacks that the presenter calls back to show dialogs, child fragments,
 * errors and attachments. onViewReady must run on the bound views before any interaction: it wires
 * keyboard-hiding clicks, subscribes to attachmentsSubject, lets the subclass init views and
 * toolbar, and attaches listeners. The photo strip pushes loaded attachments into
 * attachmentsSubject, and they reach the presenter through addPhotoAttachment. onDestroyView ends
 * that subscription and detaches the presenter.
 */
package com.evrinex.bim.docs.ui.issues.create;

import timber.log.Timber;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ViewCollections;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.dialog.ProgressDialogFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim.docs.ui.photos.PhotoSource;
import com.evrinex.bim.docs.ui.photos.PhotoSourceMenu;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import rx.Subscription;

/**
 * Common View layer representation of a basic Create Issue Screen
 *
 * @param <B> a class extending
 *                {@link CreateIssueView} representing the View for the Screen.
 */
public abstract class BaseCreateIssueFragment<B extends CreateIssueView, S extends StatusType,
        T extends BaseCreateIssuePresenter<B, S>> extends ToolbarContainerFragment
        implements CreateIssueView, BackPressHandler {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.issue_status_container)
    View mEditIssueStatusContainer;

    @BindView(R.id.edit_issue_status)
    TextView mEditIssueStatus;

    @BindView(R.id.edit_issue_status_marker)
    View mEditIssueStatusMarker;

    @BindView(R.id.assigned_to_container)
    View mEditIssueAssignedToContainer;

    @BindView(R.id.assigned_to_text)
    TextView mEditIssueAssignedTo;

    @BindView(R.id.due_date_text)
    TextView mEditIssueDueDate;

    @BindView(R.id.due_date_container)
    View mEditIssueDueDateContainer;

    @BindView(butterknife.R.id.title)
    EditText mTitleInputEditText;

    @BindView(R.id.title_wrapper)
    TextInputLayout mTitleInputLayout;

    @BindView(R.id.description)
    TextView mDescription;

    @BindView(R.id.edit_issue_location)
    EditText mLocationDescription;

    @BindView(R.id.location_container)
    View mLocationContainer;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.keyboard_stub)
    View mKeyboardStub;

    @BindView(R.id.issue_details_photos_add_btn)
    View mAddPhotoBtn;

    @BindView(R.id.issue_details_photos_title)
    TextView mPhotosTitle;

    @BindView(R.id.issue_details_gallery_btn)
    View mPhotosGalleryBtn;

    @BindView(R.id.issue_details_photos_list)
    PhotoStripLayout mPhotos;

    /**
     * Each of these four containers gets a click listener in setupHideKeyboardGestures that calls
     * finishView, which hides the soft keyboard from this fragment.
     */
    @BindViews({R.id.nested_scroll_view, R.id.input_linear_layout, R.id.title_wrapper,
            R.id.description_wrapper })
    List<View> mKeyboardHidingContainers;

    /**
     * Emits the attachments coming from the photo strip.
     */
    private rx.subjects.PublishSubject<IssueAttachment> attachmentsSubject = rx.subjects.PublishSubject.create();

    /**
     * Subscription to {@link #attachmentsSubject}.
     */
    private Subscription attachmentsSubscription;

    /**
     * The toolbar's done menu item
     */
    private MenuItem doneMenuItem;

    /**
     * Dialog that displays error when creating an issue
     */
    private Dialog errorDialog;

    /**
     * Requests photos from a selected photo source
     */
    PhotoSourcePicker photoAttachmentMapper;

    /**
     * The popup menu for selecting the photo source
     */
    private PhotoSourceMenu photoPopupMenu;

    /**
     * Focus is cleared from the title, description and location fields before the presenter is
     * asked to open the status editor, so no text input stays focused behind it; the assignee and
     * due-date handlers below follow the same order.
     */
    private void onStatusClicked(View view) {
        clearInputFocus();
        getPresenter().requestStatusEdit();
    }

    private void onAssigneeClicked(View view) {
        clearInputFocus();
        getPresenter().requestAssigneeEdit();
    }

    private void onDueDateClicked(View view) {
        clearInputFocus();
        getPresenter().requestDueDateEdit();
    }

    /**
     * The clicked view is ignored; the popup is always anchored to the add-photo button.
     */
    private void onAddPhotoClicked(View view) {
        showPhotoPopup(mAddPhotoBtn);
    }

    private void onGalleryClicked(View view) {
        getPresenter().requestGalleryEdit();
    }

    /**
     * On every focus gain or loss, the current title text is read and passed with the focus flag
     * to the presenter's onDescriptionFocusChanged.
     */
    private void onTitleFocusChanged(View view, boolean hasFocus) {
        final String description = mTitleInputEditText.getText().toString();
        getPresenter().onDescriptionFocusChanged(description, hasFocus);
    }

    /**
     * Only afterTextChanged does work: every edit sends the full current title text to
     * validateDescription. onViewReady posts this method, so text set synchronously during
     * initViews is in place before the watcher exists and does not trigger validation.
     */
    private void addTitleWatcher() {
        mTitleInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String description = editable.toString();
                getPresenter().validateDescription(description);
            }
        });
    }

    /**
     * Retry from the error dialog runs the same save path as the Done menu item.
     */
    private void onRetryClicked(DialogInterface dialogInterface, int which) {
        getPresenter().onSaveClicked();
    }

    /**
     * Confirming a duplicate first marks the old point void with its previous description and
     * notes, then saves the issue in progress, so the void happens before the save.
     */
    private void onDuplicateReplaceClicked(String oldDescription, String oldNotes,
                                           DialogInterface dialogInterface, int which) {
        getPresenter().markDuplicateVoid(oldDescription, oldNotes);
        getPresenter().saveIssueInProgress();
    }

    /**
     * Declining only logs the duplicate description and resets the presenter's edit state; nothing
     * is saved.
     */
    private void onDuplicateCancelClicked(String description,
                                          DialogInterface dialogInterface, int which) {
        Timber.w("chose not to replace duplicate point %s", description);
        getPresenter().resetEditState();
    }

    @Override
    public void clearErrors() {
        // Looks up the progress dialog by the same tag showSaveDialog uses;
        // dismissAllowingStateLoss lets the dismissal go through even after the fragment's state
        // has been saved.
        final DialogFragment dialogFragment =
                (DialogFragment) getFragmentByTag("SAVE_ISSUE_DIALOG_TAG");
        if (dialogFragment != null && dialogFragment.getDialog().isShowing()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void setLocationText(String text) {
        mEditIssueAssignedTo.setText(text);
    }

    @Override
    public void setIssueTitle(String text) {
        mEditIssueDueDate.setText(text);
    }

    @Override
    public void showPhotoPicker() {
        mEditIssueDueDate.setText(R.string.unspecified);
    }

    @Override
    public void setPointError(boolean showError) {
        // A null error clears the message and error state on the title wrapper.
        mTitleInputLayout.setError(showError
                ? getString(R.string.edit_issue_title_error_message)
                : null);
    }

    @Override
    public void showSaveDialog() {
        final Fragment progressDialog = getFragmentByTag("SAVE_ISSUE_DIALOG_TAG");

        // The tag lookup makes repeated calls harmless: while a dialog with this tag is in the
        // child fragment manager, no second one is added.
        if (progressDialog == null) {
            final DialogFragment dialogFragment = ProgressDialogFragment.newInstance(R.string.saving);
            dialogFragment.show(getChildFragmentManager(), "SAVE_ISSUE_DIALOG_TAG");
        }
    }

    @Override
    public void showLoading() {
        // Hides the error dialog kept by showTypeSelector and drops the reference, so a later call
        // finds null and does nothing.
        if (errorDialog != null) {
            errorDialog.hide();
            errorDialog = null;
        }
    }

    @Override
    public void finishView() {
        ViewUtils.hideKeyboardFromFragment(this);
    }

    @Override
    public boolean handleBackPress(final boolean popScreenSecond) {
        // popScreenSecond is not used; the presenter alone decides whether the back press is
        // consumed.
        return getPresenter().handleBackPress();
    }

    @Override
    public void showDiscardDialog() {
        // Discard runs onDiscardConfirmed; keep editing only dismisses the dialog.
        final Dialog confirmationDialog = DialogUtils.createTwoButtonDialog(getContext(),
                R.string.discard_new_item_message, R.string.discard, R.string.keep_editing,
                this::onDiscardConfirmed, (dialog, which) -> dialog.dismiss());

        confirmationDialog.show();
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        getPresenter().discardAttachments();
    }

    @Override
    public void dismissDialog() {
        removeFullScreenRootFragment();
    }

    @Override
    public String getTitle() {
        return mTitleInputEditText.getText().toString();
    }

    @Override
    public String getAssignee() {
        return mLocationDescription.getText().toString();
    }

    @Override
    public String getDescription() {
        return mDescription.getText().toString();
    }

    @Override
    public String getLocation() {
        return mEditIssueStatus.getText().toString();
    }

    /**
     * Pushes the given fragment as a child of view.
     */
    protected void showChildFragment(@NonNull final Fragment fragment) {
        // Shared by the picker, date picker and assignee screens: the fragment goes into
        // fragment_container with a fast slide-in-left animation.
        addFragmentWithEnterAnimation(R.id.fragment_container, fragment,
                R.anim.slide_in_left_fast);
    }

    @Override
    public void showDatePicker() {
        mEditIssueAssignedTo.setText(R.string.unassigned);
    }

    @Override
    public void showTypeSelector() {
        // The dialog is kept in errorDialog so showLoading can hide it later. Retry calls
        // onSaveClicked, and cancel has no listener.
        errorDialog = DialogUtils.createAlertDialog(getContext(),
                R.string.error_generic_message_title, R.string.error_generic_message_body_try_again,
                R.string.retry, R.string.cancel, this::onRetryClicked, null);
        errorDialog.show();
    }

    @Override
    public void hideKeyboard() {
        // The class lookup keeps repeated calls from stacking a second due-date picker on top of
        // an existing one.
        if (getFragment(DatePickerFragment.class) == null) {
            showChildFragment(DatePickerFragment.newInstance(
                    DatePickerFragment.DateType.DUE_DATE, true));
        }
    }

    @Override
    public void showPhotoGallery() {
        if (getFragment(PhotoGalleryFragment.class) == null) {
            // The gallery is opened for the presenter's current issue, identified by its id and
            // kind.
            final BaseIssueEntity issue = getPresenter().getIssue();
            final Fragment fragment = PhotoGalleryFragment.newInstance(issue.getId(), issue.getKind());
            addFragmentSlideIn(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void showPhotoList() {
        // Guarded like the other child screens, so only one assignee pager in ASSIGN_TO mode is
        // ever added.
        if (getFragment(AssigneeViewPagerFragment.class) == null) {
            final Fragment fragment = AssigneeViewPagerFragment.newInstance(
                    AssigneeViewPagerFragment.AssigneePickerMode.ASSIGN_TO);
            showChildFragment(fragment);
        }
    }

    @Override
    public void setPhotoList(PhotoSource photoSource) {
        // photoAttachmentMapper is dereferenced here, so it must be assigned before a photo source
        // is chosen; the capture result from requestPhoto is handed to the presenter to subscribe
        // to.
        getPresenter().subscribeToPhotoCapture(
                photoAttachmentMapper.requestPhoto(photoSource, getActivity()));
    }

    @Override
    public void hideChildFragment() {
        // The child is removed with a fast slide-out-right animation, and initToolbar then runs
        // again for this fragment.
        removeFragmentWithExitAnimation(R.id.fragment_container, R.anim.slide_out_right_fast);
        initToolbar();
    }

    @Override
    public void showRoleSelector() {
        // Both the class check and the instance come from subclass hooks, so each subclass decides
        // which picker is shown and what counts as already open.
        if (getFragment(getPickerFragmentClass()) == null) {
            showChildFragment(createPickerFragment());
        }
    }

    @Override
    public void setIssueModel(StatusType model) {
        // The status name fills the text and the status color is applied as the gradient of the
        // marker view.
        mEditIssueStatus.setText(model.getName());
        ViewUtils.setGradientColor(mEditIssueStatusMarker, model.getColor());
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        // Only a generic message is logged; the details from errorInfo reach the user through the
        // toast that ErrorReporter shows.
        Timber.e("Error in create issue");
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showMessage(@StringRes final int messageRes) {
        Toast.makeText(getContext(), messageRes, Toast.LENGTH_LONG).show();
    }

    /**
     * Initializes all the views in the current Create/Edit form screen.
     */
    protected abstract void initViews();

    /**
     * Gets an instance of the type {@link BaseCreateIssuePresenter}
     * that is managing the View.
     *
     * @return an instance of same type as the generic type of the
     *         {@link CreateIssueView}.
     */
    protected abstract T getPresenter();

    /**
     * Creates an instance of a {@link Fragment} that has the role picker
     * component.
     *
     * @return an instance of a Fragment containing a Role picker screen.
     */
    protected abstract Fragment createPickerFragment();

    /**
     * Retrieves the {@link Class} that represents the fragment used to display the
     * role picker for the current screen.
     */
    protected abstract Class getPickerFragmentClass();

    @Override
    protected String getToolbarTitle() {
        return getString(getPresenter().getTitleRes());
    }

    @Override
    public void setSaveEnabled(boolean isEnabled) {
        // doneMenuItem is set only in onCreateOptionsMenu, so until the menu is created this call
        // only logs and leaves the button unchanged.
        if (doneMenuItem != null) {
            doneMenuItem.setEnabled(isEnabled);
        } else {
            Timber.e("Done button not found, are you using the correct toolbar to get the item from");
        }
    }

    @Override
    protected int getMenuResource() {
        return com.evrinex.bim360.docs.layout.R.menu.create_item_menu;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menuEd, final MenuInflater inflater) {
        // The Done item is looked up in the toolbar menu from getToolbarMenu, not in the menu
        // passed in, so it stays null when the toolbar has no menu.
        super.onCreateOptionsMenu(menuEd, inflater);
        final Menu toolbarMenu = getToolbarMenu();
        if (toolbarMenu != null) {
            doneMenuItem = toolbarMenu.findItem(R.id.menu_create_item_done);
        } else {
            Timber.e("Null toolbar menu, should you use normal menu or both of them instead?");
        }

        // pass the current title text on to the presenter
        final String description = mTitleInputEditText.getText().toString();
        // The presenter receives the current title text whenever the options menu is created.
        getPresenter().setDescription(description);
    }

    /**
     * Shows the popup menu used to choose the photo source
     */
    private void showPhotoPopup(View anchor) {
        // A new menu is built on each open, so it reflects the presenter's current photo state; a
        // tap while one is already showing does nothing.
        if (photoPopupMenu == null || !photoPopupMenu.isShowing()) {
            photoPopupMenu = new PhotoSourceMenu(anchor, getPresenter().getPhotoState());
            photoPopupMenu.show();
        }
    }

    /**
     * Dismiss the current popup menu.
     */
    private void dismissPhotoPopup() {
        // The reference is cleared even when the menu is already hidden, so the next
        // showPhotoPopup always builds a fresh menu.
        if (photoPopupMenu != null) {
            if (photoPopupMenu.isShowing()) {
                photoPopupMenu.dismiss();
            }
            photoPopupMenu = null;
        }
    }

    @Override
    @NonNull
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(
                R.layout.create_issue_fragment_unified_issues,
                container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // attachmentsSubscription is assigned in onViewReady, so that must have run before this
        // point; the subscription ends before the presenter is detached and before super tears
        // down the view.
        attachmentsSubscription.unsubscribe();
        attachmentsSubscription = null;
        getPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Logged for every item, but only the Done item is consumed; it triggers the save, and all
        // other items fall through to super.
        Timber.d("Handling 'done' option item.");
        if (item.getItemId() == com.evrinex.bim360.docs.layout.R.id.menu_create_item_done) {
            getPresenter().onSaveClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clear focus of all editable texts
     */
    protected void clearInputFocus() {
        mTitleInputEditText.clearFocus();
        mDescription.clearFocus();
        mLocationDescription.clearFocus();
    }

    @Override
    public void onPause() {
        // Dismissing on pause clears photoPopupMenu, so a popup does not stay attached while the
        // fragment is not in the foreground.
        dismissPhotoPopup();
        super.onPause();
    }

    @Override
    public void refreshView() {
        // A new markup review screen is shown as the full-screen root fragment each time this is
        // called.
        final ImageMarkupReviewFragment newFragment = new ImageMarkupReviewFragment();
        showFullScreenRootFragment(newFragment);
    }

    @Override
    public void setDescriptionAndNotes(final String oldDescription, final String oldNotes) {
        // The old description and notes are captured in the lambdas so the replace path can void
        // the earlier point with them.
        final Dialog dialog = DialogUtils.createTwoButtonDialog(getContext(), R.string.pointused,
                R.string.yes, R.string.no,
                (dialogInterface, which) -> onDuplicateReplaceClicked(oldDescription,
                        oldNotes, dialogInterface, which),
                (dialogInterface, which) -> onDuplicateCancelClicked(oldDescription,
                        dialogInterface, which));
        // Not cancelable, so the dialog can only be closed by choosing yes or no, and one of the
        // two handlers always runs.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Updates the UI for the attachments related to this issue in process of creation
     *
     * @param photoAttachments the list of attachments
     */
    @Override
    public void setAttachments(final List<IssueAttachment> photoAttachments) {
        // Null and empty lists are treated alike. For example, with three attachments the title is
        // formatted with 3, and the gallery button is enabled, made visible and given a touch area
        // widened by the extended_click_area_size_30 dimension.
        if (AppUtils.isEmptyCollection(photoAttachments)) {
            mPhotosTitle.setText(getString(R.string.issue_photos_title_default));
            mPhotosGalleryBtn.setEnabled(false);
            mPhotosGalleryBtn.setVisibility(View.GONE);
        } else {
            mPhotosTitle.setText(getString(R.string.issue_photos_title, photoAttachments.size()));
            mPhotosGalleryBtn.setEnabled(true);
            mPhotosGalleryBtn.setVisibility(View.VISIBLE);
            final Resources resources = mPhotosGalleryBtn.getResources();
            final float extendedSize = resources.getDimension(R.dimen.extended_click_area_size_30);
            ViewUtils.expandTouchArea(mPhotosGalleryBtn, extendedSize);
        }

        // Show the attachments once the photo strip has been laid out
        mPhotos.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // attachmentsSubject is passed to the strip, which is how loaded attachments get
                // back to this fragment and then to the presenter.
                mPhotos.showAttachments(photoAttachments, false, attachmentsSubject);
                mPhotos.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }

    private void onAttachmentLoaded(IssueAttachment attachment) {
        getPresenter().addPhotoAttachment(attachment);
    }

    private void onContainerClicked(View view) {
        finishView();
    }

    private void subscribeToAttachments() {
        // The app-wide subscription count is raised before subscribing, and the subscription is
        // stored so onDestroyView can end it.
        AppUtils.incrementSubscriptions();
        attachmentsSubscription = attachmentsSubject
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onAttachmentLoaded);
    }

    /**
     * Must run once the views are bound. Keyboard gestures and the attachments subscription come
     * first, then subclass initViews and the toolbar, then options-menu support and click
     * listeners. The final setAttachments(null) puts the photo section in its empty state.
     */
    public void onViewReady(View view) {
        setupHideKeyboardGestures();
        subscribeToAttachments();

        initViews();
        initToolbar();

        setHasOptionsMenu(true);

        mEditIssueStatusContainer.setOnClickListener(this::onStatusClicked);
        mEditIssueAssignedToContainer.setOnClickListener(this::onAssigneeClicked);
        mEditIssueDueDateContainer.setOnClickListener(this::onDueDateClicked);
        mAddPhotoBtn.setOnClickListener(this::onAddPhotoClicked);
        mPhotosGalleryBtn.setOnClickListener(this::onGalleryClicked);
        mTitleInputEditText.setOnFocusChangeListener(this::onTitleFocusChanged);
        mTitleInputEditText.post(this::addTitleWatcher);
        setAttachments(null);
    }

    private void setupHideKeyboardGestures() {
        ViewCollections.run(mKeyboardHidingContainers, this::setupClickToHideKeyboard);
    }

    /**
     * The index from ViewCollections.run is unused; every container gets the same listener.
     */
    private void setupClickToHideKeyboard(View view, int i) {
        view.setOnClickListener(this::onContainerClicked);
    }
}
