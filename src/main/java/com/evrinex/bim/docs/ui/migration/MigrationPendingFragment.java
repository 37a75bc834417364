/*
 * Shows a progress bar that the presenter updates while a data migration runs, and reports errors
 * as toasts. onCreateView injects the presenter, inflates and binds the views, then attaches the
 * fragment, which starts the progress updates. onDestroyView detaches the fragment before the base
 * teardown.
 */
package com.evrinex.bim.docs.ui.migration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public class MigrationPendingFragment extends ToolbarContainerFragment implements
    MigrationPendingView {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.progress_bar)
  ProgressBar mProgressBar;

  MigrationPendingPresenter presenter;

  @Override
  public void showProgress(int progress) {
    // ProgressBar clamps the value to its own range, so out-of-range progress shows as empty or
    // full.
    mProgressBar.setProgress(progress);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Injection happens before bindView below, which dereferences the presenter field.
    getActivityComponent().injectMigrationPendingFragment(this);

    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.migration_pending_fragment, container, false);
    ButterKnife.bind(this, view);

    // Must come after ButterKnife.bind, because attaching starts the subscription and showProgress
    // uses mProgressBar.
    presenter.bindView(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Detaching first keeps progress from being pushed to views that super.onDestroyView releases.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void showError(ErrorInfo error) {
    ErrorReporter.showErrorToast(getContext(), error);
  }
}
