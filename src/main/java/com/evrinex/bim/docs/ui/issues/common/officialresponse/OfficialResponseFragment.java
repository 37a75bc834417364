/*
 * Takes typed response text and, on save, writes it together with the status given to newInstance
 * onto the issue the issue list presenter currently holds. newInstance puts the status in the
 * arguments. onCreateView finds the views, wires the save button and sets up the toolbar.
 * saveResponse reads the current issue, asks the sync manager to update it, and goes back on
 * success. Only one save subscription is kept, and onDestroyView cancels it so no result reaches a
 * view that is gone.
 */
package com.evrinex.bim.docs.ui.issues.common.officialresponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import rx.Subscription;
import timber.log.Timber;

/**
 * The official response of a document issue: opened when the issue is set to a status that needs
 * one (answered, or closed without an answer). The typed response is saved with that status on
 * the selected issue, and the screen closes.
 */
public class OfficialResponseFragment extends ToolbarContainerFragment {

  /**
   * Argument key under which newInstance stores the target status and saveResponse reads it back.
   */
  private static final String ARG_STATUS = "official_response_status";

  private EditText responseText;
  private Toolbar toolbar;
  /**
   * Save in flight; replaced by a new save and cancelled in onDestroyView.
   */
  private Subscription saveSubscription;

  public static OfficialResponseFragment newInstance(@NonNull IssueStatusBasic status) {
    Bundle args = new Bundle();
    // putSerializable keeps the status in the arguments, which the framework restores when it
    // recreates the fragment.
    args.putSerializable(ARG_STATUS, status);
    OfficialResponseFragment fragment = new OfficialResponseFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.response);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.official_response_fragment, container, false);
    toolbar = root.findViewById(R.id.toolbar);
    responseText = root.findViewById(R.id.official_response_text);
    Button save = root.findViewById(R.id.official_response_save);
    save.setOnClickListener(v -> saveResponse());
    // Runs after the toolbar field is found, since getToolbar returns that field.
    initToolbar();
    return root;
  }

  @Override
  public void onDestroyView() {
    AppUtils.unsubscribeQuietly(saveSubscription);
    super.onDestroyView();
  }

  private void saveResponse() {
    // Trimmed first, so text of only spaces counts as empty.
    final String response = responseText.getText().toString().trim();
    if (response.isEmpty()) {
      // An empty response marks the field with an error, using the response label as its text, and
      // saves nothing.
      responseText.setError(getString(R.string.response));
      return;
    }
    // requireArguments throws if the fragment was built without arguments, as happens when
    // newInstance is not used.
    final IssueStatusBasic status = (IssueStatusBasic) requireArguments().getSerializable(ARG_STATUS);
    final AppComponent component =
        ((BimLayoutApplication) requireActivity().getApplication()).getAppComponent();
    AppUtils.unsubscribeQuietly(saveSubscription);
    // The first first() takes only the issue held right now, so later selection changes start no
    // further saves. The cast expects a document issue (IssueEntity); any other type fails there
    // and ends in onSaveError. The second first() takes a single update result and completes the
    // chain.
    saveSubscription = component.issueListPresenter().getDataStream()
        .first()
        .switchMap(issue -> component.issueSyncManager().updateIssueFields((IssueEntity) issue, status, response))
        .first()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(issue -> onSaved(), this::onSaveError);
  }

  private void onSaved() {
    // Hides the keyboard before leaving, so it does not stay open over the previous screen.
    ViewUtils.hideKeyboardFromFragment(this);
    // The activity is null once the fragment is detached; in that case there is nothing to go back
    // from.
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  private void onSaveError(Throwable throwable) {
    // The screen stays open with the typed text, so the user can press save again.
    Timber.e(throwable, "Official response not saved");
    ErrorReporter.showErrorToast(getContext(), new ErrorInfo(throwable, R.string.error_generic_message,
        ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR));
  }
}
