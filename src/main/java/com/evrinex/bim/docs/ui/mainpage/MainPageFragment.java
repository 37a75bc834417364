/*
 * Hosts the app's main page: a navigation drawer whose menu taps are forwarded to
 * MainPagePresenter, and a content container that the presenter fills with one section fragment at
 * a time through the MainPageView callbacks. The presenter is attached in onCreateView and
 * detached in onDestroyView. Its subscriptions follow onResume and onPause. A separate full-screen
 * container holds a photo pager. Back presses go to the pager first, then to the open drawer, then
 * to the current section fragment, and finally open the drawer. Sign-out and analytics notices are
 * tagged child dialog fragments, and the sign-out one is given a fresh dialog whenever the view is
 * recreated.
 */
package com.evrinex.bim.docs.ui.mainpage;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.checklist.provider.ui.ChecklistTwoPanelFragment;
import com.evrinex.bim.docs.feature.dailylog.widget.DailyLogWidgetManagerFragment;
import com.evrinex.bim.docs.feature.viewer.FileOpener;
import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.mainpage.MainPage;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.issues.details.FieldIssueDetailsFragment2;
import com.evrinex.bim.docs.issues.details.RfiDetailsFragment2;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.common.dialog.AlertDialogFragment;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.UserViewUtilsKt;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.navigation.NavigationView;

import java.util.Map;
import timber.log.Timber;

