/*
 * Static helpers that write a presenter and an image loader straight into a PhotoFragment's
 * fields; neither checks for null or for an earlier value.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.util.GlideImageLoader;

public final class PhotoFragmentMembersInjector {
    public static void injectPresenter(final PhotoFragment photoFragment, final PhotoViewerPresenter presenter) {
        photoFragment.presenter = presenter;
    }

    public static void injectImageLoader(final PhotoFragment photoFragment, final GlideImageLoader imageLoader) {
        photoFragment.imageLoader = imageLoader;
    }
}
