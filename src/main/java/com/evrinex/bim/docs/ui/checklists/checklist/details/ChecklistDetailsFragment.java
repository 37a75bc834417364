/*
 * Hosts a checklist's details as a toolbar screen with Overview and Items tabs in a ViewPager, and
 * acts as the passive view for ChecklistDetailsPresenter. The presenter is injected in
 * onCreateView and attached there after the views are bound. It drives navigation by calling the
 * show methods. These either push an editor screen (assignee, attachments, text, date) into
 * R.id.fragment_container or open a dialog, and the user's choices are passed back to presenter
 * methods. The title-edit dialog lives in the child fragment manager under a fixed tag, so it can
 * be found again to set errors, dismiss it or rewire it after recreation.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.lbs.browser.LbsBrowserFragment;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.base.text.SimpleEditTextFragment;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistAttachmentsFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.assignee.ChecklistAssigneeFragment2;
import com.evrinex.bim.docs.ui.common.dialog.AlertDialogFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import timber.log.Timber;

public class ChecklistDetailsFragment extends ToolbarContainerFragment implements BackPressHandler, ChecklistDetailsView {

  /**
   * Argument key read by shouldShowHomeAsUp and set only through newInstance.
   */
  private static final String IS_ACTION_BUTTON_SHOW_BACK = "isActionButtonShowBack";
  /**
   * Child-fragment tag of the title-edit dialog. Every lookup of that dialog (errors, dismissal,
   * restore) goes through this tag, and a fragment already present under it stops a second dialog
   * from opening.
   */
  private static final String EDIT_CHECKLIST_TITLE_TAG   = "EDIT_CHECKLIST_TITLE_TAG";

  /**
   * Filled by the activity component in onCreateView, or by ChecklistDetailsInjector, so it is
   * null until the view is first created.
   */
  @Inject
  ChecklistDetailsPresenter presenter;

  @BindView(R.id.appbar)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.toolbar)
  Toolbar mToolBar;

  @BindView(R.id.viewpager)
  ViewPager mViewPager;
  @BindView(R.id.tabs)
  TabLayout mTabLayout;

  /**
   * Kept across view recreation for as long as this fragment instance lives, so the tab fragments
   * it holds are built once per instance.
   */
  private ChecklistPagerAdapter pagerAdapter;

  /**
   * Create new instance
   */
  public static ChecklistDetailsFragment newInstance(boolean isActionButtonShowBack) {
    // The flag goes into the arguments bundle, which the framework restores when it recreates the
    // fragment through its no-argument constructor.
    ChecklistDetailsFragment fragment = new ChecklistDetailsFragment();
    final Bundle b = new Bundle();
    b.putBoolean(IS_ACTION_BUTTON_SHOW_BACK, isActionButtonShowBack);
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  protected boolean shouldShowHomeAsUp() {
    boolean isActionButtonShowBack;
    Bundle arguments = getArguments();
    // Missing arguments count as false. The flag only sets the app bar's activated state. Whether
    // the up arrow shows depends only on the two-panel resource: it is hidden in two-panel mode.
    isActionButtonShowBack = !(arguments == null) && arguments.getBoolean(IS_ACTION_BUTTON_SHOW_BACK, false);
    mAppBarLayout.setActivated(isActionButtonShowBack);
    return !getResources().getBoolean(R.bool.is_two_panel_mode);
  }

  @Override
  public boolean handleBackPress(boolean isStateSaveAllowed) {
    Timber.i("onBackPressed: ChecklistDetailsFragment");
    // A child screen in the container gets the back press first. The presenter decides only if no
    // child consumes it, and true means the press was handled.
    return AppUtils.handleChildFragmentById(this, R.id.fragment_container, isStateSaveAllowed)
        || presenter.onBackPressed();
  }

  @Override
  public void showError(@NonNull ErrorInfo errorInfo) {
    // Errors are only logged at debug level; nothing is shown to the user.
    Timber.d("View error: %s", errorInfo.getMessage());
  }

  @Override
  public void showTitleError() {
    // Does nothing if no title dialog is found under its tag or its layout lacks the wrapper view;
    // otherwise the message appears under the input field.
    Dialog dialog = getEditTitleDialog();
    if (dialog != null) {
      TextInputLayout textInputLayout = dialog.findViewById(R.id.dialog_wrapper);
      if (textInputLayout != null) {
        textInputLayout.setError(getString(R.string.edit_issue_title_error_message));
      }
    }
  }

  @Override
  public void showTitleTooLongError() {
    // Same lookup as showTitleError, but with the too-long message.
    Dialog dialog = getEditTitleDialog();
    if (dialog != null) {
      TextInputLayout textInputLayout = dialog.findViewById(R.id.dialog_wrapper);
      if (textInputLayout != null) {
        textInputLayout.setError(getString(R.string.edit_issue_title_too_long_error_message));
      }
    }
  }

  @Override
  public void showAssigneeScreen() {
    // This and the other container screens below first check for an existing instance of the same
    // class, so repeated presenter calls do not stack duplicate screens.
    if (getFragment(AssigneeViewPagerFragment.class) == null) {
      addFragmentToContainer(
          R.id.fragment_container,
          AssigneeViewPagerFragment.newInstance(AssigneeViewPagerFragment.AssigneePickerMode.ASSIGN_TO));
    }
  }

  @Override
  public void showTemplateItemsScreen(final List<String> attachments) {
    if (getFragment(ChecklistAttachmentsFragment.class) == null) {
      addFragmentToContainer(
          R.id.fragment_container,
          ChecklistAttachmentsFragment.newInstance(attachments,
              AttachmentEvent.AttachmentSource.Checklist));
    }
  }

  @Override
  public void showImageMarkupScreen() {
    // Unlike the container screens, markup review opens full screen with no duplicate check;
    // closeFragment removes it.
    showFullScreenRootFragment(new ImageMarkupReviewFragment());
  }


  @Override
  public void closeFragment() {
    removeFullScreenRootFragment();
  }

  @Override
  public void showAssigneeSelectionScreen(String currentAssigneeId, final String textFieldText) {

    if (getFragment(ChecklistAssigneeFragment2.class) == null) {
      addFragmentToContainer(
          R.id.fragment_container,
          ChecklistAssigneeFragment2.newInstance(AssigneeViewPagerFragment.AssigneePickerMode.ASSIGN_TO,
              currentAssigneeId,
              textFieldText));
    }
  }

  @Override
  public void showAttachmentScreen() {
    if (getFragment(LbsBrowserFragment.class) == null) {
      addFragmentToContainer(
          R.id.fragment_container,
          new LbsBrowserFragment());
    }
  }

  @Override
  public void showTextEditorScreen() {

    if (getFragment(SimpleEditTextFragment.class) == null) {
      addFragmentToContainer(
          R.id.fragment_container,
          new SimpleEditTextFragment());
    }
  }

  @Override
  public void showDatePickerScreen() {
    if (getFragment(DatePickerFragment.class) == null) {
      addFragmentToContainer(R.id.fragment_container,
          DatePickerFragment.newInstance(DatePickerFragment.DateType.SCHEDULED_DATE, false));
    }
  }

  @NonNull
  @Override
  protected Toolbar getToolbar() {
    return mToolBar;
  }

  @Override
  public void selectTab(final ChecklistDetailsTab tab) {
    // The tab position is used directly as the pager index, e.g. ITEMS goes to page 1.
    mViewPager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void setEditTitleMenuVisible(final boolean isVisible) {
    // The menu may not exist yet. onCreateOptionsMenu asks the presenter to refresh visibility
    // again once it does.
    if (getToolbarMenu() != null) {
      MenuItem item = getToolbarMenu().findItem(R.id.menu_checklist_edit_title);
      if (item != null) {
        item.setVisible(isVisible);
      }
    }
  }

  @Override
  public void setTitle(final String title) {
    mToolBar.setTitle(title);
  }

  @Override
  protected int getMenuResource() {
    return R.menu.checklist_details;
  }

  @Override
  public void showSignatureNotAvailableDialog() {
    // Single-button informational dialog whose button only dismisses it.
    DialogUtils.createDialogFromResources(getContext(),
        R.string.signature_not_available_title,
        R.string.signature_not_available_description,
        R.string.got_it,
        (dialog, which) -> dialog.dismiss(),
        true).show();
  }

  @Override
  public void resetFragmentContainer() {
    // Removes whatever editor screen is in the container, then re-initialises the toolbar for this
    // screen.
    removeFragmentById(R.id.fragment_container);
    initToolbar();
  }

  @Override
  public int getCurrentTabPosition() {
    return mViewPager.getCurrentItem();
  }

  @Override
  public void showEditTitleDialog(@NonNull final String title) {
    // The tag check keeps a second dialog from opening while one exists, including one restored
    // after recreation.
    if (getFragmentByTag(EDIT_CHECKLIST_TITLE_TAG) == null) {
      AlertDialog dialog = createEditTitleDialog(title);
      AlertDialogFragment alertFragment = AlertDialogFragment.newInstance(dialog);
      setupEditTitleDialog(alertFragment, dialog);
      alertFragment.show(getChildFragmentManager(), EDIT_CHECKLIST_TITLE_TAG);
    }
  }

  private void setupEditTitleDialog(@NonNull final AlertDialogFragment alertFragment, @NonNull final Dialog dialog) {
    // With dismiss-on-click off, the dialog stays open after Save, so the presenter can report
    // validation errors into it; closing is left to dismissEditTitleDialogView. The lambdas
    // capture this fragment and this dialog, which is why onCreateView sets them again on restore.
    alertFragment.setDismissOnClick(false);
    alertFragment.setCancelable(false);
    alertFragment.setClickListeners(
        (b) -> onEditTitleSaved(dialog, b),
        this::onEditTitleCancelled);
  }

  private AlertDialog createEditTitleDialog(@NonNull final String title) {
    // Callers wrap the returned dialog in an AlertDialogFragment, which shows it under the tag.
    return DialogUtils.showInputDialogWithTitleRes(
        getActivity(),
        R.string.title,
        title,
        R.layout.dialog_edittext,
        R.id.dialog_wrapper,
        R.id.dialog_content,
        true, 100);
  }

  private void dismissEditTitleDialog() {
    DialogFragment dialog = (DialogFragment) getFragmentByTag(EDIT_CHECKLIST_TITLE_TAG);
    // dismissAllowingStateLoss lets this run even after the fragment's state is saved, where a
    // plain dismiss would throw.
    if (dialog != null && dialog.getDialog().isShowing()) {
      dialog.dismissAllowingStateLoss();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.checklist_details_fragment, container, false);
    // Views are bound before injection and before the presenter attaches, because presenter
    // callbacks touch the toolbar and pager.
    ButterKnife.bind(this, rootView);
    getActivityComponent().injectChecklistDetailsFragment(this);
    mTabLayout.setupWithViewPager(mViewPager);
    initToolbar();

    // Reused when the view is recreated for the same instance; a fresh adapter would rebuild the
    // tab fragments.
    if (pagerAdapter == null) {
      pagerAdapter = new ChecklistPagerAdapter(getChildFragmentManager());
    }

    setHasOptionsMenu(true);
    mViewPager.setAdapter(pagerAdapter);
    // Selecting a page asks the presenter to recompute whether the edit-title item shows, so its
    // visibility is re-evaluated per tab.
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(final int position) {
        presenter.refreshTitleVisibility();
      }

      @Override
      public void onPageScrollStateChanged(final int state) {

      }
    });

    AlertDialogFragment editTitleDialogFragment =
        (AlertDialogFragment) getFragmentByTag(EDIT_CHECKLIST_TITLE_TAG);
    // This runs only on recreation, and only if the tagged dialog fragment came back. It is given
    // a newly built dialog with empty starting text and the same listeners, since both are set
    // from code and not from arguments.
    if (savedInstanceState != null && editTitleDialogFragment != null) {
      AlertDialog dialog = createEditTitleDialog("");
      editTitleDialogFragment.setDialog(dialog);
      setupEditTitleDialog(editTitleDialogFragment, dialog);
    }

    // Attached last, once the views, adapter and listeners exist.
    presenter.attachView(this);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Detached before the views are torn down so the presenter stops calling into them.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Re-run here because setEditTitleMenuVisible does nothing while the menu does not exist.
    presenter.refreshTitleVisibility();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == R.id.menu_checklist_edit_title) {
      // The presenter decides whether to open the title dialog. The item is still passed on to the
      // base class.
      presenter.onEditStarted();
    }
    return super.onOptionsItemSelected(item);
  }

  private void onEditTitleSaved(@NonNull Dialog dialog, View v) {
    // Reads the field from the dialog captured at setup, not through a tag lookup.
    EditText editText = dialog.findViewById(R.id.dialog_content);
    presenter.saveTitle(editText.getText().toString());
  }

  private void onEditTitleCancelled(View b) {
    presenter.onEditCancelled();
  }

  @Override
  public void dismissEditTitleDialogView() {
    dismissEditTitleDialog();
  }

  @Override
  public void showReopenDescriptionDialog() {
    // The two listeners pair, in order, with the reopen and cancel labels.
    DialogUtils.createAlertDialog(getActivity(), R.string.checklist_reopen_description_title,
        R.string.checklist_reopen_description, R.string.reopen, R.string.cancel,
        this::onReopenConfirmed,
        this::onShowSignaturesConfirmed)
        .show();
  }

  @Override
  public void showSignatureSignedDialog() {
    final int descrRes = R.string.checklist_signature_signed_description;
    DialogUtils.createAlertDialog(getContext(),
        R.string.checklist_signature_signed_title,
        descrRes,
        R.string.show_signatures,
        R.string.cancel,
        this::onReopenAndShowSignaturesConfirmed,
        this::onSignaturesDialogConfirmed)
        .show();
  }

  @Override
  public void showReopenSignedDialog() {
    DialogUtils.createAlertDialog(getContext(), R.string.checklist_signature_reopen_signed_title,
        R.string.checklist_signature_reopen_signed_description,
        R.string.reopen_and_show_signatures,
        R.string.cancel,
        this::onReopenSignedConfirmed,
        null).show();
  }

  /**
   * Each handler below only forwards to one presenter call. Which button triggers which call is
   * fixed by the show method that registers it.
   */
  private void onReopenSignedConfirmed(final DialogInterface dialog, final int which) {
    presenter.checkInProgressStatus();
  }

  private void onSignaturesDialogConfirmed(final DialogInterface dialog, final int which) {
    presenter.onGalleryPick();
  }

  private void onReopenAndShowSignaturesConfirmed(final DialogInterface dialog, final int which) {
    presenter.onAddPhoto();
  }

  private void onReopenConfirmed(final DialogInterface dialog, final int which) {
    presenter.refreshEditable();
  }

  private void onShowSignaturesConfirmed(final DialogInterface dialog, final int which) {
    // This handler dismisses the dialog itself before pausing editing.
    dialog.dismiss();
    presenter.pauseEditing();
  }

  private Dialog getEditTitleDialog() {
    // Null when no dialog fragment is under the tag, or when that fragment has no dialog.
    DialogFragment fragment = ((DialogFragment) getFragmentByTag(EDIT_CHECKLIST_TITLE_TAG));
    return fragment != null ? fragment.getDialog() : null;
  }

  @Override
  public ModeCache.ViewMode getTabType() {
    // This screen always reports the regular view mode.
    return ModeCache.ViewMode.REGULAR;
  }

  /**
   * PagerAdapter for the checklist details tabs
   */
  private class ChecklistPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab fragments keyed by tab position, filled once in the constructor.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();

    ChecklistPagerAdapter(FragmentManager fm) {
      super(fm);

      // Runs during onCreateView, so getContext returns the attached context. Fragment.instantiate
      // needs each tab class to have a public no-argument constructor.
      Context context = getContext();
      ChecklistDetailsTab overview = ChecklistDetailsTab.OVERVIEW;
      pages.put(overview.getPosition(), overview.createFragment(context));
      ChecklistDetailsTab items = ChecklistDetailsTab.ITEMS;
      pages.put(items.getPosition(), items.createFragment(context));
    }

    @Override
    public int getCount() {
      // Two pages, one for each tab put in the constructor.
      return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
      // The position is used as a key, which matches the index because the keys are 0 and 1.
      // Positions past the end return null.
      return position < pages.size() ? pages.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // An unknown position falls back to the Overview title through fromPosition.
      return getString(ChecklistDetailsTab.fromPosition(position).getTitleRes());
    }
  }
}
