/*
 * Base for list screens that host one content fragment under a toolbar. onCreateView inflates the
 * shared layout, binds the toolbar and app bar, and attaches the presenter, whose attach calls
 * back showDefaultFragment to add the subclass's content fragment. The toolbar title is the
 * subclass's screen name. onDestroyView detaches the presenter, so attach and detach follow the
 * view's lifecycle.
 */
package com.evrinex.bim.docs.ui.base.itemlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;
import timber.log.Timber;

/**
 * Base fragment that encapsulates functionality of item list fragments
 */
public abstract class BaseItemListFragment extends ToolbarContainerFragment implements
    ItemListView {

  @BindView(R.id.toolbar) Toolbar mToolBar;
  @BindView(R.id.appbar) protected ViewGroup mAppBar;

  @Override protected String getToolbarTitle() {
    return getScreenName();
  }

  @Override protected Toolbar getToolbar() {
    return mToolBar;
  }

  protected abstract ItemListPresenter getPresenter();

  protected abstract Fragment createContentFragment();

  protected abstract String getScreenName();

  protected abstract Class getContentFragmentClass();

  @Override public void showDefaultFragment() {
    // Adds the content fragment only if getFragment finds none of that class, so a fragment
    // already in the container is not added twice.
    if (getFragment(getContentFragmentClass()) == null) {
      addFragmentToContainer(R.id.fragment_container, createContentFragment());
    }
  }

  @Override
  @Nullable
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.entity_fragment, container, false);
    // Binding must come before initToolbar, since getToolbar returns mToolBar, which is null until
    // bound.
    ButterKnife.bind(this, root);
    initToolbar();
    getPresenter().attach(this);
    return root;
  }

  @Override public void onDestroyView() {
    getPresenter().detachView();
    super.onDestroyView();
  }

  @Override public void showError(ErrorInfo errorInfo) {
    Timber.e("Error creating item list");
    ErrorReporter.showErrorToast(getContext(), errorInfo);
  }
}
