/*
 * Base screen for a single-selection list of users of one user type, showing either the list or a
 * no-results message. The type travels in the fragment's arguments: createArguments writes it and
 * onCreate reads it back. onCreateView inflates and binds the layout, then configures and attaches
 * the subclass's presenter, which onDestroyView detaches again. Search text is passed to the list
 * presenter for filtering, and errors are shown in a dialog.
 */
package com.evrinex.bim.docs.ui.base.assigneelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.user.User;
import com.evrinex.bim.docs.data.model.user.UserType;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListView;
import com.evrinex.bim360.docs.layout.R;

import com.evrinex.bim.docs.util.ErrorInfo;
import utils.DialogUtils2;
import utils.ViewUtils;

public abstract class BaseAssigneeListFragment<S extends User>
    extends SingleSelectableListFragment<S, AssigneeListView<S>>
    implements AssigneeListView<S> {

  //region Views
  @BindView(R.id.empty_state_txt)
  protected TextView mEmptyStateTextView;

  /**
   * Both empty-state views are assigned when ButterKnife binds the inflated layout in
   * onCreateView, and they are null before that.
   */
  @BindView(R.id.project_list_empty_state)
  protected LinearLayout mEmptyStateViewContainer;
  //endregion

  protected UserType userType;

  @Override
  public abstract AssigneeListPresenter getPresenter();

  /**
   * Only the user type is stored here. The raw-list flag read in onCreateView is not set, so it
   * defaults to false unless a caller adds arg_is_raw_list itself.
   */
  public static Bundle createArguments(UserType userType) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("USER_TYPE_TAB", userType);
    return bundle;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments must be set, because getArguments() is dereferenced directly; a fragment created
    // without them fails here.
    userType = (UserType) getArguments().getSerializable("USER_TYPE_TAB");
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.selectable_items_list_fragment, container, false);
    // Binding runs before the list view is configured on the following lines.
    ButterKnife.bind(this, v);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(layoutManager);

    boolean isRawList = getArguments().getBoolean("arg_is_raw_list", false);
    // The raw-list flag is given to the presenter before attachView, so it is already set when the
    // presenter first gets a view.
    getPresenter().setRawList(isRawList);
    getPresenter().attachView(this);
    return v;
  }

  @Override
  public void onDestroyView() {
    // Detaching comes before the superclass teardown, as the counterpart of the attach in
    // onCreateView.
    getPresenter().detachView();
    super.onDestroyView();
  }

  //region AssigneeList MVPView Implementation
  @Override
  public void showError(ErrorInfo errorInfo) {
    DialogUtils2.showErrorDialog(getContext(), errorInfo);
  }

  @Override
  public void onSearchTextChanged(String searchText) {
    // The list presenter may be null, and in that case the search text is ignored.
    if (getListPresenter() != null) {
      getListPresenter().filter(searchText);
    }
  }

  @Override
  public void showEmptyState(boolean display) {
    // The list and the empty-state container are never shown together: display true shows the
    // message and hides the list, and false does the reverse.
    setEmptyStateText();
    ViewUtils.setVisible(display, mEmptyStateViewContainer);
    ViewUtils.setVisible(!display, mRecyclerView);
  }

  @Override
  public UserType getUserType() {
    return this.userType;
  }
  //endregion

  private void setEmptyStateText() {
    mEmptyStateTextView.setText(getResources().getString(R.string.no_results));
  }
}
