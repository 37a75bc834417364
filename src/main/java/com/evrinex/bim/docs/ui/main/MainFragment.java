/*
 * Home screen container that shows web login or the main page in a child container, overlays a
 * loading view, and carries out MainFragmentPresenter's calls. The presenter is injected in
 * onViewCreated, bound in onStart and detached in onStop, so every restart re-runs its login check
 * and the view calls that follow. It also starts SyncService once the main page shows, hands
 * project picking to ProjectListActivity through the activity, and owns the no-projects dialog and
 * the layout-type prompts.
 */
package com.evrinex.bim.docs.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.login.LoginWebFragment;
import com.evrinex.bim.docs.webgl.WebGlDialog;
import com.evrinex.bim.docs.webgl.WebGlSupportTesterView;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragment;
import com.evrinex.bim.docs.ui.projects.list.ProjectListActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

/**
 * Fragment that displays the home screen of the app.
 */
public class MainFragment extends ToolbarContainerFragment implements MainFragmentView,
        BackPressHandler {

    /**
     * Assigned by MainFragmentInjector when the activity component injects this fragment in
     * onViewCreated.
     */
    MainFragmentPresenter presenter;

    @BindView(R.id.progress_bar)
    View mProgressBar;

    /**
     * Built lazily on first show and reused; hideLoadingDialog drops it so the next show builds a
     * fresh one.
     */
    private Dialog noProjectsDialog;

    /**
     * Added to the parent of this fragment's view, not to the view itself, so it sits over the
     * fragment's layout.
     */
    private WebGlSupportTesterView loadingView;

    @Override
    public void showWebLogin() {
        Timber.d("showWebLogin: ");
        LoginWebFragment loginFragment = (LoginWebFragment) getFragment(LoginWebFragment.class);
        // Only one login fragment is added; repeated calls while it is present do nothing.
        if (loginFragment == null) {
            showFragment(new LoginWebFragment(), true);
        }
    }

    @Override
    public boolean handleBackPress(boolean isHardKey) {
        // Login gets the press first, then the main page; returns false when neither child handles
        // it, which leaves MainActivity to run its exit logic.
        return AppUtils.handleChildFragmentByClass(this, LoginWebFragment.class, isHardKey)
                || AppUtils.handleChildFragmentByClass(this, MainPageFragment.class, isHardKey);
    }

    @Override
    public void hideLoadingDialog() {
        hideDialog();
        noProjectsDialog = null;
    }

    @Override
    public void showLoadingView() {
        if (getView() != null && getView().getParent() != null) {
            // Removes any earlier overlay first, since bindView runs on every onStart and would
            // otherwise add one more per restart.
            removeLoadingView();
            loadingView = new WebGlSupportTesterView(getContext());
            ((ViewGroup) getView().getParent()).addView(loadingView);
        }
    }

    @Override
    public void showLayoutInfoDialog() {
        new WebGlDialog().show(getChildFragmentManager(), WebGlDialog.class.getName());
    }

    @Override
    public void setProgressVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mProgressBar);
    }

    @Override
    public void openProjectList() {
        final FragmentActivity activity = getActivity();
        final Intent intent = new Intent(activity, ProjectListActivity.class);
        intent.putExtra("PROJECT_LIST_CLOSE_APP", true);
        // Started through the activity so the result reaches MainActivity.onActivityResult, which
        // matches this request code.
        activity.startActivityForResult(intent, 1729);
    }

    @Override
    public void showMainPage() {
        Timber.d("showMainPage: ");
        MainPageFragment mainFragment = (MainPageFragment)
                getFragment(MainPageFragment.class);
        if (mainFragment == null) {
            // The main page is added once, but the service start below runs on every call.
            showFragment(new MainPageFragment(), false);
        }
        // Signed in with a selected project: the queued actions and offline files sync from now on.
        final Context context = getContext();
        // Null when the fragment is detached; the service is then not started.
        if (context != null) {
            context.startService(new Intent(context, SyncService.class));
        }
    }

    private void showFragment(Fragment fragment, boolean addInstantly) {
        addFragmentToContainer(R.id.main_fragment_container, fragment);
        // Login passes true and locks the current orientation; the main page passes false and
        // releases the lock.
        if (addInstantly) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void closeActivity() {
        AppUtils.restartToLauncher(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the overlay while the view and its parent are still reachable.
        removeLoadingView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart has bound the presenter, so the login flag is reset on every resume.
        presenter.clearLoginFlag();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.bindView(this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection here runs before onStart, the first place presenter is used.
        getActivityComponent().injectMainFragment(this);
    }

    private void removeLoadingView() {
        // Nothing to do before the first showLoadingView or once the view is gone.
        if (getView() == null || getView().getParent() == null || loadingView == null) {
            return;
        }
        ((ViewGroup) getView().getParent()).removeView(loadingView);
    }

    // region No Projects dialog.
    @Override
    public void showNoActiveProjectsDialog() {
        // Built once; later calls only show the same dialog again if it is not already showing.
        if (noProjectsDialog == null) {
            noProjectsDialog = DialogUtils.createDialogFromResources(getContext(), R.string.no_active_projects,
                    R.string.no_projects_dialog_message, R.string.ok, this::onDialogOkClicked, false);
        }
        showDialog();
    }

    private void hideDialog() {
        if (noProjectsDialog != null && noProjectsDialog.isShowing()) {
            noProjectsDialog.dismiss();
        }
    }

    private void showDialog() {
        if (noProjectsDialog != null && !noProjectsDialog.isShowing()) {
            noProjectsDialog.show();
        }
    }

    private void onDialogOkClicked(DialogInterface dialog, int which) {
        // The presenter marks the session logged out and restarts to the launcher in response.
        presenter.onNoProjectsAccepted();
    }
    // endregion

    @Override
    public void askToCreateLayout(boolean isAdmin) {
        // if layout is set up, do nothing
        if (IssueSyncManager.layoutAttributeTitles.size() == 19) {
            Timber.i("layout has 19 attr, skip asking to create");
            return;
        }
        // Need a context to ask for layout type preferences
        if (getContext() == null) {
            Timber.e("no context to ask about layout types");
            return;
        }
        // layout is switched off
        if (IssueSyncManager.layoutPointTypeId.equals("off")) {
            // Checks run in order: exactly 19 titles or a missing context returns silently; then
            // "off" shows an info message, a non-admin gets a non-cancelable notice, and only an
            // admin with no created type and an empty type id is asked; otherwise nothing is
            // shown.
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setMessage(getContext().getString(R.string.layout_inactive))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.cancel());
            alert.show();
        } else if (!isAdmin) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setMessage(getContext().getString(R.string.not_admin))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.cancel())
                    .setCancelable(false);
            alert.show();
        } else if (!AppStateManager.layoutTypeCreated && IssueSyncManager.layoutPointTypeId.length() == 0) {
            // Ask if create new layout point type
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setMessage(getContext().getString(R.string.no_layout_server))
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // The choice is only stored in a static field of IssueSyncManager; this
                        // dialog does nothing else with it.
                        IssueSyncManager.layoutCreateRequested = true;
                        Timber.i("user chose to create layout type");
                        dialog.cancel();
                    }).setCancelable(false)
                    .setNegativeButton(R.string.no, (dialog, which) -> {
                        IssueSyncManager.layoutCreateRequested = false;
                        Timber.i("user chose not to create layout type");
                        dialog.cancel();
                    });
            alert.show();
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        Timber.e("Error in main frag");
        Context context = getContext();
        // Skipped when detached, so errors arriving then are only logged.
        if (context != null)
            ErrorReporter.showErrorToast(context, errorInfo);
    }
}
