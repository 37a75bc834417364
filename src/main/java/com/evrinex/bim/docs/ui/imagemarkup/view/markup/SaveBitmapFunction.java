package com.evrinex.bim.docs.ui.imagemarkup.view.markup;

import android.graphics.Bitmap;

import rx.functions.Func1;

/**
 * Rx function that delegates work to
 * {@link MarkupPresenter}.
 *
 * It writes the DrawableImageView bitmap into a
 * local file.
 */
public final class SaveBitmapFunction implements Func1 {
    public final MarkupPresenter presenter;

    public SaveBitmapFunction(MarkupPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The value must be a Bitmap, otherwise the cast throws ClassCastException. The bitmap is
     * persisted through the presenter and then returned unchanged, so the chain keeps emitting it.
     */
    @Override
    public final Object call(Object value) {
        Bitmap bitmap = (Bitmap) value;
        presenter.persistBitmap(bitmap);
        return bitmap;
    }
}
