/*
 * Base fragment that hosts child fragments in its own containers and can install a subclass's
 * toolbar as the host activity's action bar. Each instance gets a numeric id that survives
 * recreation and keys a static map of DI component factories. A fragment recreated during a
 * configuration change therefore reuses its factory, while any other destruction drops it. Child
 * fragments are added either at once or through addFragmentOrDefer, which queues them while this
 * fragment is not resumed and replays the queue in onResume. Additions and removals go through the
 * child FragmentManager and commit synchronously.
 */
package com.evrinex.bim.docs.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.di.component.ActivityComponentFactory;
import com.evrinex.bim.docs.di.component.AppComponentImpl;
import com.evrinex.bim.docs.di.component.ComponentInjector;
import com.evrinex.bim.docs.di.module.ActivityModule;
import androidx.appcompat.view.menu.ActionMenuItem;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public class ToolbarContainerFragment extends BackStackFragment {

    /**
     * Arguments key under which addFragmentIfAbsent stores a child's argument tag, and which
     * isFragmentAdded compares against.
     */
    private static final String ARGUMENT_FRAGMENT_ID = "ARGUMENT_FRAGMENT_ID";

    /**
     * Saved-state key for mId, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";

    /**
     * Keeps the DI components by fragment id so they survive recreation of this fragment.
     */

    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    /**
     * Keyed by mId; an entry is removed in onDestroy unless the activity is changing configurations,
     * so a recreated fragment with the same saved id reuses its factory.
     */
    private static final Map<Long, ActivityComponentFactory> sComponentsMap = new HashMap<>();

    /**
     * Taken from NEXT_ID on first creation (0, 1, 2 and so on across all instances) and restored
     * from saved state afterwards; this is the key into sComponentsMap.
     */
    private long mId;

    /**
     * While true, updateTitleVisibility clears the toolbar title; only setTitleEnabled changes it.
     */
    private boolean mIsTitleDisabled = false;

    /**
     * Built by initComponent during onCreate, so it is null before onCreate has run.
     */
    private ComponentInjector mActivityComponent;

    /**
     * FIFO queue of additions requested while not resumed, drained in request order by onResume.
     */
    private Queue<PendingFragment> mPendingFragments = new LinkedList<>();

    /**
     * True when the fragment now in containerId carries tag under ARGUMENT_FRAGMENT_ID. An empty
     * container, or a fragment without arguments, gives false. A null tag matches a fragment whose
     * arguments lack the key, because getString then returns null.
     */
    private boolean isFragmentAdded(final int containerId, final String tag) {
        final Fragment fragment = getFragmentById(containerId);
        if (fragment != null && fragment.getArguments() != null) {
            return Objects.equals(fragment.getArguments().getString(ARGUMENT_FRAGMENT_ID), tag);
        }
        return false;
    }

    /**
     * Searches only this fragment's children, not the activity's fragments.
     */
    protected Fragment getFragmentById(@IdRes final int containerId) {
        return getChildFragmentManager().findFragmentById(containerId);
    }

    /**
     * Looks the child up by class name, which is the tag given by addFragmentWithTag,
     * addFragmentWithAnimation and addFragmentAutoTag; the cast is unchecked.
     */
    protected <T extends Fragment> T getFragment(Class<T> fragmentType) {
        return (T) getFragmentByTag(fragmentType.getName());
    }

    protected Fragment getFragmentByTag(@NonNull String fragmentTag) {
        return getChildFragmentManager().findFragmentByTag(fragmentTag);
    }

    /**
     * Public entry point that only runs initToolbar again.
     */
    public void d() {
        initToolbar();
    }

    @NonNull
    protected View.OnClickListener createNavigationClickListener() {
        // Sends taps on the toolbar navigation icon to onNavigationClick.
        return (view) -> onNavigationClick(view);
    }

    /**
     * Disabling clears the title now and again on every onResume. Enabling only stops further
     * clearing and does not restore a title that was already cleared.
     */
    protected void setTitleEnabled(boolean enabled) {
        mIsTitleDisabled = !enabled;
        updateTitleVisibility();
    }

    private void updateTitleVisibility() {
        // Needs a toolbar from getToolbar, so with the default null nothing happens.
        if (mIsTitleDisabled && getToolbar() != null) {
            ViewUtils.clearToolbarTitle(getToolbar());
        }
    }

    /**
     * Controls both the home-as-up arrow and the home button in setToolbarAsActionBar.
     */
    protected boolean shouldShowHomeAsUp() {
        return true;
    }

    /**
     * Installs the toolbar as action bar first, then sets its navigation listener. Without a
     * toolbar, the only result is the error that setToolbarAsActionBar logs.
     */
    protected void initToolbar() {
        setToolbarAsActionBar();
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(createNavigationClickListener());
        }

    }

    protected void setToolbarAsActionBar() {
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            if (getActivity() != null) {
                // The host must be an AppCompatActivity; any other activity makes this cast throw
                // ClassCastException.
                final AppCompatActivity activity = (AppCompatActivity) getActivity();
                activity.setSupportActionBar(toolbar);
                final ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(shouldShowHomeAsUp());
                    actionBar.setHomeButtonEnabled(shouldShowHomeAsUp());
                    // A null title leaves whatever title the action bar already shows.
                    final String title = getToolbarTitle();
                    if (title != null) {
                        actionBar.setTitle(title);
                    }
                    if (getSubtitle() != null) {
                        // The subtitle is applied later, from the toolbar's message queue.
                        // setToolbarSubtitle calls getSubtitle again at that point, so the text
                        // shown is the value current when the posted task runs.
                        toolbar.post(() -> setToolbarSubtitle(toolbar));
                    }
                }
            }
        } else {
            Timber.e("You called setToolbar but didn't override getToolbar, toolbar will not be displayed");
        }
    }

    @MenuRes
    protected int getMenuResource() {
        return 0;
    }

    @Nullable
    protected Menu getToolbarMenu() {
        return getToolbar() != null ? getToolbar().getMenu() : null;
    }

    /**
     * Alternative to setToolbarAsActionBar that installs the toolbar and hides its title text. It
     * sets no home-as-up state, title or navigation listener.
     */
    protected void attachToolbarToActivity(final AppCompatActivity activity, final Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // By default do not display any title text
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Subclasses override this. With the default null, toolbar setup only logs an error, and the
     * menu, title and subtitle handling is skipped.
     */
    protected Toolbar getToolbar() {
        return null;
    }

    protected String getToolbarTitle() {
        return null;
    }

    protected String getSubtitle() {
        return null;
    }

    private void onNavigationClick(final View view) {
        final Activity activity = getActivity();
        if (activity != null) {
            // Builds a menu item with id android.R.id.home and hands it to the activity's
            // onOptionsItemSelected, so the navigation icon follows the same path as the action
            // bar's home item. Nothing happens once the fragment is detached.
            activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, android.R.id.home, 0, 0, null));
        }
    }

    private void setToolbarSubtitle(Toolbar toolbar) {
        toolbar.setSubtitle(getSubtitle());
    }

    /**
     * Removes each child whose FragmentManager tag equals tag, in one transaction per child; a
     * null tag removes nothing.
     */
    protected void removeFragmentsByTag(@Nullable String tag) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && tag != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && tag.equals(fragment.getTag())) {
                    removeFragment(fragment);
                }
            }
        }
    }

    /**
     * An empty container yields a null fragment, which removeFragmentWithAnimation skips apart
     * from hiding the keyboard.
     */
    protected void removeFragmentById(@IdRes final int containerId) {
        removeFragment(getFragmentById(containerId));
    }

    protected void removeFragment(@Nullable Fragment fragment) {
        removeFragmentWithAnimation(fragment, 0, 0);
    }

    protected void removeFragmentWithAnimation(@Nullable final Fragment fragment, final int enterAnimation,
                                               final int exitAnimation) {
        // Hide the keyboard before removing the fragment.
        ViewUtils.hideKeyboardFromFragment(this);

        // If the fragment never existed, there is no need to remove it.
        if (fragment != null) {
            final FragmentManager fragmentManager = getChildFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Custom animations are set only when both ids are non-zero, so removeFragment, which
            // passes 0 and 0, removes without animation.
            if ((enterAnimation != 0) && (exitAnimation != 0)) {
                transaction.setCustomAnimations(enterAnimation, exitAnimation);
            }
            // commitNowAllowingStateLoss lets the removal run even after the fragment manager has
            // saved its state.
            transaction.remove(fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Removes the child registered under the class name by the class-name-tagging add methods; if
     * none is found, nothing is removed.
     */
    protected <T extends Fragment> void removeFragmentByClass(Class<T> fragmentClass) {
        T fragment = getFragment(fragmentClass);
        removeFragment(fragment);
    }

    protected void removeFragmentWithExitAnimation(@IdRes final int containerId, final int exitAnimation) {
        // R.anim.none as the enter animation keeps both ids non-zero, so the exit animation is
        // actually applied.
        removeFragmentWithAnimation(getFragmentById(containerId), R.anim.none, exitAnimation);
    }

    protected void removeFragmentSlideOut(@IdRes final int containerId) {
        removeFragmentWithExitAnimation(containerId, R.anim.slide_out_drawer_fragment);
    }

    /**
     * Attempts to remove the full screen fragment residing inside this activity if it is present.
     */
    protected final void removeFullScreenRootFragment() {
        final FragmentActivity activity = getActivity();
        // Only a TopFragmentActivity host can do this; any other host, or no host, only logs an
        // error.
        if (activity instanceof TopFragmentActivity) {
            ((TopFragmentActivity) activity).removeFullScreenFragment();
        } else {
            Timber.e("Attempting to remove full screen root fragment on invalid activity, fragment must " +
                    "reside inside BaseActivity");
        }
    }

    /**
     * Goes through the deferred path with a null argument tag, and the fragment is registered
     * under its class name.
     */
    protected void addFragmentToContainer(@IdRes final int containerId, @NonNull Fragment fragment) {
        addFragmentWithTag(containerId, fragment, null);
    }

    protected void addFragmentWithTag(@IdRes final int containerId,
                                      @NonNull final Fragment fragment,
                                      String tag) {
        // The caller's tag becomes the argument tag used for de-duplication, while the
        // FragmentManager tag is the class name. For example, tag "a" on a FooFragment stores "a"
        // in its arguments and registers it under FooFragment's class name.
        addFragmentOrDefer(containerId, fragment, fragment.getClass().getName(), tag, 0, 0);
    }

    /**
     * Commits at once under the class name. It skips the resumed check, the duplicate check and
     * the removal of whatever already sits in the container.
     */
    protected void addFragmentAutoTag(@IdRes final int containerId,
                                      final Fragment fragment) {
        final String tag = fragment.getClass().getName();
        addFragmentNow(containerId, fragment, tag);
    }

    /**
     * Like addFragmentAutoTag but with a caller-chosen tag, which may be null. commitNow throws
     * IllegalStateException if the fragment manager has already saved its state.
     */
    protected void addFragmentNow(@IdRes final int containerId,
                                  final Fragment fragment,
                                  @Nullable final String tag) {
        commitFragment(containerId, fragment, tag, 0, 0);
    }

    /**
     * When resumed, this adds immediately through addFragmentIfAbsent; otherwise the request is
     * queued and onResume replays it in request order. The fragment object itself is queued, so
     * changes made to it before onResume still apply.
     */
    protected void addFragmentOrDefer(@IdRes final int containerId, final Fragment fragment, @Nullable String tag,
                                      @Nullable String argTag, int enterAnimation, int exitAnimation) {
        if (isResumed()) {
            addFragmentIfAbsent(containerId, fragment, tag, argTag, enterAnimation, exitAnimation);
        } else {
            Timber.i("Saving fragment %s to be added when hosting fragment resumes", tag);
            mPendingFragments.add(new PendingFragment(containerId, fragment, tag, argTag, enterAnimation,
                    exitAnimation));
        }
    }

    /**
     * Passes a null argument tag, so de-duplication behaves as in addFragmentToContainer.
     */
    protected void addFragmentWithEnterAnimation(@IdRes final int containerId, @NonNull Fragment fragment,
                                                 final int enterAnimation) {
        addFragmentWithAnimation(containerId, fragment, null, enterAnimation);
    }

    protected void addFragmentWithAnimation(@IdRes final int containerId, @NonNull Fragment fragment,
                                            @Nullable String additionalTag,
                                            final int enterAnimation) {
        final String tag = fragment.getClass().getName();
        // R.anim.none as the exit animation keeps both ids non-zero, so the enter animation is
        // actually applied.
        addFragmentOrDefer(containerId, fragment, tag, additionalTag, enterAnimation, R.anim.none);
    }

    protected void addFragmentSlideIn(@IdRes final int containerId, @NonNull Fragment fragment) {
        addFragmentWithEnterAnimation(containerId, fragment, R.anim.slide_in_drawer_fragment);
    }

    /**
     * Displays a fragment full screen, on top of everything that is being displayed inside this activity.
     *
     * @param fragment an instance of the {@link Fragment} to add in full screen mode
     */
    protected final void showFullScreenRootFragment(@NonNull Fragment fragment) {
        final FragmentActivity activity = getActivity();
        // Needs the same TopFragmentActivity host as removeFullScreenRootFragment, and only logs
        // an error otherwise.
        if (activity instanceof TopFragmentActivity) {
            ((TopFragmentActivity) activity).replaceFullScreenFragment(fragment);
        } else {
            Timber.e("Attempting to show full screen root fragment on invalid activity, fragment must " +
                    "reside inside BaseActivity");
        }
    }

    /**
     * The order matters. The duplicate check reads the container before anything is removed. Next,
     * same-tag children and the container's current fragment are removed, and only then is the
     * argument tag stored and the fragment committed. If the same argument tag is already showing,
     * the new fragment is dropped and nothing changes.
     */
    private void addFragmentIfAbsent(@IdRes final int containerId, final Fragment fragment, @Nullable String tag,
                                     @Nullable final String argumentTag, final int enterAnimation,
                                               final int exitAnimation) {
        // Only add the fragment if it hasn't already been added.
        if (!isFragmentAdded(containerId, argumentTag)) {
            // Make sure that we remove fragments with the same tag before we add the fragment
            removeFragmentsByTag(tag);

            // Make sure that we remove any fragment in the same container before we add a new fragment.
            removeFragmentById(containerId);

            // Store the argument tag in the fragment's arguments so it can be identified later.
            putFragmentTag(fragment, argumentTag);

            // Add the new fragment
            commitFragment(containerId, fragment, tag, enterAnimation, exitAnimation);
        }
    }

    /**
     * Hides the keyboard, then adds the fragment under the given tag and commits synchronously, so
     * findFragmentById and findFragmentByTag see it as soon as this returns.
     */
    private void commitFragment(@IdRes final int containerId, final Fragment fragment, @Nullable String tag,
                                final int enterAnimation, final int exitAnimation) {
        // Hide the keyboard before adding the fragment.
        ViewUtils.hideKeyboardFromFragment(this);
        // Add the new entry fragment
        final FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if ((enterAnimation != 0) && (exitAnimation != 0)) {
            transaction.setCustomAnimations(enterAnimation, exitAnimation);
        }

        transaction
                .add(containerId, fragment, tag)
                .commitNow();
    }

    /**
     * Does nothing when either the tag or the fragment is null, so a null argument tag leaves the
     * fragment's arguments untouched.
     */
    private void putFragmentTag(@Nullable final Fragment fragment, @Nullable String tag) {
        Bundle args;
        if ((tag != null) && (fragment != null)) {
            args = fragment.getArguments();
            // Reuse the existing arguments so the state already put there by the caller is kept.
            if (args == null) {
                args = new Bundle();
            }
            // Make sure that the fragment has the correct tag in its arguments so when it is being recreated it can
            // be identified
            args.putString(ARGUMENT_FRAGMENT_ID, tag);
            fragment.setArguments(args);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Use the saved id, or generate a new id.
        mId = (savedInstanceState != null) ? savedInstanceState.getLong(KEY_FRAGMENT_ID) : NEXT_ID.getAndIncrement();
        // initComponent reads getActivity, which is already set by the time onCreate runs because
        // onAttach comes first.
        initComponent();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        final Toolbar toolbar = getToolbar();
        final int menuResource = getMenuResource();

        // Both a menu resource and a toolbar are needed. The toolbar menu is cleared first so that
        // repeated calls do not stack duplicate items.
        if (menuResource != 0 && toolbar != null) {
            final Menu toolbarMenu = toolbar.getMenu();
            toolbarMenu.clear();
            inflater.inflate(menuResource, toolbarMenu);
        }
    }

    /**
     * Looks up mId in sComponentsMap. A miss builds a new factory that depends on the
     * application's app component and stores it; a hit reuses the stored factory. In both cases a
     * new activity component is then made for the current activity, so only the factory outlives
     * recreation.
     */
    private void initComponent() {
        ActivityComponentFactory activityComponentFactory;
        if (!sComponentsMap.containsKey(mId)) {
            Timber.i("Creating new ConfigPersistentComponent id=%d", mId);
            AppComponentImpl.Builder builder = AppComponentImpl.builder();
            builder.setDependencies(BimLayoutApplication.from(getActivity()).getAppComponent());
            activityComponentFactory = builder.build();
            sComponentsMap.put(mId, activityComponentFactory);
        } else {
            Timber.i("Reusing ConfigPersistentComponent id=%d", mId);
            activityComponentFactory = sComponentsMap.get(mId);
        }
        // Create the Activity component.
        mActivityComponent = activityComponentFactory.activityComponent(new ActivityModule(getActivity()));
    }

    @Override
    public void onDestroy() {
        // Kept across configuration changes so the recreated fragment can reuse the component;
        // dropped whenever this fragment is destroyed for any other reason.
        if (getActivity() == null || getActivity().isFinishing()
                || !getActivity().isChangingConfigurations()) {
            // Clear the ConfigPersistent component
            Timber.i("Clearing ConfigPersistentComponent id=%d", mId);
            // For example, rotation keeps id 3's factory for the recreated fragment, while a back
            // press that finishes the activity removes it. A fragment removed while its activity
            // lives on also ends up here, because isChangingConfigurations is then false.
            sComponentsMap.remove(mId);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // super.onResume runs first, then the queued additions are replayed through
        // addFragmentIfAbsent. A later queued request for the same container therefore removes an
        // earlier one, unless its argument tag already matches.
        super.onResume();

        // Add any fragment that was saved while this fragment was not resumed
        while (!mPendingFragments.isEmpty()) {
            addPendingFragment(mPendingFragments.remove());
        }
        // Reapplies the disabled-title state on every resume.
        updateTitleVisibility();
    }

    private void addPendingFragment(PendingFragment pendingFragment) {
        addFragmentIfAbsent(pendingFragment.containerId, pendingFragment.fragment, pendingFragment.tag,
                pendingFragment.argumentTag, pendingFragment.enterAnimation, pendingFragment.exitAnimation);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stores mId so that onCreate after recreation restores the same key into sComponentsMap.
        super.onSaveInstanceState(outState);
        // Save the fragment's instance Id
        outState.putLong(KEY_FRAGMENT_ID, mId);
    }

    /**
     * Both getters return the same component, which is null until onCreate has run.
     */
    public ComponentInjector getActivityComponent() {
        return mActivityComponent;
    }

    public ComponentInjector getComponent() {
        return mActivityComponent;
    }

    /**
     * Holds one deferred addFragmentOrDefer request until onResume replays it.
     */
    private static class PendingFragment {

        private final int containerId;

        private final Fragment fragment;

        private final String tag;

        private final String argumentTag;

        private int enterAnimation;

        private int exitAnimation;

        public PendingFragment(int containerId, Fragment fragment, String tag, String argumentTag, int enterAnimation,
                               int exitAnimation) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
            this.argumentTag = argumentTag;
            this.enterAnimation = enterAnimation;
            this.exitAnimation = exitAnimation;
        }
    }
}
