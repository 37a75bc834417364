/*
 * Shows a marked-up photo for review with a send button, an add-markup menu item and a progress
 * bar, and hosts a child markup editor in R.id.image_markup_container. User actions go to the
 * presenter: the send click, the add-markup item and back presses. The presenter then drives the
 * screen back through the ImageMarkupReviewView methods. The presenter is injected and attached in
 * onCreateView after the views are bound, and detached in onDestroyView.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.review;

import timber.log.Timber;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public class ImageMarkupReviewFragment extends ToolbarContainerFragment implements ImageMarkupReviewView,
    BackPressHandler {

  /**
   * Assigned during getActivityComponent().inject(this) in onCreateView, so it is null before that
   * call.
   */
  ImageMarkupReviewPresenter presenter;

  @BindView(R.id.image_view) ImageView mImageView;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.button_send) View mSendButton;
  @BindView(R.id.progress_bar) View mProgressBar;

  /**
   * Holds the requested visibility of the add-markup item, because the presenter may report it
   * before the toolbar menu exists; updateAddMarkupItem applies it whenever the menu is there.
   */
  private boolean addMarkupVisible;

  private void onSendButtonClicked(final View view) {
    presenter.sendPhoto();
  }

  @Override
  public boolean handleBackPress(boolean main) {
    // The child editor fragment gets the back press first. Only if it declines does the presenter
    // see it, and the presenter marks the markup canceled and returns false, so the press stays
    // unconsumed.
    return AppUtils.handleChildFragmentById(this, R.id.image_markup_container, main) || presenter.handleBackPress(main);
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  protected int getMenuResource() {
    return R.menu.image_markup_review_menu;
  }

  @Override
  public void setSendButtonVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mSendButton);
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Reapplies the stored flag, since a setAddMarkupVisible call that came before the menu
    // existed found no item to change.
    updateAddMarkupItem();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.image_markup_review_fragment, container, false);
    // Views must be bound before initToolbar, which reads mToolbar through getToolbar, and before
    // the presenter is attached.
    ButterKnife.bind(this, view);
    getActivityComponent().inject(this);
    initToolbar();
    setHasOptionsMenu(true);
    setTitleEnabled(false);

    mSendButton.setOnClickListener(this::onSendButtonClicked);

    // Attached last, because attaching subscribes to the presenter's streams, which can call back
    // into the bound views.
    presenter.attachView(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int itemId = item.getItemId();
    // The presenter switches the shared state to ADD_MARKUP, which then opens the editor through
    // showMarkupFragment(true).
    if (itemId == R.id.menu_add_markup) {
      presenter.onAddMarkupClicked();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setAddMarkupVisible(final boolean visible) {
    addMarkupVisible = visible;
    updateAddMarkupItem();
  }

  @Override
  public void setProgressVisible(final boolean visible) {
    AppUtils.setVisibleOrGone(visible, mProgressBar);
  }

  @Override
  public void showMarkupFragment(final boolean show) {
    if (show) {
      // A new ImageMarkupFragment instance is created on each show request.
      addFragmentToContainer(R.id.image_markup_container, new ImageMarkupFragment());
    } else {
      // Removal is skipped when the fragment is not resumed, so a hide request at that point
      // leaves the child editor in the container.
      if (isResumed()) {
        removeFragmentById(R.id.image_markup_container);
      }
    }
  }

  private void updateAddMarkupItem() {
    final Menu menu = this.getToolbarMenu();
    if (menu != null) {
      final MenuItem item = menu.findItem(R.id.menu_add_markup);
      if (item != null) {
        item.setVisible(addMarkupVisible);
      }
    }
  }

  @Override
  public void showBitmap(final Bitmap bitmap) {
    this.mImageView.setImageBitmap(bitmap);
  }

  @Override
  public void showError(final ErrorInfo errorInfo) {
    // Errors are only logged; nothing is shown to the user.
    Timber.e(errorInfo);
  }
}
