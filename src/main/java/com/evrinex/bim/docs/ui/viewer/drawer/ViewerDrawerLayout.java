package com.evrinex.bim.docs.ui.viewer.drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

/**
 * DrawerLayout that lets the presenter decide whether touches outside the drawer view are
 * intercepted, and that can measure its drawers at full width.
 */
public class ViewerDrawerLayout extends DrawerLayout implements DrawerView {

    DrawerPresenter presenter;

    public ViewerDrawerLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewerDrawerLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Injection happens in the constructor, so presenter is set before attach.
        registerEventBus();
    }
    private void registerEventBus() {
        AppUtils.getAppComponent(getContext()).injectViewerDrawerLayout(this);
    }

    public boolean isFullWidth() {
        return getResources().getBoolean(R.bool.drawer_full_width);
    }

    /**
     * Returns a readable name for the given gravity.
     *
     * @param gravity the gravity value to describe
     * @return "LEFT", "RIGHT" or the gravity in hex
     */
    static String gravityToString(final int gravity) {
        // LEFT is tested first, so a gravity holding both bits reads as LEFT.
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    /**
     * Wraps the framework intercept so its NullPointerException or index errors count as no
     * intercept.
     */
    private boolean superInterceptTouch(final MotionEvent ev) {
        boolean result;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (NullPointerException | ArrayIndexOutOfBoundsException ex) {
            // The framework implementation can throw on some event sequences;
            // treat that as not intercepted.
            result = false;
        }
        return result;
    }

    /**
     * Finds the drawer view by ID and checks whether the touch lies within its bounds.
     * Outside the drawer bounds the presenter decides whether the event is intercepted.
     * Note that the ID isn't passed in as resource id or through XML... currently hardcoded.
     *
     * @param ev event
     * @return intercept touch
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // First, find the navigation view (named: right_drawer by convention)
        final View view = findViewById(R.id.right_drawer);
        if (view == null) {
            // If we can't find the drawer view, just run super implementation.
            Timber.e("Drawer (NavigationView) id must be \"right_drawer\" to support touches outside");
            return superInterceptTouch(ev);
        }
        // Now that we have rect + touch x/y, we can compare
        final int[] tl = new int[2];
        // Bounds are in screen coordinates while getX/getY are relative to this layout; these
        // agree only when the layout sits at the screen origin.
        view.getLocationOnScreen(tl);
        final Rect viewBounds = new Rect(tl[0], tl[1], tl[0] + view.getWidth(), tl[1] + view.getHeight());
        // Outside the drawer the presenter's transition flag decides, so touches pass through to
        // the content unless a transition is running.
        if (!viewBounds.contains((int)ev.getX(), (int)ev.getY())) {
            // Point outside the drawer bounds: let the presenter decide
            return presenter.isTransitioning();
        }
        // Inside drawer bounds.... run supercall implementation
        return superInterceptTouch(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without the full-width flag the normal DrawerLayout measure is used unchanged.
        if (!isFullWidth()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only exact specs are accepted, like the framework layout.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalArgumentException(
                    "DrawerLayout must be measured with MeasureSpec.EXACTLY.");
        }

        setMeasuredDimension(widthSize, heightSize);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            final DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) child.getLayoutParams();

            if (isContentView(child)) {
                // Content views get measured at exactly the layout's size.
                final int contentWidthSpec =
                        MeasureSpec.makeMeasureSpec(widthSize - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY);
                final int contentHeightSpec =
                        MeasureSpec.makeMeasureSpec(heightSize - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
                child.measure(contentWidthSpec, contentHeightSpec);
            } else if (isDrawerView(child)) {
                final int childGravity = getViewAbsoluteGravity(child) & Gravity.HORIZONTAL_GRAVITY_MASK;
                // Masking with 0 is always 0, so this check never throws.
                if ((0 & childGravity) != 0) {
                    throw new IllegalStateException("Child drawer has absolute gravity "
                            + gravityToString(childGravity) + " but this already has a "
                            + "drawer view along that edge");
                }
                // Full width: no minimum drawer margin.
                final int drawerWidthSpec =
                        getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin,
                                lp.width);
                final int drawerHeightSpec = getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin,
                        lp.height);
                child.measure(drawerWidthSpec, drawerHeightSpec);
            } else {
                // Children that are neither content nor drawer are rejected.
                throw new IllegalStateException("Child " + child + " at index " + i
                        + " does not have a valid layout_gravity - must be Gravity.LEFT, "
                        + "Gravity.RIGHT or Gravity.NO_GRAVITY");
            }
        }
    }

    /**
     * Check if the given child view is a drawer view.
     *
     * @param child Child view to check
     * @return true if the child is a drawer
     */
    boolean isDrawerView(final View child) {
        final int gravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
        // Any horizontal gravity bit, including START or END, marks a drawer.
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != 0;
    }

    /**
     * Check if the given child view is a content view.
     *
     * @param child Child view to check
     * @return true if the child is contents
     */
    boolean isContentView(final View child) {
        // Only an exact NO_GRAVITY makes a content view; mixing vertical gravity matches neither
        // test.
        return ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY;
    }

    /**
     * Returns the absolute gravity of the child view, resolved according to its
     * layout direction.
     *
     * @param drawerView The drawer view to check gravity
     * @return the absolute gravity of the child drawer view
     */
    int getViewAbsoluteGravity(final View drawerView) {
        final DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
        final int gravity = lp.gravity;
        // Resolves START or END to LEFT or RIGHT using the child's layout direction.
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(drawerView));
    }

    @Override
    public void showIdleState() {
        setScrimColor(Color.TRANSPARENT);
    }

    @Override
    public void showError(final ErrorInfo info) {
        Timber.e(info, "Error in ViewerDrawerLayout");
    }

    @Override
    public void showInProgressState() {
        // Semi-transparent black scrim while work is in progress.
        setScrimColor(0x99000000); // Draw overlay using a color with transparency
    }

    @Override
    public void showOpenState() {
        // Lock modes apply to all drawers, keeping them open or closed against user swipes.
        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
    }

    @Override
    public void showClosedState() {
        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void setPanelVisible(final boolean panelEnabled) {
        if (panelEnabled) {
            // Only the right-edge drawer is ever opened or closed here.
            openDrawer(Gravity.RIGHT);
        } else {
            closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public boolean isDrawerOpen() {
        return super.isDrawerOpen(Gravity.RIGHT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach after super so the layout is attached when presenter updates arrive.
        presenter.attachDrawerView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detach before super so presenter callbacks stop before the window goes.
        presenter.detachView();
        super.onDetachedFromWindow();
    }
}
