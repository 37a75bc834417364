package com.evrinex.bim.docs.ui.storage.viewpager;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

/**
 * View interface for the view pager fragment.
 */
public interface StorageViewPagerView extends MvpView {

  /**
   * Show view pager and hide empty state.
   */
  void showViewPager();

  /**
   * Set subtitle
   *
   * @param subtitle String subtitle.
   */
  void setSubtitle(String subtitle);

  /**
   * Shows the empty state view when we receive an empty list of root folders.
   */
  void showEmptyState();

  /**
   * Hide offline state
  */
  void hideOfflineState();

  /**
   * Set root folder list.
   */
  void showRootFolders(List<FolderEntity> rootFolders);

  /**
   * Shows the Offline state when there is no Internet connectivity
   */
  void showOfflineState();


}
