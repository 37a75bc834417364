/*
 * Lifts the child view out of a snackbar's way inside a CoordinatorLayout. The coordinator tracks
 * only snackbar siblings, and each time one moves it shifts the child up by the snackbar's visible
 * height.
 */
package com.evrinex.bim.docs.ui.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Keeps the floating buttons at the correct position every time the {@link
 * com.google.android.material.snackbar.Snackbar} is shown or hidden.
 */
public class FloatingButtonBehavior extends CoordinatorLayout.Behavior {

    public FloatingButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child,
                                   View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                                          View child, View dependency) {
        // For example, a snackbar of height 144 sliding in at translation 60 gives -84, and fully
        // shown it gives -144; min keeps the child from ever moving down.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
