/*
 * View contract for a photo pager: loading, empty and error states, showing a photo at a position
 * in a list of ids, a delete dialog, hiding the toolbar and closing.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface PhotoPagerView extends MvpView {

  void showEmpty();

  void showLoading();

  void showError();

  void showPhotoAt(List<String> photoIds, int position);

  void showDeleteDialog();

  void hideToolbar();

  void finishPager();
}
