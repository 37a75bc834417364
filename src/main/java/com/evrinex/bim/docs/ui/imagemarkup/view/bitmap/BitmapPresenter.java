package com.evrinex.bim.docs.ui.imagemarkup.view.bitmap;

import android.graphics.Bitmap;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.util.BitmapUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.util.AppUtils;

import rx.schedulers.Schedulers;

/**
 * Reads the user-selected image file from storage as a
 * {@link Bitmap} object that MarkupView can then display
 * in the DrawableImageView.
 */
public class BitmapPresenter<T extends BitmapView> extends BasePresenter<T> {

    private final ResourceProvider dataStore;
    protected final MarkupStateHolder markupModel;

    public BitmapPresenter(ResourceProvider dataStore,
                           MarkupStateHolder markupModel) {

        this.dataStore = dataStore;
        this.markupModel = markupModel;
    }

    private Bitmap decodeBitmap(String path) {
        // Decoded at most at screen size, which is all the markup canvas shows.
        return BitmapUtils.decodeSampledPath(path, ViewUtils.getScreenWidth(),
                ViewUtils.getScreenHeight());
    }

    /**
     * A result that arrives after the view has detached is dropped, not delivered.
     */
    private void displayBitmap(Bitmap bitmap) {
        if (isViewAttached()) {
            getView().showBitmap(bitmap);
        }
    }

    public void bindView(T view) {
        super.attachView(view);

        // Each path emitted by the text stream is decoded and then shown once the view is
        // attached; paths set on the main thread are handed to IO before the decode, so it stays
        // off the main thread.
        addSubscription(markupModel.textStream()
                .observeOn(Schedulers.io())
                .map((path) -> decodeBitmap(path))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe((bitmap) -> displayBitmap(bitmap)));
    }
}
