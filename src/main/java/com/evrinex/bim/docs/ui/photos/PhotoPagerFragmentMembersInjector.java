/*
 * Static helper that assigns a PhotoPresenterRouter straight to a PhotoPagerFragment's
 * presenterFactory field.
 */
package com.evrinex.bim.docs.ui.photos;

public final class PhotoPagerFragmentMembersInjector {
    public static void injectPresenterFactory(final PhotoPagerFragment photoPagerFragment, final PhotoPresenterRouter presenterFactory) {
        photoPagerFragment.presenterFactory = presenterFactory;
    }
}
