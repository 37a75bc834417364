package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.feature.viewer.FileOpener;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;

public final class ChecklistItemsFragmentInjector {

  /**
   * Despite the names, the FileOpener is stored in the fragment's tracker field.
   */
  public static void injectFeatureFlags(ChecklistItemsFragment instance,
                                        FileOpener featureFlags) {
    instance.tracker = featureFlags;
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
