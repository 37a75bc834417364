/*
 * Assigns the fragment's collaborators (file opener, presenter, photo source picker) by writing
 * its fields directly. Each method sets one field independently, so any method not called leaves
 * that field at its prior value.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.feature.viewer.FileOpener;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;

public final class ChecklistItemsFragmentInjector {

  public static void injectFileOpener(ChecklistItemsFragment instance,
                                      FileOpener fileOpener) {
    instance.fileOpener = fileOpener;
  }

  public static void injectPresenter(ChecklistItemsFragment instance,
                                     ChecklistItemsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPhotoHelper(ChecklistItemsFragment instance,
                                       PhotoSourcePicker photoHelper) {
    instance.photoHelper = photoHelper;
  }
}
