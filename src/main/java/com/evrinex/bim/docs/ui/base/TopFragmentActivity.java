package com.evrinex.bim.docs.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.di.component.AppComponentImpl;
import com.evrinex.bim.docs.di.component.ComponentInjector;
import com.evrinex.bim.docs.di.module.ActivityModule;
import com.evrinex.bim.docs.ui.base.keyboard.KeyboardVisibilityListener;
import com.evrinex.bim.docs.util.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every activity: it builds the activity injector, hosts the top fragments by class name,
 * one full screen fragment above everything, and passes back presses to the top fragment first.
 */
public class TopFragmentActivity extends AppCompatActivity implements BackPressHandler {

    /**
     * This is the tag of the single full-screen fragment. replaceFullScreenFragment removes the
     * old one first, so at most one fragment carries it.
     */
    private static final String FULL_SCREEN_TAG = "FULL_SCREEN_ROOT_FRAGMENT";

    /**
     * Told of every touch the activity dispatches, before its views see it.
     */
    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private final List<TouchListener> touchListeners = new ArrayList<>();

    /**
     * Built on the first getActivityComponent call and kept afterwards; a recreated activity
     * builds its own.
     */
    private ComponentInjector activityComponent;

    /**
     * Set by the injection of the concrete activity; null for an activity that injects nothing.
     */
    ActivityResultDispatcher activityResultDispatcher;

    KeyboardVisibilityListener keyboardVisibilityListener;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets the default font set up in the application apply to this activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached only while resumed; onPause detaches it again.
        if (keyboardVisibilityListener != null) {
            keyboardVisibilityListener.attach(this);
        }
    }

    @Override
    protected void onPause() {
        if (keyboardVisibilityListener != null) {
            // Detached before super.onPause, mirroring onResume, which attaches after super.
            keyboardVisibilityListener.detach();
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first, so the library's own result handling is done before subscribers of the
        // result subject hear of it.
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultDispatcher != null) {
            activityResultDispatcher.dispatch(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first here as well, before the grant results are emitted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (activityResultDispatcher != null) {
            activityResultDispatcher.dispatchPermissions(requestCode, grantResults);
        }
    }

    public ComponentInjector getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = AppComponentImpl.builder()
                    .setDependencies(BimLayoutApplication.from(this).getAppComponent())
                    .build()
                    .activityComponent(new ActivityModule(this));
        }
        return activityComponent;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Fragment> T findFragmentByClass(@NonNull Class<T> fragmentClass) {
        // The cast is unchecked and holds only for fragments tagged with their class name, as
        // showFragment does; a fragment added under any other tag is not found.
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Puts the fragment in the container, in place of what was there, tagged with its class name.
     */
    public void showFragment(@IdRes int containerId, @NonNull Fragment fragment) {
        // commitAllowingStateLoss runs the replace later, not at once. After the state is saved it
        // does not throw, but the change is lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void replaceFullScreenFragment(@NonNull Fragment fragment) {
        // The removal is committed now, so the add below never finds the old fragment under the
        // same tag.
        removeFullScreenFragment();
        // Added on android.R.id.content, so it covers the activity's whole content view.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, FULL_SCREEN_TAG)
                .commitNowAllowingStateLoss();
    }

    public void removeFullScreenFragment() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(FULL_SCREEN_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Iterates over a copy, so a listener may add or remove listeners during the call without
        // a ConcurrentModificationException.
        for (TouchListener listener : new ArrayList<>(touchListeners)) {
            listener.onTouch(event);
        }
        // Listeners only observe and cannot consume a touch; the event always goes on to the
        // views.
        return super.dispatchTouchEvent(event);
    }

    /**
     * The full screen fragment answers first, then the fragments of the activity; when none
     * consumes the press the activity goes back as usual.
     */
    @Override
    public boolean handleBackPress(boolean isHardKey) {
        final Fragment fullScreen = getSupportFragmentManager().findFragmentByTag(FULL_SCREEN_TAG);
        if (fullScreen != null) {
            // A full-screen fragment that does not consume the press is removed. Either way the
            // press is consumed, so it never reaches the fragments below.
            if (!AppUtils.handleFragment(fullScreen, isHardKey)) {
                removeFullScreenFragment();
            }
            return true;
        }
        // Fragments are asked in the order getFragments returns them, and the first one that
        // consumes the press ends the loop.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (AppUtils.handleFragment(fragment, isHardKey)) {
                return true;
            }
        }
        // This must be super.onBackPressed: this.onBackPressed would call handleBackPress again
        // and recurse without end.
        super.onBackPressed();
        // Always true here, because the default back navigation has already handled the press.
        return true;
    }

    @Override
    public void onBackPressed() {
        handleBackPress(true);
    }

    /**
     * The toolbar's navigation button arrives here as android.R.id.home (ToolbarContainerFragment
     * sends it on as an options item).
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return handleBackPress(false);
        }
        return super.onOptionsItemSelected(item);
    }
}
