/*
 * Hosts either the migration screen or the main screen in one container, switching as
 * MainPresenter reports, and finishes when the project list returns a matching result. The
 * presenter is injected in onCreate, bound after the layout is set and detached in onDestroy. Back
 * presses go first to MainFragment; if it declines, a first press only arms a two-second exit
 * window and a second press inside it exits.
 */
package com.evrinex.bim.docs.ui.main;

import timber.log.Timber;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.evrinex.bim.docs.session.SessionExpiredActivity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.migration.MigrationPendingFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

/**
 * Display login, progress, and project information.
 */
public class MainActivity extends SessionExpiredActivity implements MainActivityView, BackPressHandler {

    /**
     * Package-private so MainActivityInjector can assign it during injection.
     */
    MainPresenter presenter;

    private boolean exitPending = false;

    private void clearExitPending() {
        exitPending = false;
    }

    @Override
    public void showMigrationScreen() {
        // Skips adding when this fragment type is already present, so repeated emissions of the
        // same screen don't stack duplicates.
        if (findFragmentByClass(MigrationPendingFragment.class) == null) {
            showFragment(R.id.main_app_hook, new MigrationPendingFragment());
        }
    }

    @Override
    public void showMainScreen() {
        if (findFragmentByClass(MainFragment.class) == null) {
            showFragment(R.id.main_app_hook, new MainFragment());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 1729 is the request code MainFragment.openProjectList uses to start ProjectListActivity
        // through this activity; only that request with result 56981 finishes the activity.
        if (requestCode == 1729 &&
                resultCode == 56981) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before bindView, which dereferences presenter.
        getActivityComponent().injectMainActivity(this);
        setContentView(R.layout.main_activity);
        presenter.bindView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean handleBackPress(boolean isHardKey) {
        if (AppUtils.handleFragment(findFragmentByClass(MainFragment.class), isHardKey)) {
            Timber.d("onBackPressed handled by mainFragment");
            return true;
        }
        if (exitPending) {
            super.handleBackPress(isHardKey);
            return true;
        }
        // Example: a press at 0 s arms the flag and shows the toast; a press at 1.5 s exits, while
        // a press at 2.5 s only arms again because the posted callback cleared the flag at 2 s.
        exitPending = true;
        Toast.makeText(this, getString(R.string.click_back_to_exit), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(this::clearExitPending, 2000);
        return true;
    }

}
