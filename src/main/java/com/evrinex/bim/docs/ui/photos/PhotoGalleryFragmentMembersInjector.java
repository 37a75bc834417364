/*
 * Static helper that assigns a presenter straight to a PhotoGalleryFragment's presenter field.
 */
package com.evrinex.bim.docs.ui.photos;

public final class PhotoGalleryFragmentMembersInjector {
    public static void injectPresenter(final PhotoGalleryFragment photoGalleryFragment, final PhotoGalleryPresenter presenter) {
        photoGalleryFragment.presenter = presenter;
    }
}
