/*
 * Screen for creating a checklist from a template. The presenter drives it, and the form values
 * themselves live in the presenter's store. The presenter opens editors (assignee, schedule date,
 * LBS location, attachments) by calling the show methods, which place a fragment in
 * edit_template_field_container; clearEditor removes it. The lifecycle order matters. onCreate
 * reads the modal flag. onCreateView binds views, injects the presenter and attaches it.
 * onCreateOptionsMenu finds the Done item and applies the cached enabled state. onDestroyView
 * detaches the presenter.
 */
package com.evrinex.bim.docs.ui.checklists.template.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.lbs.browser.LbsBrowserFragment;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistAttachmentsFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.errors.LocalizedException;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import timber.log.Timber;

public class ChecklistTemplateDetailsFragment extends BaseRefreshableFragment
    implements ChecklistTemplateDetailsView, BackPressHandler {

  private static final String KEY_MODAL = "modal";
  /**
   * Null until onCreateOptionsMenu finds the item in the toolbar menu.
   */
  private MenuItem doneMenuItem;

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.refresh_view) View mInitialLoadingProgressBar;
  ChecklistTemplateDetailsPresenter presenter;

  private boolean modal;
  /**
   * Cached so that a setDoneEnabled call arriving before the menu exists isn't lost;
   * onCreateOptionsMenu applies it again.
   */
  private boolean doneEnabled = false;

  /**
   * The flag goes into the arguments Bundle, which the framework keeps across fragment
   * re-creation, and onCreate reads it back.
   */
  public static ChecklistTemplateDetailsFragment newInstance(boolean modal) {
    Bundle args = new Bundle();
    args.putBoolean(KEY_MODAL, modal);
    ChecklistTemplateDetailsFragment fragment = new ChecklistTemplateDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void showAssigneeEditor() {
    // Adds the editor only if one of that class isn't already present, so a repeated request
    // doesn't stack a second copy.
    if (getFragment(AssigneeViewPagerFragment.class) == null) {
      addFragmentToContainer(R.id.edit_template_field_container,
          AssigneeViewPagerFragment.newInstance(AssigneeViewPagerFragment.AssigneePickerMode.ASSIGN_TO));
    }
  }

  @Override
  public boolean handleBackPress(boolean animated) {
    // The open editor in the container gets the first chance. Otherwise the presenter handles it,
    // and its handler returns true in every case, so this fragment always consumes the back press.
    return AppUtils.handleFragment(getFragmentById(R.id.edit_template_field_container), animated)
        || presenter.handleBackPress(animated);
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.checklist_create_checklist);
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void onTemplateLoaded(ChecklistTemplateEntity template) {
    AppUtils.setGone(mInitialLoadingProgressBar);
  }

  @Override
  public ModeCache.ViewMode getTabType() {
    // modal is set in onCreate, before onCreateView attaches the presenter. attachView calls this
    // method to pick the LBS selection holder, so the value is already in place.
    return modal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR;
  }

  // Presenter controls the UI for done button
  @Override
  public void setDoneEnabled(boolean enabled) {
    // The value is stored even when the item is missing, so it can be applied once the menu is
    // created.
    doneEnabled = enabled;
    if (doneMenuItem != null) {
      doneMenuItem.setEnabled(enabled);
    } else {
      Timber.e("Done button not found, are you using the correct toolbar to get the item from");
    }
  }

  @Override
  public void showAttachments(List<String> attachmentIds) {
    if (getFragment(ChecklistAttachmentsFragment.class) == null) {
      addFragmentToContainer(R.id.edit_template_field_container,
          ChecklistAttachmentsFragment.newInstance(attachmentIds,
              AttachmentEvent.AttachmentSource.ChecklistTemplate));
    }
  }

  @Override
  public void showDatePicker() {
    if (getFragment(DatePickerFragment.class) == null) {
      addFragmentToContainer(R.id.edit_template_field_container,
          DatePickerFragment.newInstance(DatePickerFragment.DateType.SCHEDULED_DATE, true));
    }
  }

  @Override
  public void showLbsLocationPicker() {
    if (getFragment(LbsBrowserFragment.class) == null) {
      addFragmentToContainer(R.id.edit_template_field_container, LbsBrowserFragment.newInstance(modal));
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle args = getArguments();
    if (args != null) {
      // A missing key falls back to non-modal.
      modal = args.getBoolean(KEY_MODAL, false);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // The Done item is looked up in the toolbar's own menu, not in the menu passed in.
    Menu toolbarMenu = getToolbarMenu();
    if (toolbarMenu != null) {
      doneMenuItem = toolbarMenu.findItem(R.id.menu_create_item_done);
    } else {
      Timber.e("Null toolbar menu, should you use normal menu or both of them instead?");
    }
    // Re-applies whatever the presenter set before the menu existed.
    setDoneEnabled(doneEnabled);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    // Views must be bound before the toolbar setup below uses mToolbar.
    ButterKnife.bind(this, view);
    // Injection sets the presenter field, so it has to come before getPresenter() is used at
    // attach.
    getActivityComponent().injectChecklistTemplateDetailsFragment(this);

    ViewUtils.clearToolbarTitle(mToolbar);
    initToolbar();

    setHasOptionsMenu(true);
    getPresenter().attachView(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Detaching before super stops presenter callbacks from reaching views that are being torn
    // down.
    getPresenter().detachView();
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_create_item_done:
        // This only changes the store's screen state. The presenter's state subscription then
        // starts the actual creation.
        getPresenter().onDoneClicked();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected int getMenuResource() {
    return R.menu.create_item_menu;
  }

  @Override
  protected ChecklistTemplateDetailsPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.checklist_template_details_fragment;
  }

  @Override
  public void clearEditor() {
    // Removes whichever editor currently sits in the container.
    removeFragmentById(R.id.edit_template_field_container);
  }

  @Override
  public void showError(ErrorInfo exception) {
    ErrorReporter.showErrorToast(getContext(), exception);
    // Hides the loading view so a failed load doesn't leave it showing.
    AppUtils.setGone(mInitialLoadingProgressBar);
  }
}
