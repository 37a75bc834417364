/*
 * Shows one daily log as a list of widgets, with its date, status, sync banners, a submit button
 * and an empty state. The presenter is injected in onCreate and attached at the end of
 * onCreateView, once views are bound and the adapter is set. It is detached in onDestroyView.
 * While attached, the presenter drives the screen through the DailyLogWidgetListView methods:
 * these toggle visibility, set texts and push items into the adapter. Widget taps, the menu item,
 * banner taps, the submit button and the dialog buttons are routed back to the presenter.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogFilter;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import timber.log.Timber;

public class DailyLogWidgetListFragment extends BaseRefreshableFragment
    implements DailyLogWidgetListView, DailyLogWidgetListAdapter.WidgetClickListener, BackPressHandler {

  /**
   * Written from outside by DailyLogWidgetListFragmentInjector.setFragmentDataSource.
   */
  protected IssueTextHelper dataSource;
  /**
   * Written by DailyLogWidgetListFragmentInjector.setFragmentPresenter; it must be non-null by
   * onCreateView, which calls attachView on it, and by getSubtitle.
   */
  DailyLogListPresenter presenter;
  /**
   * Created lazily in onCreateView and kept when the view is destroyed, so a recreated view on the
   * same fragment reuses the same adapter instance.
   */
  DailyLogWidgetListAdapter adapter;

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(androidx.legacy.preference.R.id.recycler_view) SmoothScrollRecyclerView mRecyclerView;
  @BindView(R.id.refresh_view) View mRefreshView;
  @BindView(R.id.empty_state_view) View mEmptyStateView;
  @BindView(R.id.empty_state_text) TextView mEmptyStateTextView;
  @BindView(R.id.empty_state_image) ImageView mEmptyStateImageView;
  @BindView(R.id.daily_log_date) TextView mDate;
  @BindView(R.id.daily_log_status) TextView mStatus;
  @BindView(R.id.publish) View mSubmitButton;
  @BindView(R.id.item_not_synced_message) View mNotSyncedMessage;
  @BindView(R.id.item_sync_failed_message) View mSyncFailedMessage;
  @BindView(R.id.view_only_message) View mViewOnlyMsg;

  /**
   * dismissDialog acts on this only when it is non-null and showing, and nulls it afterwards.
   */
  private AlertDialog dialog;

  @Override
  protected int getMenuResource() {
    return R.menu.daily_logs_menu;
  }

  @Override
  protected DailyLogListPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void showWidgetList(List<WidgetComparable> widgets, boolean viewOnly, boolean isDivider) {
    adapter.updateItems(widgets, viewOnly, isDivider);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.daily_log_widget_list_fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen here, before onCreateView, because onCreateView calls attachView on
    // the injected presenter.
    getComponent().injectDailyLogWidgetListFragment(this);
  }

  @Nullable
  @Override
  public View onCreateView(
          LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Fills every @BindView field from the inflated layout; each field read below depends on this
    // having run first.
    ButterKnife.bind(this, view);

    ViewUtils.clearToolbarTitle(mToolbar);
    setUpToolbar();
    setHasOptionsMenu(true);

    // The null check means a second onCreateView reuses the existing adapter rather than replacing
    // it.
    if (adapter == null) {
      adapter = new DailyLogWidgetListAdapter(this);
    }

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
    ViewUtils.disableChangeAnimations(mRecyclerView);

    mSubmitButton.setOnClickListener(this::onSubmitClicked);
    mSyncFailedMessage.setOnClickListener(this::onSyncFailedClicked);
    mViewOnlyMsg.setOnClickListener(this::onViewOnlyClicked);

    // Attached only after binding, the adapter and the click listeners are set up, so any view
    // method the presenter calls finds them in place.
    presenter.attachView(this);

    return view;
  }

  @Override
  public void onDestroyView() {
    // Detached before the RecyclerView is reset, so the presenter is no longer attached while the
    // views are being torn down.
    presenter.detachView();

    ViewUtils.resetRecyclerView(mRecyclerView);

    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the change-date item gets extra handling here; every item, this one included, still
    // goes on to super.
    if (item.getItemId() == R.id.menu_item_change_date) {
      presenter.enableEditing();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Called once the project is known, so the toolbar shows its name.
   */
  @Override
  public void setUpToolbar() {
    setToolbarAsActionBar();
  }

  @Override
  public void refreshAdapter() {
    adapter.clearSelection();
  }

  @Override
  public void showSyncFailedAlert() {
    // Retry is paired with the first listener and discard changes with the second, so the two
    // buttons map to retryActions and discardActions.
    DialogUtils.createAlertDialog(
            getContext(), R.string.failed_to_sync, R.string.failed_to_sync_message,
            R.string.retry, R.string.discard_changes,
            (d, which) -> onRetrySyncClicked(d, which),
            (d, which) -> onDiscardChangesClicked(d, which))
            .show();
  }

  @Override
  public boolean handleBackPress(boolean isToolbarNavigationClick) {
    // Only logs; it returns false in every case.
    Timber.i("onBackPressed: ChecklistListFragment");
    return false;
  }

  @Override
  public void onWidgetClick(BaseDailyLogWidgetEntity widget) {
    Timber.d("Widget clicked: %s", widget.getWidgetType());
    presenter.openWidget(widget);
  }

  @NonNull
  @Override
  protected View.OnClickListener createNavigationClickListener() {
    // Off two-panel mode the super listener is used; in two-panel mode navigation goes to
    // openTwoPanel.
    if (!getResources().getBoolean(R.bool.is_two_panel_mode)) {
      return super.createNavigationClickListener();
    }
    return (v) -> onNavigationClicked(v);
  }

  private void onNavigationClicked(View v) {
    getPresenter().openTwoPanel();
  }

  private void onSubmitClicked(View v) {
    presenter.submitDailyLog();
  }

  private void onSyncFailedClicked(View v) {
    getPresenter().showOfflineMessage();
  }

  private void onViewOnlyClicked(View v) {
    getPresenter().showAddButton();
  }

  private void onRetrySyncClicked(DialogInterface dialog, int which) {
    getPresenter().retryActions();
  }

  private void onDiscardChangesClicked(DialogInterface dialog, int which) {
    getPresenter().discardActions();
  }

  /**
   * The Got it button of the view-only alert closes the dialog through dismissDialog.
   */
  private void onGotItClicked(final DialogInterface dialog, int which) {
    dismissDialog();
  }

  private void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
  }

  @Override
  public void updateSyncStatus(SyncStatus status, boolean offline) {
    // The not-synced banner needs both NOT_SYNCED and offline true, while the failed banner
    // depends only on the status. For example, NOT_SYNCED with offline false hides both banners,
    // and SYNC_ERROR shows the failed banner whatever offline is.
    AppUtils.setVisibleOrGone(status == SyncStatus.NOT_SYNCED && offline, mNotSyncedMessage);
    AppUtils.setVisibleOrGone(status == SyncStatus.SYNC_ERROR, mSyncFailedMessage);
  }

  @Override
  public void setAdapterFilter(String statuses) {
    // The filter string is passed through unchanged to the adapter's selectItem.
    adapter.selectItem(statuses);
  }

  @Override
  public void setDate(@NonNull String dateText) {
    mDate.setText(dateText);
  }

  @Override
  public void showDailyLogStatus(@Nullable DailyLogStatus status) {
    // Hidden for null and NEW. The text and background are set only when the status is visible, so
    // status is not dereferenced when it is null.
    final boolean visible = status != null && status != DailyLogStatus.NEW;
    AppUtils.setVisibleOrGone(visible, mStatus);
    if (visible) {
      mStatus.setText(status.getTextResId());
      mStatus.setBackground(ContextCompat.getDrawable(getContext(), status.getLabelDrawableResId()));
    }
  }

  @Override
  public void setViewOnlyVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mViewOnlyMsg);
  }

  @Override
  public void setRefreshVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mRefreshView);
  }

  /**
   * Shows it as an Alert dialog.
   */
  @Override
  public void showViewOnlyAlert() {
    DialogUtils.createDialogFromResources(
        getContext(),
            R.string.widget_list_view_only_alert_title,
            R.string.widget_list_view_only_alert_body,
            R.string.got_it,
            (d, which) -> onGotItClicked(d, which),
            true)
        .show();
  }

  @Override
  public void showError(ErrorInfo errorInfo) {
    ErrorReporter.showErrorToast(getContext(), errorInfo);
  }

  @Override
  public void setSubmitVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mSubmitButton);
  }

  @Override
  public void showEmptyState(
          boolean empty,
          boolean featureEnabled,
          DailyLogFilter filter) {
    // The text and image change only when the list is empty; otherwise the last empty-state
    // content stays in the views while they are hidden.
    if (empty) {
      int textResId = R.string.widget_list_empty_state_offline;
      int drawableResId = R.drawable.empty_state;
      // The offline text and the empty_state image are the defaults. They are replaced only when
      // the feature is disabled or the filter is None. For example, featureEnabled true with
      // filter Edit keeps the offline text. featureEnabled false with filter Read gives the
      // no-daily-log-info text and the portrait image. featureEnabled true with filter None gives
      // the no-permission text and icon.
      if (!featureEnabled || DailyLogFilter.None.equals(filter)) {
        switch (filter) {
          case None:
            textResId = R.string.widget_list_empty_state_no_permission;
            drawableResId = R.drawable.ic_no_permissions;
            break;
          case Edit:
            textResId = R.string.widget_list_empty_state;
            break;
          case Read:
            textResId = R.string.widget_no_daily_log_info;
            drawableResId = R.drawable.empty_state_portrait;
            break;
          default:
            break;
        }
      }
      mEmptyStateTextView.setText(textResId);
      mEmptyStateImageView.setImageResource(drawableResId);
    }
    // The list and the empty-state view are always set to opposite visibility.
    AppUtils.setVisibleOrGone(!empty, mRecyclerView);
    AppUtils.setVisibleOrGone(empty, mEmptyStateView);
  }

  @Override
  protected String getSubtitle() {
    // The presenter's project id is used as the toolbar subtitle.
    return presenter.getProjectId();
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.daily_logs);
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }
}
