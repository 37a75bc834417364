/*
 * Assigns an image loader directly to PhotoStripLayout's package-visible injected field, the same
 * field its constructor fills through injection.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.util.GlideImageLoader;

public final class PhotoStripLayoutInjector {
  public static void injectImageLoader(PhotoStripLayout target, GlideImageLoader imageLoader) {
    target.imageLoader = imageLoader;
  }
}
