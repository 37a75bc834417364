/*
 * Shows the selected project's root folders as tabs, one StorageFragment per folder, and switches
 * between the pager, an empty-state view and an offline view as the presenter instructs. The
 * presenter is injected and attached in onCreate and detached in onDestroy, so its subscriptions
 * follow the fragment object rather than its view. Folder lists reach showRootFolders, which
 * builds a new adapter for the pager. That adapter is kept, so onCreateView can give it to a
 * freshly inflated pager. The retry button calls back into the presenter, which reloads
 * everything.
 */
package com.evrinex.bim.docs.ui.storage.viewpager;

import com.google.android.material.tabs.TabLayout;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragment;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

/**
 * <p>
 * StorageViewPagerFragment contains {@link com.evrinex.bim.docs.ui.storage.storage.StorageFragment}
 * containing the folder hierarchy.
 * </p>
 */
public class StorageViewPagerFragment
    extends StorageContainerFragment
    implements StorageViewPagerView {

  /**
   * Filled by the injection call in onCreate. It is read again in onCreateView for the cached
   * project name.
   */
  StorageViewPagerPresenter presenter;
  @BindView(R.id.main_content) CoordinatorLayout mCoordinatorLayout;
  @BindView(R.id.viewpager) ViewPager mViewPager;
  @BindView(R.id.empty_state_view) View mEmptyStateView;
  @BindView(R.id.text_header) TextView mEmptyStateTextHeader;
  @BindView(R.id.toolbar) Toolbar mToolBar;
  @BindView(R.id.toolbar_subtitle) TextView mSubtitle;
  @BindView(R.id.tabs) TabLayout mTabLayout;
  @BindView(R.id.offline_state_view) View mOfflineStateView;
  @BindView(R.id.btn_retry) View mRetryBtn;

  /**
   * Last adapter built from a folder list. It stays null until showRootFolders runs while the
   * pager is bound, and it is reused when the view is inflated again.
   */
  private StorageViewPagerAdapter adapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before attachViewAndLoad, because the presenter field is null until
    // then.
    getActivityComponent().injectStorageViewPagerFragment(this);
    presenter.attachViewAndLoad(this);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View rootView = inflater.inflate(R.layout.storage_view_pager_fragment, container, false);
    ButterKnife.bind(this, rootView);
    // Every new view starts with the pager visible and the offline view hidden. Later presenter
    // calls switch between the three states.
    hideOfflineState();
    mTabLayout.setupWithViewPager(mViewPager);
    // When the view is recreated for the same fragment, the previously built adapter is set on the
    // new pager, so the last folder list appears without waiting for another emission.
    if (adapter != null) {
      mViewPager.setAdapter(adapter);
    }
    attachToolbarToActivity((AppCompatActivity) getActivity(), mToolBar);
    // Uses whatever name the presenter has cached. If the title has not arrived yet, the presenter
    // sets it later through setSubtitle.
    setSubtitle(presenter.getProjectName());

    //Setup retry button here
    mRetryBtn.setOnClickListener(this::onRetryClicked);

    return rootView;
  }

  private void onRetryClicked(View view) {
    presenter.retry();
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showError(ErrorInfo info) {
    ErrorReporter.showErrorToast(getContext(), info);
  }

  @Override
  public void showViewPager() {
    AppUtils.setVisible(mViewPager);
    AppUtils.setGone(mEmptyStateView);
  }

  @Override
  public void setSubtitle(String subtitle) {
    mSubtitle.setText(subtitle);
  }

  @Override
  public void showEmptyState() {
    AppUtils.setVisible(mEmptyStateView);
    // Hides the offline view as well, so only the empty state shows.
    AppUtils.setGone(mViewPager, mOfflineStateView);
  }


  @Override
  public void hideOfflineState() {
    // Leaving the offline state also makes the pager visible, since the offline view takes the
    // pager's place.
    AppUtils.setVisible(mViewPager);
    AppUtils.setGone(mOfflineStateView);
  }

  @Override
  public void showRootFolders(List<FolderEntity> rootFolders) {
    Timber.d("Showing root folder: %s", rootFolders);

    // If no view is bound, no adapter is built and the list is not kept.
    if (mViewPager != null) {
      // Bind the root folders and display them in the view.
      adapter = new StorageViewPagerAdapter(getChildFragmentManager(), rootFolders);
      mViewPager.setAdapter(adapter);
    }
  }

  @Override
  public void showOfflineState() {
    AppUtils.setVisible(mOfflineStateView);
    AppUtils.setGone(mViewPager, mEmptyStateView);
  }


  /**
   * Pager adapter with one tab per root folder.
   *
   * @see #getPageTitle(int)
   * @see #getCount()
   * @see #getItem(int)
   */
  private class StorageViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Tab i shows folders.get(i), and the tab count is the list's size.
     */
    private final List<FolderEntity> folders;
    /**
     * Maps each page position to the fragment the pager instantiated for it. A position
     * instantiated again overwrites its entry.
     */
    private final Map<Integer, StorageFragment> fragments = new HashMap<>();

    public StorageViewPagerAdapter(FragmentManager fm, List<FolderEntity> folders) {
      super(fm);
      this.folders = folders;
    }

    /**
     * Get folder item by position index.
     *
     * @param index position index.
     * @return Folder at position index.
     */
    private FolderEntity getFolder(int index) {
      return folders.get(index);
    }

    @Override
    public StorageFragment getItem(int index) {
      // Builds a new fragment each time it is called. The state adapter asks for one only when it
      // holds no fragment for that position.
      return StorageFragment.newInstance(getFolder(index));
    }

    @Override
    public int getCount() {
      return folders.size();
    }

    /**
     * Return the localized default name for a root folder of a known type
     * that still has its default name, else the folder name itself.
     */
    @Override
    public CharSequence getPageTitle(int position) {
      // A folder with a null type always uses its own name. A known-type folder renamed away from
      // its type's default name also keeps its own name; only an exact match gets the localized
      // string.
      FolderEntity folder = getFolder(position);
      String folderName = folder.getName();
      FolderType folderTypeEnum = folder.getFolderTypeEnum();
      if (folderTypeEnum != null) {
        if (folderTypeEnum.rootProjectDefaultName.equals(folder.getName())) {
          return getString(folderTypeEnum.rootProjectDefaultNameResId);
        }
      }
      return folderName;
    }

    /**
     * Save all instantiated fragment objects
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The cast holds because getItem returns only StorageFragment instances.
      final StorageFragment fragment = (StorageFragment) super.instantiateItem(container, position);
      fragments.put(position, fragment);
      return fragment;
    }

    @Override
    public Parcelable saveState() {
      return null;
    }
  }
}
