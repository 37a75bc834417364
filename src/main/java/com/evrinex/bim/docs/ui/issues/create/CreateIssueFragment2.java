/*
 * Fragment screen for creating an issue whose status type is IssueStatusBasic. It plugs
 * CreateIssuePresenter2 and the draft/open picker into the shared base create-issue fragment.
 * Dependencies are injected in onCreate, before the view exists, so the presenter is ready when
 * onCreateView binds views and initViews attaches it. A modal flag passed in the arguments decides
 * which view mode the fragment reports.
 */
package com.evrinex.bim.docs.ui.issues.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenFragmentFactory;

import javax.inject.Inject;

public class CreateIssueFragment2 extends
    BaseCreateIssueFragment<CreateIssueView, IssueStatusBasic, CreateIssuePresenter2>
    implements CreateIssueView {

  @Inject CreateIssuePresenter2 presenter;
  @Inject IssueTextHelper imageHelper;

  private boolean isModal;

  /**
   * The flag travels in the arguments Bundle under the key "modal", which onCreate reads back, so
   * both places must use the same key.
   */
  public static CreateIssueFragment2 createModal(boolean isModal) {
    Bundle args = new Bundle();
    args.putBoolean("modal", isModal);
    CreateIssueFragment2 fragment = new CreateIssueFragment2();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected CreateIssuePresenter2 getPresenter() {
    return presenter;
  }

  @Override protected void initViews() {
    presenter.attachView(this);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs right after super.onCreate and before any view work, so presenter is non-null
    // by the time initViews attaches it.
    getActivityComponent().inject(this);
    Bundle args = getArguments();
    // With no arguments, isModal keeps its default of false and the fragment reports REGULAR.
    if (args != null) {
      isModal = args.getBoolean("modal", false);
    }
  }

  @Override public @NonNull View onCreateView(LayoutInflater inflater,
                                              @Nullable ViewGroup container,
                                              @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Views are bound before onViewReady is called, so that call already sees the bound fields.
    ButterKnife.bind(this, view);
    onViewReady(view);
    return view;
  }

  @Override protected Fragment createPickerFragment() {
    return new DraftOpenFragmentFactory();
  }

  @Override protected Class getPickerFragmentClass() {
    return DraftOpenFragmentFactory.class;
  }

  /** MODAL when created with the modal flag set, REGULAR inside the viewer's drawer. */
  @Override public ModeCache.ViewMode getTabType() {
    return isModal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR;
  }
}
