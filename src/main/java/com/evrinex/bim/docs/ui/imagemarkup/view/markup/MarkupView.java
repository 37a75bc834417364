package com.evrinex.bim.docs.ui.imagemarkup.view.markup;

import com.evrinex.bim.docs.ui.imagemarkup.view.bitmap.BitmapView;

/**
 * An interface MarkupView to show the decoded bitmap on screen and get back the
 * edited bitmap from the user
 */
public interface MarkupView extends BitmapView {
    /**
     * show the discarding prompt, when the user wants to go back while
     * there are changes in the markup.
     */
    void showDiscardPrompt();

    /**
     * When this returns true, the back key shows the discard prompt instead of leaving.
     */
    boolean hasUnsavedChanges();
}
