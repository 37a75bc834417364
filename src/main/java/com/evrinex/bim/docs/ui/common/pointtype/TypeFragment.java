/*
 * Lets the user pick a point type from the shared RobotPointController.pointTypes list, or add a
 * new one, and sends the choice through TypePresenter. It reuses the role screen's layouts. The
 * chosen type is written to RobotPointController.lastPayload. onCreate injects the presenter, and
 * onCreateView loads the types, binds the list and calls attachAndLoad. A tap on a row either
 * saves that type and leaves the screen, or opens an input dialog whose OK handler checks the
 * text, adds it and saves it.
 */
package com.evrinex.bim.docs.ui.common.pointtype;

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
 * Fragment for selecting a point type.
 */
public class TypeFragment extends ToolbarContainerFragment implements TypeView {

  @BindView(R.id.list)
  ListView mList;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  /**
   * Set by TypeFragmentInjector during the injection in onCreate, and used from onCreateView
   * onward.
   */
  TypePresenter presenter;

  ArrayAdapter<String> adapter;

  /**
   * Input dialog for a new type, or null when none is held; dismissDialog always resets it to
   * null.
   */
  protected AlertDialog dialog;

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.type);
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void highlightType(final String type) {
    // A null or empty type leaves the check state unchanged, so the "none" entry is never checked
    // from here.
    if (type == null || type.length() <= 0) {
      return;
    }

    // Checks only the first entry equal to the type; when nothing matches, the list is left as it
    // is.
    for (int i = 0; i < RobotPointController.pointTypes.size(); i++) {
      if (type.equals(RobotPointController.pointTypes.get(i))) {
        mList.setItemChecked(i, true);
        return;
      }
    }
  }

  private void showInputDialog(View.OnClickListener okListener) {
    // Opens a dialog only when no reference is held; a held reference, even to a dismissed dialog,
    // stops a new one until dismissDialog clears it.
    if (dialog == null) {
      dialog = DialogUtils.showInputDialogWithTitleRes(getContext(),
          R.string.enter_type, "",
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
    // Cleared even when the dialog was already dismissed, so that showInputDialog can build a
    // fresh dialog next time.
    dialog = null;
  }

  private void confirmNewType(View v) {
    final EditText typeText = dialog.findViewById(R.id.dialog_content);
    // Empty input saves nothing, but still closes the dialog and leaves the screen.
    if (typeText != null && typeText.getText().length() > 0) {
      final String newtype = typeText.getText().toString();
      // Rejected text returns early and keeps the dialog open for editing.
      if (newtype.contains(",") || newtype.contains("\"") || newtype.contains("'")) {
        RobotPointController.showMessageRes(getContext(), R.string.err_comma);
        return;
      }

      RobotPointController.lastPayload = newtype;

      // The plus-sign entry is removed and added back so the new type goes just before it and the
      // add entry stays last; for example, [none, T, +] becomes [none, T, U, +].
      if (!RobotPointController.pointTypes.contains(RobotPointController.lastPayload)) {
        RobotPointController.pointTypes.remove(getContext().getString(R.string.plus_sign));
        RobotPointController.pointTypes.add(RobotPointController.lastPayload);
        RobotPointController.pointTypes.add(getContext().getString(R.string.plus_sign));
      }
      // TypePresenter forwards this only when its view is attached and a request result has been
      // loaded.
      presenter.saveType(RobotPointController.lastPayload);
    }

    dismissDialog();

    getActivity().onBackPressed();
  }

  private void onTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
    Timber.i("chose type:%s", RobotPointController.pointTypes.get(position));

    // The last position is the add entry. Position 0 is "none" and stores an empty type. Any other
    // position stores that list value.
    if (position == RobotPointController.pointTypes.size() - 1) {

      // add type
      showInputDialog(v -> confirmNewType(v));
    } else {
      if (position > 0) {
        RobotPointController.lastPayload = RobotPointController.pointTypes.get(position);
      } else {
        // none
        RobotPointController.lastPayload = "";
      }

      presenter.saveType(RobotPointController.lastPayload);
      getActivity().onBackPressed();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must happen here, before onCreateView calls the presenter.
    getActivityComponent().injectTypeFragment(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    final View root = inflater.inflate(R.layout.point_role, container, false);
    ButterKnife.bind(this, root);

    // Types are loaded into the shared list before the adapter wraps it.
    ViewerHolder.instance.loadPointTypes(getContext());

    ViewUtils.clearToolbarTitle(mToolbar);
    initToolbar();

    adapter = new ArrayAdapter<>(getContext(),
        R.layout.point_role_item, RobotPointController.pointTypes);
    mList.setAdapter(adapter);
    mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    mList.setOnItemClickListener((parent, view, position, id) -> onTypeItemClick(parent, view, position, id));

    // Checks the current static selection right away; the presenter highlights the loaded value
    // when its request result arrives.
    highlightType(RobotPointController.lastPayload);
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
    Timber.e("Error in point type");
    ErrorReporter.showErrorToast(getContext(), error);
  }

}
