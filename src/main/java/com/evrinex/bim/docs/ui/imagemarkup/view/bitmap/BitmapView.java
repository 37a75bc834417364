package com.evrinex.bim.docs.ui.imagemarkup.view.bitmap;

import android.graphics.Bitmap;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * An interface BitmapView to show the decoded bitmap on screen when given a file path.
 */
public interface BitmapView extends MvpView {

    /**
     * Show bitmap.
     *
     * @param bitmap that needs to be displayed.
     */
    void showBitmap(Bitmap bitmap);
}
