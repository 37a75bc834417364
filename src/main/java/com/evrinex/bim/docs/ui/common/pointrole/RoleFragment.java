/*
 * Lets the user pick a point role from the shared RobotPointController.pointRoles list, or add a
 * new one, and sends the choice through RolePresenter. onCreate injects the presenter.
 * onCreateView then loads the roles, binds the list and calls attachAndLoad. A tap on a row either
 * saves that role and leaves the screen, or opens an input dialog whose OK handler checks the
 * text, adds it to the list and saves it. Every chosen role is also written to
 * RobotPointController.selectedRole.
 */
package com.evrinex.bim.docs.ui.common.pointrole;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

/**
 * Fragment for selecting a point role.
 */
public class RoleFragment extends ToolbarContainerFragment implements RoleView {

  @BindView(R.id.list)
  ListView mList;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  /**
   * Set by RoleFragmentInjector during the injection in onCreate, and used from onCreateView
   * onward.
   */
  RolePresenter presenter;

  ArrayAdapter<String> adapter;

  /**
   * Input dialog for a new role, or null when none is held; dismissDialog always resets it to
   * null.
   */
  protected AlertDialog dialog;

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.role);
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void highlightRole(final String role) {
    // A null or empty role leaves the current check state unchanged, so the "none" entry is never
    // checked from here.
    if (role == null || role.length() <= 0) {
      return;
    }
    // Checks only the first entry equal to the role; when nothing matches, the list is left as it
    // is.
    for (int i = 0; i < RobotPointController.pointRoles.size(); i++) {
      if (role.equals(RobotPointController.pointRoles.get(i))) {
        mList.setItemChecked(i, true);
        return;
      }
    }
  }

  private void showInputDialog(View.OnClickListener okListener) {
    // A dialog that is still showing is kept, so repeated taps on the add entry open only one
    // dialog.
    if (dialog == null || !dialog.isShowing()) {
      dialog = DialogUtils.showInputDialogWithTitleRes(getContext(),
          R.string.enter_role, "",
          R.layout.dialog_edittext,
          R.id.dialog_wrapper, R.id.dialog_content,
          true, 100);
      DialogUtils.showDialogWithButtonListeners(dialog, okListener, v -> dismissDialogClick(v));
    }

  }

  private void dismissDialogClick(View v) {
    dismissDialog();
  }

  public void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    // Cleared even when the dialog was already dismissed, so that showInputDialog builds a fresh
    // dialog next time.
    dialog = null;
  }

  private void confirmNewRole(View v) {
    final EditText roleText = dialog.findViewById(R.id.dialog_content);
    // Empty input saves nothing, but still closes the dialog and leaves the screen.
    if (roleText != null && roleText.getText().length() > 0) {
      final String newrole = roleText.getText().toString();
      // Rejected text returns early and keeps the dialog open so the user can edit it.
      if (newrole.contains(",") || newrole.contains("\"") || newrole.contains("'")) {
        RobotPointController.showMessageRes(getContext(), R.string.err_comma);
        return;
      }

      RobotPointController.selectedRole = newrole;
      // The plus-sign entry is removed and added back so the new role lands just before it and the
      // add entry stays last; for example, [none, A, +] becomes [none, A, B, +].
      if (!RobotPointController.pointRoles.contains(RobotPointController.selectedRole)) {
        RobotPointController.pointRoles.remove(getContext().getString(R.string.plus_sign));
        RobotPointController.pointRoles.add(RobotPointController.selectedRole);
        RobotPointController.pointRoles.add(getContext().getString(R.string.plus_sign));
      }
      // RolePresenter forwards this only when its view is attached and a request result has
      // already been loaded.
      presenter.saveRole(RobotPointController.selectedRole);
    }

    dismissDialog();

    getActivity().onBackPressed();
  }

  private void onRoleItemClick(AdapterView<?> parent, View view, int position, long id) {
    Timber.i("chose role:%s", RobotPointController.pointRoles.get(position));

    // The last position is the add entry. Position 0 is "none" and stores an empty role. Any other
    // position stores that list value.
    if (position == RobotPointController.pointRoles.size() - 1) {
      // add role
      showInputDialog(v -> confirmNewRole(v));
    } else {
      if (position > 0) {
        RobotPointController.selectedRole = RobotPointController.pointRoles.get(position);
      } else {
        // none
        RobotPointController.selectedRole = "";
      }
      presenter.saveRole(RobotPointController.selectedRole);
      getActivity().onBackPressed();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must happen here, before onCreateView calls the presenter.
    getActivityComponent().injectRoleFragment(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    final View root = inflater.inflate(R.layout.point_role, container, false);
    ButterKnife.bind(this, root);

    // Roles are loaded into the shared list before the adapter wraps it.
    ViewerHolder.instance.loadRoles(getContext());

    ViewUtils.clearToolbarTitle(mToolbar);
    initToolbar();

    adapter = new ArrayAdapter<>(getContext(),
        R.layout.point_role_item, RobotPointController.pointRoles);
    mList.setAdapter(adapter);
    mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    mList.setOnItemClickListener((parent, view, position, id) -> onRoleItemClick(parent, view, position, id));

    // Checks the current static selection right away; the presenter highlights the loaded value
    // later, when its request result arrives.
    highlightRole(RobotPointController.selectedRole);
    presenter.attachAndLoad(this);
    return root;
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showError(final ErrorInfo error) {
    Timber.e("Error in point role");
    ErrorReporter.showErrorToast(getContext(), error);
  }

}
