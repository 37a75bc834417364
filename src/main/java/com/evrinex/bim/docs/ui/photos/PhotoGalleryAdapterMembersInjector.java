/*
 * Static helper that assigns an image loader straight to a PhotoGalleryAdapter's imageLoader
 * field, without checks.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.util.GlideImageLoader;

public final class PhotoGalleryAdapterMembersInjector {
    public static void injectImageLoader(final PhotoGalleryAdapter photoGalleryAdapter, final GlideImageLoader imageLoader) {
        photoGalleryAdapter.imageLoader = imageLoader;
    }
}
