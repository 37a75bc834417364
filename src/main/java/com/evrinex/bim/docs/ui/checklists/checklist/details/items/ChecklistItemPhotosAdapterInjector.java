/*
 * Writes the Glide image loader straight into a ChecklistItemPhotosAdapter's imageLoader field.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.util.GlideImageLoader;

public final class ChecklistItemPhotosAdapterInjector {

  public static void injectHelper(ChecklistItemPhotosAdapter instance, GlideImageLoader helper) {
    instance.imageLoader = helper;
  }
}
