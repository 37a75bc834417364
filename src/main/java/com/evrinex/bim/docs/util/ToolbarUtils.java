package com.evrinex.bim.docs.util;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The toolbar and list set-up shared by the screens; the work is done by {@link ViewUtils}.
 */
public final class ToolbarUtils {

    private ToolbarUtils() {
    }

    /** Blanks the title so the screen's own title view shows. */
    public static void style(@Nullable Toolbar toolbar) {
        // A null toolbar is ignored.
        if (toolbar != null) {
            ViewUtils.clearToolbarTitle(toolbar);
        }
    }

    /**
     * Same as style.
     */
    public static void setupToolbar(@Nullable Toolbar toolbar) {
        style(toolbar);
    }

    /** Dividers between the rows, and no change animation. */
    public static void setupRecyclerView(RecyclerView recyclerView) {
        // Both steps apply to the given view, which must not be null.
        ViewUtils.addDefaultDividers(recyclerView);
        ViewUtils.disableChangeAnimations(recyclerView);
    }

    /** Lets go of the adapter and layout manager when the view is destroyed. */
    public static void clearRecyclerView(@Nullable RecyclerView recyclerView) {
        // The view may be null here, unlike in setupRecyclerView.
        ViewUtils.resetRecyclerView(recyclerView);
    }

    /**
     * The value comes from ViewUtils unchanged.
     */
    public static int getScreenWidth() {
        return ViewUtils.getScreenWidth();
    }
}
