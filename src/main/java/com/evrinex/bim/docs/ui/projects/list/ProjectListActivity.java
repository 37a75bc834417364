/*
 * Hosts the project list screen: onCreate adds a ProjectListFragment to project_list_hook only
 * when none exists yet, so a recreated activity keeps the restored one. Back presses go to that
 * fragment first. If the fragment does not consume a press and the intent has
 * PROJECT_LIST_CLOSE_APP set, the first press shows a toast and arms a flag that a delayed task
 * clears, and only a second press inside that window closes the screen.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

public class ProjectListActivity extends TopFragmentActivity {

    /**
     * Window in milliseconds after which an armed back press is forgotten.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;

    /**
     * Set by the first back press and cleared by resetBackPressedOnce; it is read only when the
     * close-app extra is true.
     */
    private boolean backPressedOnce = false;

    private void resetBackPressedOnce() {
        backPressedOnce = false;
    }

    @Override
    public boolean handleBackPress(boolean animate) {
        final ProjectListFragment fragment = findFragmentByClass(ProjectListFragment.class);
        if (AppUtils.handleFragment(fragment, animate)) {
            Timber.d("onBackPressed handled by ProjectListFragment");
            return true;
        }
        if (getIntent().getBooleanExtra("PROJECT_LIST_CLOSE_APP", false)) {
            // A second back press within the interval closes the app
            if (backPressedOnce) {
                // The result code is set before closing so the caller that started this activity
                // receives it.
                setResult(56981);
                super.handleBackPress(animate);
            } else {
                backPressedOnce = true;
                Toast.makeText(this, getString(R.string.click_back_to_exit), Toast.LENGTH_SHORT).show();
                // Clearing the flag later means a second press after 2000 ms counts as a first
                // press again.
                new Handler().postDelayed(this::resetBackPressedOnce, BACK_PRESSED_INTERVAL);
            }
            return true;
        } else {
            return super.handleBackPress(animate);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_list_activity);
        final ProjectListFragment fragment = findFragmentByClass(ProjectListFragment.class);

        // A restored fragment is already attached after recreation, and adding another would stack
        // two lists.
        if (fragment == null) {
            showFragment(R.id.project_list_hook, new ProjectListFragment());
        }
    }
}
