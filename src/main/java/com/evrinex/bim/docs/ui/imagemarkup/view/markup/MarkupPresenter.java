/*
 * Adds back-press, discard and save handling to the markup screen, on top of BitmapPresenter's
 * path-to-bitmap display. Back press or discard moves the shared MarkupStateHolder to REVIEW.
 * Saving wraps the bitmap in an Observable and maps it through SaveBitmapFunction, which calls
 * persistBitmap. persistBitmap writes a JPEG over the file at the holder's current path, setting
 * the state to SAVING and then SAVED.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.markup;

import android.graphics.Bitmap;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.bitmap.BitmapPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.io.File;

import rx.Observable;
import timber.log.Timber;

/**
 * Saves the user's bitmap edits into a file when changes are saved
 * {@link #persistBitmap(Bitmap)}.
 *
 */
public class MarkupPresenter extends BitmapPresenter<MarkupView> implements BackPressHandler {


    public MarkupPresenter(ResourceProvider dataStore, MarkupStateHolder markupModel) {
        super(dataStore, markupModel);
    }

    /**
     * Moves the markup back to review via the {@link MarkupStateHolder#setState(MarkupStateHolder.State)} call.
     */
    private void enterReviewState() {
        markupModel.setState(MarkupStateHolder.State.REVIEW);
    }

    /*
        write the bitmap
     */
    private Bitmap writeBitmapFile(Bitmap bitmap) {
        // The holder's text is the image file path, so the saved JPEG replaces the source file in
        // place.
        String path = markupModel.getText();

        markupModel.setState(MarkupStateHolder.State.SAVING);
        AppUtils.saveBitmapAsJpeg(new File(path), bitmap);
        markupModel.setTextAndNote(path, markupModel.getNote());
        markupModel.setState(MarkupStateHolder.State.SAVED);

        return bitmap;
    }


    @Override
    public boolean handleBackPress(final boolean isBackKeyboard) {
        // If no view is attached, nothing happens, but true is still returned.
        if (isViewAttached()) {
            if (getView().hasUnsavedChanges()) {
                // if you have unsaved changes
                getView().showDiscardPrompt();
            } else {
                enterReviewState();
            }
        }
        // Always true, so the caller treats the back press as handled.
        return true;
    }

    public void discardChanges() {
        enterReviewState();
    }

    public void saveBitmap(Bitmap bitmap) {
        // The save runs through AppUtils.getIoMainTransformer, and only a log line marks
        // completion.
        Observable.just(bitmap)
                .map(new SaveBitmapFunction(this))
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(res -> Timber.d("Bitmap saved"));
    }

    /**
     * See {@link SaveBitmapFunction}.
     */
    public Bitmap persistBitmap(Bitmap bitmap) {
        return writeBitmapFile(bitmap);
    }

}