public class MainPageFragment extends ToolbarContainerFragment
        implements MainPageView, BackPressHandler {

    /**
     * Both fields are set by MainPageFragmentInjector during getComponent().injectMainPageFragment(this) in
     * onCreate, so they are null before that call.
     */
    MainPagePresenter presenter;
    FileOpener fileNavigator;

    /**
     * Set by ButterKnife.bind in onCreateView, so these are unavailable before the first view
     * exists.
     */
    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view) NavigationView mNavigationView;

    /**
     * Both the toggle and the DrawerLayout it listens to are rebuilt in setupDrawer for each new
     * view. They receive the slide offsets from animateDrawerState and are separate from
     * mDrawerLayout.
     */
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout         drawer;

    /**
     * Needs the presenter already attached, since updateToolbar is requested at once. The listener
     * is set again on every newly bound NavigationView.
     */
    private void setupNavigation() {
        presenter.updateToolbar();
        mNavigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    private void setupDrawer() {
        drawer = new DrawerLayout(getActivity());
        drawerToggle = new ActionBarDrawerToggle(
                getActivity(), drawer, R.string.open_adjective, R.string.close_adjective);
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawer.addDrawerListener(drawerToggle);
    }

    /**
     * Moves the toggle between offset 0 (closed) and 1 (open). With opened and animated both true,
     * a 400 ms linear animator emits values from 0f up to 1f, and each one is pushed through
     * slideDrawer. With animated false, only the final offset (1f here) is applied. syncState runs
     * first, so the toggle starts from the drawer's current state.
     */
    private void animateDrawerState(final boolean opened, final boolean animated) {
        drawerToggle.syncState();

        float start = opened ? 0f : 1f;
        float end = opened ? 1f : 0f;

        if (animated) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
            valueAnimator.addUpdateListener(this::onDrawerAnimationUpdate);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setDuration(400L);
            valueAnimator.start();
        } else {
            slideDrawer(end);
        }
    }

    private void slideDrawer(float offset) {
        drawerToggle.onDrawerSlide(drawer, offset);
    }

    /**
     * For an animator built with ofFloat, getAnimatedValue holds a Float, which is unboxed for
     * slideDrawer.
     */
    private void onDrawerAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        slideDrawer(value);
    }

    /**
     * Picks the wording by presenter.hasAvailableFiles(). When that is true, the title and text
     * warn that data is not saved. Both variants confirm through presenter.onSignOutConfirmed and
     * pass no listener for Cancel.
     */
    private AlertDialog createLogoutDialog() {
        if (presenter.hasAvailableFiles()) {
            return DialogUtils.buildAlertDialog(getActivity(),
                    R.string.data_not_saved_dialog_title,
                    R.string.data_not_saved_dialog_message, R.string.sign_out, R.string.cancel,
                    false, this::onUnsavedSignOutConfirmed,
                    null);
        } else {
            return DialogUtils
                    .buildAlertDialog(getActivity(), R.string.sign_out,
                            R.string.log_out_confirm_message, R.string.sign_out,
                            R.string.cancel, false, this::onSignOutConfirmed, null);
        }
    }

    /**
     * onCreateView uses this to restore the full-screen container's visibility when a pager is
     * still present.
     */
    private boolean isPhotoFullScreenShown() {
        return getFragment(PhotoPagerFragment.class) != null;
    }

    private void onUnsavedSignOutConfirmed(DialogInterface dialog, int which) {
        presenter.onSignOutConfirmed();
    }

    private void onSignOutConfirmed(DialogInterface dialog, int which) {
        presenter.onSignOutConfirmed();
    }

    private void slideDrawerOpened(boolean animated) {
        animateDrawerState(true, animated);
    }

    private void slideDrawerClosed(boolean animated) {
        animateDrawerState(false, animated);
    }

    /**
     * Each known id logs and forwards to the matching presenter handler. The drawer is closed for
     * every id, including ids without a case. Returning false tells NavigationView not to mark the
     * tapped item as selected, which leaves the checked item to setCheckedMenuItem.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.nav_send_logs:
                Timber.d("Send Logs clicked.");
                presenter.onExportClicked();
                break;
            case R.id.nav_settings:
                Timber.d("Settings clicked.");
                presenter.onSettingsClicked();
                break;
            case R.id.nav_downloads:
                Timber.d("Downloads clicked.");
                presenter.onDownloadsClicked();
                break;
            case R.id.nav_sign_out:
                Timber.d("Log Out clicked.");
                presenter.onSignOutClicked();
                break;
            case R.id.nav_storage_navigation:
                Timber.d("Storage clicked.");
                presenter.onStorageClicked();
                break;
            case R.id.nav_daily_logs:
                Timber.d("Daily Logs clicked");
                presenter.onDailyLogsClicked();
                break;
            case R.id.nav_checklists:
                Timber.d("Checklists clicked");
                presenter.onChecklistsClicked();
                break;
            case R.id.nav_project_rfis:
                Timber.d("Project RFIs clicked.");
                presenter.onRfisClicked();
                break;
            case R.id.nav_project_field_issues:
                Timber.d("Project Field Issues clicked.");
                presenter.onFieldIssuesClicked();
                break;
        }

        mDrawerLayout.closeDrawers();

        return false;
    }

    //region MainPageView methods

    @Override
    public void showError(ErrorInfo errorInfo) {
        Timber.e("Error in main page frag");
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void updateMenuVisibility(Map<MainPage, Boolean> pageVisibility) {
        // Only pages present in the map change, and pages whose id is not in the menu are skipped.
        // Values are unboxed, so each must be non-null.
        final Menu menu = mNavigationView.getMenu();

        for (Map.Entry<MainPage, Boolean> entry : pageVisibility.entrySet()) {
            MenuItem menuItem = menu.findItem(entry.getKey().getMainMenuId());
            if (menuItem != null) {
                menuItem.setVisible(entry.getValue());
            }
        }
    }

    @Override
    public void setUser(@NonNull UserEntity user) {
        UserViewUtilsKt.bindUser(mNavigationView, user);
    }

    @Override
    public void showStorageFragment() {
        // A section is added only when no fragment of its class is found. Repeated taps on the
        // same menu item therefore do not stack copies, and the other show methods below follow
        // the same rule.
        if (getFragment(StorageNavigationFragment.class) == null) {
            addFragmentToContainer(R.id.main_page_fragment_container, new StorageNavigationFragment());
        }
    }

    @Override
    public void openFile(@NonNull String viewableId, @NonNull String fileName) {
        fileNavigator.openOssFile(viewableId, fileName, getContext());
    }

    @Override
    public void openFileExternal(@NonNull FileEntity fileEntity, int position) {
        fileNavigator.openWithViewer(fileEntity, getActivity(), position, StorageType.EXTERNAL);
    }

    @Override
    public void openFileWithProvider(String additionalInfo, String logFilePath) {
        FilesProvider.shareLogs(getActivity(), additionalInfo, logFilePath);
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @Override
    public void openAppSettings() {
        AppUtils.restartToLauncher(getActivity());
    }

    @Override
    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void closeDrawerAnimated(boolean animated) {
        // Posted, so the slide runs later on the UI thread after messages already queued, by which
        // time setupDrawer has created the toggle.
        mDrawerLayout.post(() -> slideDrawerClosed(animated));
    }

    @Override
    public void slideDrawerOpenedAnimated(boolean animated) {
        mDrawerLayout.post(() -> slideDrawerOpened(animated));
    }

    @Override
    public void setCheckedMenuItem(MainPage page) {
        mNavigationView.setCheckedItem(page.getMainMenuId());
    }

    /**
     * Scans only the menu's top-level items by index, so an item nested in a submenu is not
     * matched. setFieldIssuesTitle scans the same way.
     */
    @Override
    public void setFieldIssuesIcon(@DrawableRes int resId) {
        final Menu menu = mNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == MainPage.PROJECT_FIELD_ISSUES.getMainMenuId()) {
                item.setIcon(resId);
            }
        }
    }

    @Override
    public void setFieldIssuesTitle(int resId) {
        final Menu menu = mNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == MainPage.PROJECT_FIELD_ISSUES.getMainMenuId()) {
                item.setTitle(resId);
            }
        }
    }

    @Override
    public void setDrawerLocked(boolean isLocked) {
        // LOCK_MODE_LOCKED_CLOSED keeps the user from opening the drawer by gesture, while
        // openDrawer can still open it from code. Unlocking restores normal swiping.
        mDrawerLayout.setDrawerLockMode(
                isLocked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void showAnalyticsDialog() {
        // The tag check keeps a second copy from appearing while one is still attached, for
        // example when the presenter asks twice. The OK button has no listener, so it only
        // dismisses.
        if (getFragmentByTag("ANALYTICS_DIALOG_TAG") == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this.getActivity(), R.style.DialogTheme)
                    .setTitle(R.string.analytics_alert_title)
                    .setMessage(R.string.analytics_alert_message)
                    .setPositiveButton(R.string.ok, null)
                    .create();

            AlertDialogFragment.newInstance(alertDialog)
                               .show(getChildFragmentManager(), "ANALYTICS_DIALOG_TAG");
        }
    }

    @Override
    public void showDownloads() {
        if (getFragment(DownloadsNavigationFragment.class) == null) {
            addFragmentToContainer(R.id.main_page_fragment_container, new DownloadsNavigationFragment());
        }
    }

    @Override
    public void showProjectFieldIssues() {
        if (getFragment(FieldIssueDetailsFragment2.class) == null) {
            addFragmentToContainer(R.id.main_page_fragment_container, new FieldIssueDetailsFragment2());
        }
    }

    @Override
    public void showDailyLogs() {
        if (getFragment(DailyLogWidgetManagerFragment.class) == null) {
            addFragmentToContainer(R.id.main_page_fragment_container, new DailyLogWidgetManagerFragment());
        }
    }

    @Override
    public void showLogoutDialog() {
        // Tagged so that onCreateView can find this fragment after recreation and hand it a
        // rebuilt dialog.
        AlertDialogFragment.newInstance(createLogoutDialog()).show(getChildFragmentManager(),
                "LOGOUT_DIALOG_TAG");
    }

    @Override
    public void showProjectRfis() {
        if (getFragment(RfiDetailsFragment2.class) == null) {
            addFragmentToContainer(R.id.main_page_fragment_container, new RfiDetailsFragment2());
        }
    }

    @Override
    public void showChecklists() {
        if (getFragment(ChecklistTwoPanelFragment.class) == null) {
            addFragmentToContainer(R.id.main_page_fragment_container, new ChecklistTwoPanelFragment());
        }
    }

    @Override
    public void showPhotoFullScreen(PhotoAttachment photoAttachment) {
        PhotoPagerFragment photoPagerFragment = getFragment(PhotoPagerFragment.class);
        if (photoPagerFragment == null) {
            // The container is looked up through the activity and made visible before the pager is
            // added. closePhotoFullScreen hides it again before removing the pager.
            AppUtils.setVisible(getActivity().findViewById(R.id.full_screen_fragment));
            addFragmentAutoTag(R.id.full_screen_fragment,
                    PhotoPagerFragment.newInstance(photoAttachment));
        }
    }

    @Override
    public void closePhotoFullScreen() {
        PhotoPagerFragment photoPagerFragment = getFragment(PhotoPagerFragment.class);
        if (photoPagerFragment != null) {
            AppUtils.setGone(getActivity().findViewById(R.id.full_screen_fragment));
            removeFragment(photoPagerFragment);
        }
    }

    //endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which uses the presenter straight away.
        getComponent().injectMainPageFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_page_fragment, container, false);
        ButterKnife.bind(this, view);

        // After recreation, a logout dialog fragment may already exist under its tag. It receives
        // a freshly built dialog whose buttons call this instance's presenter and whose text
        // reflects the current hasAvailableFiles result.
        AlertDialogFragment dialog = (AlertDialogFragment)
                getFragmentByTag("LOGOUT_DIALOG_TAG");
        if (dialog != null) {
            dialog.setDialog(createLogoutDialog());
        }

        // Looks up the container in the new view rather than the activity, because this view is
        // not attached yet. This keeps the container visible when a photo pager survived
        // recreation.
        if (isPhotoFullScreenShown()) {
            AppUtils.setVisible(view.findViewById(R.id.full_screen_fragment));
        }

        // Attached for each new view, as onDestroyView detaches it; setupNavigation needs it attached.
        presenter.attachMainView(this);
        setupNavigation();
        // Creates the toggle that the posted drawer slides rely on.
        setupDrawer();

        // Lets onOptionsItemSelected receive the toolbar home button.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before the view is torn down, so presenter callbacks stop reaching views that
        // are being released.
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * If nothing handles a non-animated press, the drawer opens and the press is consumed. An
     * animated press that nobody handles returns false, so the caller can go on. Example: no
     * photo, drawer closed, section returns false, animated false gives openDrawer and true.
     */
    @Override
    public boolean handleBackPress(boolean animated) {
        Fragment photoFragment = getFragment(PhotoPagerFragment.class);
        if (photoFragment != null) {
            return AppUtils.handleFragment(photoFragment, animated);
        } else if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return true;
        } else {
            Fragment fragment = getFragmentById(R.id.main_page_fragment_container);
            boolean handled = AppUtils.handleFragment(fragment, animated);
            if (!handled && !animated) {
                openDrawer();
                return true;
            } else {
                return handled;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Home asks the current section to handle it non-animated, and opens the drawer if the
            // section does not. Either way the click is consumed.
            case android.R.id.home:
                Fragment fragment = getFragmentById(R.id.main_page_fragment_container);
                boolean handled = AppUtils.handleFragment(fragment, false);
                if (!handled) {
                    openDrawer();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with subscribeAll in onResume, so the presenter's subscriptions exist only while
        // the fragment is resumed.
        presenter.unsubscribeAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribeAll();
    }


}
