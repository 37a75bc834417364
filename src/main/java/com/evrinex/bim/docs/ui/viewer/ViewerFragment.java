/*
 * Runs the full-screen file viewer as the view side of a presenter pair. onCreate injects
 * dependencies, reads the file and storage type from the arguments and asks the presenter to open
 * the file. onCreateView binds the layout, adds the LMV and drawer child fragments unless they
 * were restored, and attaches itself to the presenter. The presenter then drives it through the
 * ViewerFragmentView callbacks to add or remove overlay fragments, bars, dialogs and toasts, until
 * onDestroyView detaches it. Toolbar menu picks and back presses are routed to the presenter or to
 * whichever child fragment is showing.
 */
package com.evrinex.bim.docs.ui.viewer;

import timber.log.Timber;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.feature.viewer.FileOpener;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.base.twopanel.TopModalType;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutBottomSheetFragment;
import com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssueFragment;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerFragment;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterFragment;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ChangeEvents.ErrorCode;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import javax.inject.Inject;

/**
 * Represents the full screen viewer, which hosts the LMV fragment and may host other fragments
 * as child fragments.
 *
 */
public class ViewerFragment extends ToolbarContainerFragment implements
        ViewerFragmentView, BackPressHandler {

    /**
     * Bar shown when model data is missing; its width and visibility are set by presenter
     * callbacks, and its update button retries the reload.
     */
    @BindView(R.id.aec_model_data_missing_bar)
    View mAecModelDataMissingBar;

    @BindView(R.id.aec_model_data_missing_update_btn)
    View mAecModelDataMissingUpdateButton;

    @BindView(R.id.viewer_container)
    View mViewerContainer;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.drawer_layout)
    ViewerDrawerLayout mDrawerLayout;

    @BindView(R.id.dismiss_view_latest_bar)
    View mDismissViewLatestBar;

    @BindView(R.id.top_overview_container)
    View mTopOverviewContainer;

    @BindView(R.id.view_latest_btn)
    View mViewLatestButton;

    @BindView(R.id.older_version_bar)
    View mOlderVersionBar;

    @BindView(R.id.exit_markup_view_btn)
    View mExitMarkupView;

    /**
     * This view may be absent from the inflated layout, so it can be null after binding;
     * onCreateView checks for that before setting its listener.
     */
    @BindView(R.id.top_modal_container)
    @Nullable
    View mTopModalContainer;


    /**
     * The presenter holding viewer state is injected in onCreate, receives this view in
     * onCreateView and releases it in onDestroyView.
     */
    @Inject
    ViewerHolder presenter;

    @Inject
    FileOpener fileOpener;

    /**
     * Holds the dialog shown by setLoading(true) until dismissLoading nulls it again.
     */
    private ProgressDialog loadingDialog;
    /**
     * Read from the arguments in onCreate; the toolbar title, subtitle, LMV child and
     * onFileSelected all depend on these values.
     */
    private FileEntity fileEntity;
    private StorageType storageType;

    /**
     * Keys shared with ViewerActivity. The file, storage and issue keys name values both in the
     * activity's nested bundle and in this fragment's arguments, and EXTRA_BUNDLE names the nested
     * bundle itself.
     */
    public static final String EXTRA_FILE_ENTITY = "EXTRA_FILE_ENTITY";
    public static final String EXTRA_STORAGE_TYPE = "EXTRA_STORAGE_TYPE";
    public static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";
    public static final String EXTRA_SELECTED_ISSUE_ID = "EXTRA_SELECTED_ISSUE_ID";
    public static final String EXTRA_SELECTED_ISSUE_TYPE = "EXTRA_SELECTED_ISSUE_TYPE";

    /**
     * Reports the error code as a snackbar attached to the coordinator layout, whereas showError
     * uses a toast.
     */
    @Override
    public void applySort(ErrorCode errorCode) {
        ErrorReporter.showSnackbarError(mCoordinatorLayout, errorCode);
    }

    @Override
    protected int getMenuResource() {
        return R.menu.viewer_menu;
    }

    /**
     * Hands the local file to FilesProvider with the host activity and returns its result
     * unchanged.
     */
    @Override
    public boolean openWithFileProvider(File file) {
        return FilesProvider.openFile(getActivity(), file);
    }

    /**
     * Callers pass their multi-window flag here. When true, the top margin becomes the
     * status_bar_height dimension in pixels, otherwise 0. Setting the params back is what applies
     * the change.
     */
    private void updateTopOverviewMargin(boolean hasStatusBar) {
        RelativeLayout.LayoutParams dateParams =
                (RelativeLayout.LayoutParams) mTopOverviewContainer.getLayoutParams();
        dateParams.topMargin = hasStatusBar ?
                getResources().getDimensionPixelSize(R.dimen.status_bar_height) : 0;
        mTopOverviewContainer.setLayoutParams(dateParams);
    }


    /**
     * When offset is positive, the bar's width becomes the overview container width minus offset;
     * for example, a 1200 px container with a 400 px offset gives 800 px. Zero or a negative
     * offset restores full width. Each call also resets the top margin from the multi-window flag.
     */
    @Override
    public void setAecModelDataMissingWidth(int offset, boolean isInMultiWindow) {
        ViewGroup.LayoutParams params = mAecModelDataMissingBar.getLayoutParams();
        params.width = offset > 0 ? mTopOverviewContainer.getWidth() - offset
                : LinearLayout.LayoutParams.MATCH_PARENT;
        mAecModelDataMissingBar.setLayoutParams(params);
        updateTopOverviewMargin(isInMultiWindow);
    }

    /**
     * Applies the same width and margin rule as the model-data bar, here to the exit-markup
     * button.
     */
    @Override
    public void setExitMarkupWidth(int offset, boolean isInMultiWindow) {
        ViewGroup.LayoutParams params = mExitMarkupView.getLayoutParams();
        params.width = offset > 0 ? mTopOverviewContainer.getWidth() - offset
                : LinearLayout.LayoutParams.MATCH_PARENT;
        mExitMarkupView.setLayoutParams(params);
        updateTopOverviewMargin(isInMultiWindow);
    }

    /**
     * Applies the same width and margin rule, here to the older-version bar.
     */
    @Override
    public void setOlderVersionBarWidth(int offset, boolean isInMultiWindow) {
        ViewGroup.LayoutParams params = mOlderVersionBar.getLayoutParams();
        params.width = offset > 0 ? mTopOverviewContainer.getWidth() - offset
                : LinearLayout.LayoutParams.MATCH_PARENT;
        mOlderVersionBar.setLayoutParams(params);
        updateTopOverviewMargin(isInMultiWindow);
    }

    @Override
    public void showFilterDialog() {
        // The dialog is shown through the child fragment manager, tagged with its class name.
        new ViewerFilterFragment().show(getChildFragmentManager(), ViewerFilterFragment.class.getName());
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Logs the error and shows it as a toast, unlike applySort, which uses a snackbar.
        Timber.e("Error in ViewerFragment");
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    private void dismissLoading() {
        // Does nothing when no dialog is referenced, so repeated setLoading(false) calls are
        // harmless.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Runs on every onCreateView, also after a restore. Each time, it reports to the presenter
     * whether the drawer layout is full width.
     */
    private void setupDrawer() {
        // If the activity is being restored from a previous state,
        // the fragment is already restored,
        // so no need to add it again.
        if (getFragment(ViewerDrawerFragment.class) == null) {
            ViewerDrawerFragment drawerFragment = new ViewerDrawerFragment();
            addFragmentToContainer(R.id.right_drawer, drawerFragment);
        }

        presenter.setViewerLaunched(mDrawerLayout.isFullWidth());
    }

    /**
     * Button callback for the dialog in showCalibrationRequired; the dialog and button index are
     * ignored.
     */
    private void onCalibrationConfirmed(DialogInterface dialog, int which) {
        presenter.startCalibration();
    }

    /**
     * Click handlers wired in onCreateView and setupClickListeners. Each one forwards to a single
     * presenter action and ignores the clicked view.
     */
    private void onExitMarkupClicked(View view) {
        presenter.clearMarkupMode();
    }

    private void onViewLatestClicked(View view) {
        presenter.reloadLatestFile();
    }

    private void onDismissLatestClicked(View view) {
        presenter.setPendingSelection();
    }

    private void onUpdateModelClicked(View view) {
        presenter.retryReloadAec();
    }

    /**
     * Stores all four values as arguments so they survive recreation. The issue id and type are
     * null when no issue is preselected.
     */
    public static ViewerFragment newInstance(FileEntity fileEntity, StorageType storageType,
                                             String selectedIssueId,
                                             IssueType selectedIssueType) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_FILE_ENTITY, fileEntity);
        args.putSerializable(EXTRA_STORAGE_TYPE, storageType);
        args.putString(EXTRA_SELECTED_ISSUE_ID, selectedIssueId);
        args.putSerializable(EXTRA_SELECTED_ISSUE_TYPE, selectedIssueType);

        ViewerFragment fragment = new ViewerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenter and file opener are used.
        getActivityComponent().inject(this);

        // newInstance guarantees these arguments. The file is opened on every onCreate, including
        // after recreation, before onCreateView attaches this view to the presenter.
        fileEntity = getArguments().getParcelable(EXTRA_FILE_ENTITY);
        storageType = (StorageType) getArguments().getSerializable(EXTRA_STORAGE_TYPE);
        presenter.openFileForViewing(fileEntity, storageType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewer_fragment, container, false);
        // Binding must come first, because every bound field is used below.
        ButterKnife.bind(this, view);

        // The preselected issue reaches only a newly created LMV fragment; a restored one keeps
        // the arguments it was created with.
        String selectedIssueId = getArguments().getString(EXTRA_SELECTED_ISSUE_ID);
        IssueType selectedIssueId_type = (IssueType)getArguments().getSerializable(EXTRA_SELECTED_ISSUE_TYPE);
        // If the activity is being restored from a previous state,
        // the fragments are already restored,
        // so no need to add them again.
        if (getFragment(LmvFragment.class) == null) {
            LmvFragment lmvFragment = LmvFragment.newInstance(fileEntity, selectedIssueId, selectedIssueId_type);
            addFragmentToContainer(R.id.viewer_container, lmvFragment);
        }

        // Intercept clicks so that they don't pass through to the lmv fragment behind.
        if (mTopModalContainer != null) {
            mTopModalContainer.setOnClickListener(v -> {});
        }

        ViewUtils.clearToolbarTitle(mToolbar);

        // The viewer title and subtitle styles are applied only when the current version has a set
        // name to show as subtitle, and before initToolbar runs.
        if (getSubtitle() != null) {
            mToolbar.setTitleTextAppearance(getActivity(), R.style.ToolbarTitleAppearance_viewer);
            mToolbar.setSubtitleTextAppearance(getActivity(), R.style.ToolbarSubtitleAppearance_viewer);
        }
        initToolbar();
        setupDrawer();

        // From here until onDestroyView, presenter callbacks can reach the bound views.
        presenter.attachView(this);
        setupClickListeners();

        mExitMarkupView.setOnClickListener(this::onExitMarkupClicked);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching first drops the presenter's link to this view before the base class releases
        // the view.
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("onOptionsItemSelected, handling toolbar menu clicks.");
        // Each handled item returns true to consume the click; unknown ids fall through to the
        // base class.
        switch (item.getItemId()) {
            case R.id.menu_item_field_issues:
                presenter.openFieldIssues();
                return true;
            case R.id.menu_item_filter:
                showFilterDialog();
                return true;
            case R.id.menu_item_layout:
                // The layout tool opens only while the network flag is set; otherwise
                // showInactiveLayout is called with the context.
                if (AppStateManager.isNetworkAvailable) {
                    presenter.openPushpinTool();
                } else {
                    presenter.showInactiveLayout(getContext());
                }
                return true;
            case R.id.menu_item_levels:
                presenter.openLevels();
                return true;
            case R.id.menu_item_markups:
                presenter.openMarkups();
                return true;
            case R.id.menu_item_model_browser:
                presenter.openModelBrowser();
                return true;
            case R.id.menu_item_recently_viewed:
                // This item toggles hidden nodes in RobotPointController directly instead of going
                // through the presenter.
                RobotPointController.toggleHiddenNodes();
                return true;
            case R.id.menu_item_sheets:
                presenter.openSheets();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The issue panel is collapsed on every pause, before the base class pauses.
        presenter.collapseIssuePanel();
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each group's visibility follows one presenter query and is re-evaluated whenever
        // invalidateMenu prepares the menu again. The recently viewed group is always shown.
        menu.setGroupVisible(R.id.menu_group_field_issues, presenter.isOfflineViewing());
        menu.setGroupVisible(R.id.menu_group_markups, presenter.hasMarkupsData());
        menu.setGroupVisible(R.id.menu_group_sheets, presenter.isNormalFile());
        menu.setGroupVisible(R.id.menu_group_layout, presenter.isSupportedFeature());
        menu.setGroupVisible(R.id.menu_group_model_browser, presenter.isAvailable());
        menu.setGroupVisible(R.id.menu_group_levels, presenter.isLoadingFinished());
        menu.setGroupVisible(R.id.menu_group_recently_viewed, true);
        menu.setGroupVisible(R.id.menu_group_filter, presenter.isRenderingFinished());

        // findItem returns null for ids missing from the inflated menu, hence the null checks.
        MenuItem menuItemRecentlyView =
                menu.findItem(R.id.menu_item_recently_viewed);
        if (menuItemRecentlyView != null) {
            menuItemRecentlyView.setIcon(R.drawable.ic_menu_recently_viewed);
            menuItemRecentlyView.setEnabled(true);
        }
        MenuItem menuItemFieldIssues = menu.findItem(R.id.menu_item_field_issues);
        if (menuItemFieldIssues != null) {
            menuItemFieldIssues.setTitle(R.string.issues);
        }


        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Issue permissions are refreshed on every resume, including the first one after creation.
        presenter.refreshIssuePermissions();
    }

    /**
     * Sets the listeners for the older-version and model-data bars; the exit-markup listener is
     * set separately in onCreateView.
     */
    private void setupClickListeners() {
        mViewLatestButton.setOnClickListener(this::onViewLatestClicked);
        mDismissViewLatestBar.setOnClickListener(this::onDismissLatestClicked);
        mAecModelDataMissingUpdateButton.setOnClickListener(this::onUpdateModelClicked);
    }

    @Override
    public void openFile(String bucket, String objectKey) {
        fileOpener.openOssFile(bucket, objectKey, getContext());
    }

    /**
     * Handles Back press in the viewer screen.
     *
     * @see BackPressHandler
     */
    @Override
    public boolean handleBackPress(boolean isNativeBack) {
        // Handlers are checked in order, and the first one found decides: top modal, photo pager,
        // the drawer while the file isn't ready for markup, then the markup, issue and measurement
        // overlays. Returning false lets ViewerActivity fall back to default handling.
        Timber.i("onBackPressed: ViewerFragment");

        // A top modal receives the press exclusively: its result is returned even if it declines,
        // so nothing behind it is asked.
        Fragment modalFragment = getFragmentById(R.id.top_modal_hook);
        if (modalFragment != null) {
            return AppUtils.handleFragment(modalFragment, isNativeBack);
        }

        // The full-screen photo pager is treated the same way, after the modal.
        Fragment photoViewer = getFragment(PhotoPagerFragment.class);
        if (photoViewer != null) {
            return AppUtils.handleFragment(photoViewer, isNativeBack);
        }

        // If no file is loaded, let the drawer handle back press first.
        if (!presenter.isReadyForMarkup()) {
            boolean handled = AppUtils.handleChildFragmentByClass(
                    this, ViewerDrawerFragment.class, isNativeBack);
            // When the drawer declines, the presenter confirms its selection. The press is
            // consumed in both cases, so the overlay fragments are not asked while the file isn't
            // ready.
            if (!handled) {
                presenter.confirmSelection();
            }
            return true;
        }

        // Let the overlay fragments handle back press.
        return  (AppUtils.handleChildFragmentByClass(
                this, CreateMarkupFragment.class, isNativeBack)
                || AppUtils.handleChildFragmentByClass(
                this, CreateIssueFragment.class, isNativeBack)
                || AppUtils.handleChildFragmentByClass(
                this, MeasurementFragment.class, isNativeBack));
    }

    @Override
    public void hideCallout() {
        // The callout is removed only if one is showing under its class-name tag, the same tag
        // that showCallout uses.
        if (getFragmentByTag(CalloutBottomSheetFragment.class.getName()) != null) {
            removeFragmentByClass(CalloutBottomSheetFragment.class);
        }
    }

    @Override
    public void hideCreateIssue() {
        removeFragmentByClass(CreateIssueFragment.class);
    }

    @Override
    public void showPhotoPager(PhotoAttachment photoAttachment) {
        // At most one pager is added; while one is open, a new attachment is ignored. The
        // activity's full-screen container is made visible before adding, and hideFullScreenPhoto
        // reverses both steps.
        PhotoPagerFragment fragment =
                (PhotoPagerFragment) getFragment(PhotoPagerFragment.class);
        if (fragment == null) {
            AppUtils.setVisible(getActivity().findViewById(R.id.full_screen_fragment));
            addFragmentAutoTag(R.id.full_screen_fragment, PhotoPagerFragment.newInstance(photoAttachment));
        }
    }

    @Override
    public void onFileSelected(FileEntity item) {
        // when new file selected and LMV presently open, restart LMV
        if (presenter.isLmv(item)) {
            // The running LMV fragment is removed only when the selected file is an LMV file. The
            // file opener then opens the item with this screen's storage type.
            LmvFragment lmvFragment = (LmvFragment) getFragment(LmvFragment.class);
            if (lmvFragment != null) {
                removeFragment(lmvFragment);
            }
        }
        // Open the file.
        fileOpener.open(item, getActivity(), storageType);
    }

    @Override
    public void hideMeasurement() {
        removeFragmentByClass(MeasurementFragment.class);
    }

    @Override
    public void showCreateIssue() {
        // The create-issue, measurement and markup overlays share one overlay container. Each is
        // added only when absent, and its hide method removes it by class.
        CreateIssueFragment createIssueFragment =
                (CreateIssueFragment) getFragment(CreateIssueFragment.class);
        if (createIssueFragment == null) {
            addFragmentToContainer(R.id.viewer_overlay_container, new CreateIssueFragment());
        }
    }

    @Override
    public void hideFullScreenPhoto() {
        PhotoPagerFragment fragment = getFragment(PhotoPagerFragment.class);
        if (fragment != null) {
            AppUtils.setGone(getActivity().findViewById(R.id.full_screen_fragment));
            removeFragment(fragment);
        }
    }

    @Override
    public void hideToolbar() {
        // Hiding the toolbar also drops the options menu; showToolbar restores both and
        // reinitialises the toolbar.
        AppUtils.setGone(mToolbar);
        setHasOptionsMenu(false);
    }

    @Override
    public void setViewerContainerVisible(boolean isVisible) {
        if (isVisible) {
            AppUtils.setVisible(mViewerContainer);
        } else {
            AppUtils.setInvisible(mViewerContainer);
        }
    }

    @Override
    public void hideTopModal(TopModalType type) {
        // The container is hidden, but only the fragment class tied to the given type is removed.
        AppUtils.setInvisible(mTopModalContainer);
        removeFragmentByClass(type.getFragmentClass());
    }

    @Override
    public void showToast(@StringRes int toastMessageResId) {
        Toast.makeText(getContext(), toastMessageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMarkupDeletedToast() {
        Toast.makeText(getContext(), R.string.markup_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCalibrationRequired() {
        Dialog dialog = DialogUtils.createDialogFromResources(
                getContext(),
                R.string.calibration_required_title,
                R.string.calibration_required_description,
                R.string.got_it,
                this::onCalibrationConfirmed,
                false);
        dialog.show();
    }

    @Override
    public void showTopModal(TopModalType type) {
        // The container is shown on every call, but a fragment is added only when the hook slot is
        // empty. A second call with another type therefore keeps the first modal.
        AppUtils.setVisible(mTopModalContainer);
        if (getFragmentById(R.id.top_modal_hook) == null) {
            addFragmentToContainer(R.id.top_modal_hook, type.createFragment());
        }
    }


    @Override
    public void showSnackbar(@StringRes int message, boolean hasStatusBar) {
        // The snackbar stays until dismissed. It attaches to the drawer layout when a status bar
        // is present, otherwise to the coordinator layout.
        ViewUtils.showSnackbarWithDismiss(hasStatusBar ? mDrawerLayout : mCoordinatorLayout,
                message, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void showCallout(CalloutWrapperEntity entity, FileEntity file) {
        // The tag check prevents a second callout over an existing one; hideCallout looks up the
        // same tag.
        if (getFragmentByTag(CalloutBottomSheetFragment.class.getName()) == null) {
            CalloutBottomSheetFragment
                    .newInstance(entity, file)
                    .show(getChildFragmentManager(), CalloutBottomSheetFragment.class.getName());
        }
    }

    @Override
    public void showNotAvailableOffline() {
        DialogUtils.showConfirmDialog(getContext(),
                R.string.document_not_available_offline_title,
                R.string.not_available_offline_message,
                R.string.got_it).show();
    }

    @Override
    public void showToolbar() {
        AppUtils.setVisible(mToolbar);
        setHasOptionsMenu(true);
        initToolbar();
    }

    @Override
    public void startFileViewer(FileEntity file) {
        Timber.d("startFileViewerActivity: %s", file.getName());
        startActivity(FileViewerActivity.newIntent(getActivity(), file));
    }

    @Override
    public void openUrl(String url) {
        // If no app can view the URL, the failure is only logged and nothing is shown to the user.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "could not open url %s", url);
        }
    }

    @Override
    public void showMeasurement() {
        MeasurementFragment measurementFragment =
                (MeasurementFragment) getFragment(MeasurementFragment.class);
        if (measurementFragment == null) {
            addFragmentToContainer(R.id.viewer_overlay_container, new MeasurementFragment());
        }
    }

    @Override
    public void showCreateMarkup() {
        CreateMarkupFragment createMarkupFragment =
                (CreateMarkupFragment) getFragment(CreateMarkupFragment.class);
        if (createMarkupFragment == null) {
            addFragmentToContainer(R.id.viewer_overlay_container, new CreateMarkupFragment());
        }
    }

    @Override
    public void hideCreateMarkup() {
        removeFragmentByClass(CreateMarkupFragment.class);
    }

    @Override
    public void setExitMarkupVisible(boolean isVisible) {
        AppUtils.setVisibleOrGone(isVisible, mExitMarkupView);
    }

    @Override
    protected String getToolbarTitle() {
        // Returns null until onCreate has read the file from the arguments.
        return fileEntity != null ? fileEntity.getName() : null;
    }

    @Override
    protected String getSubtitle() {
        // Returns the first set name of the current version, or null when there is no file or the
        // name list is empty; for example, names [A, B] give A.
        return fileEntity != null &&
                !AppUtils.isEmptyCollection(fileEntity.getCurrentVersion().getSetNames()) ?
                (String) fileEntity.getCurrentVersion().getSetNames().get(0) : null;
    }

    @Override
    public void setOlderVersionBarVisibility(boolean isVisible, boolean isLoading) {
        Timber.d("Toggling older version bar, visibility set to %s", isVisible);

        // The bar follows isVisible, while the view-latest button is hidden during loading
        // regardless of the bar.
        AppUtils.setVisibleOrGone(isVisible, mOlderVersionBar);
        AppUtils.setVisibleOrGone(!isLoading, mViewLatestButton);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void invalidateMenu() {
        Activity activity = getActivity();
        // Skipped when the fragment has no activity; otherwise the menu is prepared again through
        // onPrepareOptionsMenu.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // True creates and shows a progress dialog and keeps it in loadingDialog; false dismisses
        // that dialog through dismissLoading.
        if (isLoading) {
            loadingDialog = DialogUtils.createProgressDialog(getContext(), R.string.loading);
            loadingDialog.show();
        } else {
            dismissLoading();
        }
    }

    @Override
    public void setAecModelDataMissingVisibility(boolean isVisible, boolean isLoading) {
        Timber.d("Toggling aec model data, visibility set to %s", isVisible);

        // Same pattern as the older-version bar: the update button is hidden while loading.
        AppUtils.setVisibleOrGone(isVisible, mAecModelDataMissingBar);
        AppUtils.setVisibleOrGone(!isLoading, mAecModelDataMissingUpdateButton);
    }
}
