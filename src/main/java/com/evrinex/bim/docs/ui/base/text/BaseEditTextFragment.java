/*
 * Hosts a text editor screen: it inflates the layout, binds the views and attaches itself to the
 * BaseEditTextPresenter that the subclass supplies. It forwards each edit, navigation tap, back
 * press, menu choice and dialog button to that presenter. The presenter calls back through
 * EditTextView to fill the fields, show the count and required errors, switch the navigation icon
 * between back and done, and show the delete dialog. Views must be bound before attachEditView,
 * because the presenter may call showModel at once.
 */
package com.evrinex.bim.docs.ui.base.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public abstract class BaseEditTextFragment extends ToolbarContainerFragment implements
    EditTextView,
    BackPressHandler {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(androidx.preference.R.id.content)
  EditText mContent;
  @BindView(R.id.max_chars_error)
  View mError;
  @BindView(R.id.chars_count)
  TextView mCharCountTxt;
  @BindView(R.id.max_chars_error_txt)
  TextView mErrorTxt;
  @BindView(R.id.required_error_txt)
  TextView mRequiredErrorTxt;
  @BindView(R.id.text_container)
  View mContentContainer;

  /**
   * Loaded in onCreateView; updateNavigationIcon shows the done icon while the text passes
   * validation and the back icon otherwise.
   */
  private Drawable backIcon;
  private Drawable doneIcon;
  /**
   * Last dialog built by showDeleteDialog, kept so that a repeat request hides the one still
   * showing before a new one is made.
   */
  private Dialog deleteDialog;

  /**
   * Only afterTextChanged does work: it passes the trimmed text to the presenter, which decides
   * whether to validate it.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      getPresenter().onTextChanged(editable.toString().trim());
    }
  };

  @NonNull
  public abstract BaseEditTextPresenter getPresenter();

  /**
   * Bound to the toolbar navigation icon; saveText sends nothing when the text is over the limit,
   * so the tap then has no effect.
   */
  private void onDoneClicked(View view) {
    getPresenter().saveText(mContent.getText().toString().trim());
  }

  /**
   * A tap anywhere in the text container focuses the EditText through ViewUtils.
   */
  private void onContentContainerClicked(View view) {
    ViewUtils.tapEditText(mContent, true);
  }

  private void onDeleteConfirmed(DialogInterface dialog, int which) {
    getPresenter().confirmDelete();
  }

  private void onDeleteCancelled(DialogInterface dialog, int which) {
    getPresenter().cancelDeleteRequest();
  }

  /**
   * Cancelling the dialog by back or an outside tap clears the request, like the cancel button, so
   * the dialog is not shown again on the next attach.
   */
  private void onDeleteDismissed(DialogInterface dialog) {
    getPresenter().cancelDeleteRequest();
  }

  /**
   * Consumes every back press and sends the model's stored content through saveOnBack, not the
   * text currently in the field.
   */
  @Override
  public boolean handleBackPress(boolean clicked) {
    getPresenter().saveOnBack();
    return true;
  }

  @NonNull
  @Override
  protected View.OnClickListener createNavigationClickListener() {
    return this::onDoneClicked;
  }

  @Override
  public void updateNavigationIcon(boolean isValid) {
    mToolbar.setNavigationIcon(isValid ? doneIcon : backIcon);
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  /**
   * Called for non-empty text. The required note is hidden, the over-limit note follows hasError,
   * and the icon shows done while the text is within the limit; for example 12 characters against
   * a limit of 10 gives hasError true and the back icon.
   */
  @Override
  public void updateCharCount(boolean hasError, int maxChars, int charCount) {
    AppUtils.setVisibleOrGone(false, mRequiredErrorTxt);
    AppUtils.setVisibleOrGone(hasError, mError);
    mCharCountTxt.setText(getString(R.string.max_chars_count_note, charCount, maxChars));
    updateNavigationIcon(!hasError);
  }

  @Override
  public void showError(ErrorInfo errorInfo) {

  }

  /**
   * Hides a dialog still on screen before building a fresh one, so repeated requests, for example
   * a replay after re-attach, don't stack two dialogs.
   */
  @Override
  public void showDeleteDialog() {
    if (deleteDialog != null && deleteDialog.isShowing()) {
      deleteDialog.hide();
    }
    deleteDialog = DialogUtils.createTwoButtonDialog(getContext(), R.string.delete_note_alert,
        R.string.delete, R.string.cancel,
        this::onDeleteConfirmed, this::onDeleteCancelled);
    deleteDialog.setOnCancelListener(this::onDeleteDismissed);
    deleteDialog.show();
  }

  /**
   * The delete item is offered only when the presenter's canDelete allows it; otherwise the menu
   * is emptied.
   */
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (!getPresenter().canDelete()) {
      menu.clear();
    } else {
      super.onCreateOptionsMenu(menu, inflater);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.edit_text_fragment, container, false);
    ButterKnife.bind(this, view);

    // Attach only after binding: when a model is already loaded, the presenter calls showModel
    // right away and writes to the bound views.
    getPresenter().attachEditView(this);

    backIcon = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
    doneIcon = getResources().getDrawable(R.drawable.ic_done_blue_24dp);
    initToolbar();
    setHasOptionsMenu(true);
    // The watcher is added after attach, so text set by an immediate showModel doesn't reach the
    // presenter. A later asynchronous showModel does reach it, but that text normally matches the
    // model, so changed stays false.
    mContent.addTextChangedListener(textWatcher);

    ViewUtils.tapEditText(mContent, true);
    mContentContainer.setOnClickListener(this::onContentContainerClicked);

    return view;
  }

  @Override
  public void onDestroyView() {
    // Detach before the views are destroyed, so later results stop reaching this view.
    getPresenter().detachView();
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_item_delete_text:
        getPresenter().requestDelete();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The cursor moves to the end of any existing text; the error notes are filled here but stay
   * hidden until updateCharCount or showRequiredError shows them.
   */
  @Override
  public void showModel(EditTextData data) {
    String content = data.getContent();
    mToolbar.setTitle(data.getTitle());
    mContent.setHint(data.getHint());
    mContent.setText(content);
    if (!AppUtils.isNullOrEmpty(content)) {
      mContent.setSelection(content.length());
    }

    String maxCharsNote = getString(R.string.max_chars_error_note, data.getMaxChars());
    mErrorTxt.setText(maxCharsNote);
    mRequiredErrorTxt.setText(getString(R.string.required_error_note, data.getTitle()));
  }

  /**
   * Showing the required error also switches the icon to back.
   */
  @Override
  public void showRequiredError(boolean show) {
    AppUtils.setVisibleOrGone(show, mRequiredErrorTxt);
    updateNavigationIcon(!show);
  }

  @Override
  protected int getMenuResource() {
    return R.menu.checklist_item_text_menu;
  }

  @Override
  protected String getToolbarTitle() {
    return "";
  }
}
