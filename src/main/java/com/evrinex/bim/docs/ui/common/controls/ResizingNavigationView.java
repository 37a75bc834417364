/*
 * Measures a navigation drawer either at the full display width or capped at a dimension resource,
 * chosen by the drawer_full_width boolean resource on every measure pass. In full-width mode the
 * width spec becomes EXACTLY the display width; otherwise it becomes AT_MOST the
 * navigation_view_at_most_size dimension. The height spec is passed through unchanged either way.
 */
package com.evrinex.bim.docs.ui.common.controls;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Custom navigationView class that can resize to full screen width if desired
 */
public class ResizingNavigationView extends NavigationView {

    /**
     * Reused across measure passes; Display.getSize overwrites it each time.
     */
    private Point displaySize = new Point();

    public ResizingNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether the drawer should take the full screen width.
     *
     * @return the drawer_full_width resource flag
     */
    public boolean isDrawerFullWidth() {
        return getResources().getBoolean(R.bool.drawer_full_width);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isDrawerFullWidth()) {

            final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getSize(displaySize);

            int screenWidth = displaySize.x;

            // An EXACTLY spec replaces the parent's width spec, so the drawer is measured at the
            // display width even when the parent offers less.
            super.onMeasure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        } else {
            int maxWidth = getResources().getDimensionPixelSize(R.dimen.navigation_view_at_most_size);
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
        }
    }
}
