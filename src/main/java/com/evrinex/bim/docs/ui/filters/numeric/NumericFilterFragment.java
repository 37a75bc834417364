/*
 * Shows numeric and text filter entries for point statuses as single-field input dialogs and sends
 * confirmed values to the injected PointFilterPresenter. Each onValue callback, and showMessage,
 * opens a dialog. The numeric dialogs also attach a SimpleTextWatcher whose validator sets or
 * clears the shared static flag RobotPointController.hasError. A confirm handler reads the field
 * and calls an apply method. That method returns early while hasError is true; otherwise it
 * dismisses the dialog, converts the text and calls a presenter setter, with empty input becoming
 * -99999.0 for distance and elevation or -999999.0 for point numbers.
 */
package com.evrinex.bim.docs.ui.filters.numeric;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.BaseFilterSelectionListFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

public class NumericFilterFragment
    extends BaseFilterSelectionListFragment<PointStatus, IssueTypeDataSource> {

  /**
   * Filled in onCreate through the activity component. NumericFilterFragmentInjector can also
   * assign it directly.
   */
  @Inject
  PointFilterPresenter controller;
  /**
   * Holds the open dialog or null. showInputDialog builds one only when the field is null and
   * dismissDialog sets it back to null, so at most one input dialog is held at a time.
   */
  protected AlertDialog   dialog;

  @Override
  public void showMessage(String str) {
    // Opens the description dialog prefilled with str. If a dialog is already held, it is kept,
    // and this call's title, text and listener are not applied.
    showInputDialog(R.string.description_contains, str,
        this::onDescriptionConfirm
    );
  }

  private void onDescriptionConfirm(View view) {
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      applyDescription(text.getText().toString().toLowerCase());
    }
  }

  public void applyDescription(String s) {
    // While a validation error is pending, the apply stops here and the dialog stays open so the
    // entry can be corrected.
    if (RobotPointController.hasError) {
      return;
    }
    dismissDialog();
    controller.setDescription(s);
  }

  @Override
  public void onValueFive(double f) {
    // A value of -99999.0 shows as an empty field; any other value is formatted by
    // RobotPointController.formatDistance.
    showInputDialog(R.string.distance_from, f != -99999.0
            ? RobotPointController.formatDistance(f)
            : "",
        this::onDistanceConfirm
    );
    // The watcher validates every edit, so hasError follows the current text and an invalid entry
    // blocks applyDistance.
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      text.addTextChangedListener(
          new SimpleTextWatcher(text) {
            @Override
            public void onTextEdited(TextView textView, String str) {
              NumericFilterFragment.this.validateDistance(str);
            }
          }
      );
    }
  }

  private void onDistanceConfirm(View view) {
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      applyDistance(text.getText().toString());
    }
  }

  public void applyDistance(String str) {
    if (RobotPointController.hasError) {
      return;
    }
    dismissDialog();
    // Example: an empty string gives -99999.0, the value onValueFive shows as blank, so a cleared
    // entry reopens as an empty field.
    double f = str != null && str.length() != 0
        ? RobotPointController.parseLength(str)
        : -99999.0;
    controller.setDistanceFrom(f);
  }

  @Override
  public void onValueFour(double f) {
    // Elevation dialogs treat -99999.0 as unset when displaying, the value applyElevMax and
    // applyElevMin store for an empty entry, so a cleared value is shown blank.
    showInputDialog(R.string.elev_max, f != -99999.0
            ? RobotPointController.formatDistance(f)
            : "",
        this::onElevMaxConfirm
    );
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      text.addTextChangedListener(
          new SimpleTextWatcher(text) {
            @Override
            public void onTextEdited(TextView textView, String str) {
              NumericFilterFragment.this.validateDistance(str);
            }
          }
      );
    }
  }

  private void onElevMaxConfirm(View view) {
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      applyElevMax(text.getText().toString());
    }
  }

  public void applyElevMax(String str) {
    if (RobotPointController.hasError) {
      return;
    }
    dismissDialog();
    // Uses the same empty-to-sentinel rule as applyDistance.
    double f = str != null && str.length() != 0
        ? RobotPointController.parseLength(str)
        : -99999.0;
    controller.setElevMax(f);
  }

  @Override
  public void onValueThree(double f) {
    showInputDialog(R.string.elev_min, f != -99999.0
            ? RobotPointController.formatDistance(f)
            : "",
        this::onElevMinConfirm
    );
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      text.addTextChangedListener(
          new SimpleTextWatcher(text) {
            @Override
            public void onTextEdited(TextView textView, String str) {
              NumericFilterFragment.this.validateDistance(str);
            }
          }
      );
    }
  }

  private void onElevMinConfirm(View view) {
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      applyElevMin(text.getText().toString());
    }
  }

  public void applyElevMin(String str) {
    if (RobotPointController.hasError) {
      return;
    }
    dismissDialog();
    double f = str != null && str.length() != 0
        ? RobotPointController.parseLength(str)
        : -99999.0;
    controller.setElevMin(f);
  }

  @Override
  public void onValueTwo(double f) {
    if (f != -999999.0) {
      RobotPointController.formatWithSuffix(f, "");
    }
    showInputDialog(R.string.min_point_number, "",
        this::onMinPointConfirm
    );
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      text.addTextChangedListener(
          new SimpleTextWatcher(text) {
            @Override
            public void onTextEdited(TextView textView, String str) {
              // Point-number fields use validatePoint instead of the distance validator.
              NumericFilterFragment.this.validatePoint(str);
            }
          }
      );
    }
  }

  private void onMinPointConfirm(View view) {
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      applyMinPoint(text.getText().toString());
    }
  }

  public void applyMinPoint(String str) {
    if (RobotPointController.hasError) {
      return;
    }
    dismissDialog();
    double f;
    if (str != null && str.length() != 0) {
      // Parsing stores its result in a static field of the controller.
      RobotPointController.parsePointString(str);
      f = RobotPointController.minRange;
    }
    else {
      // An empty point-number entry is stored as -999999.0, which has one more digit than the
      // distance sentinel; onValueTwo and onValueOne compare against this same value.
      f = -999999.0;
    }
    controller.setPointNumberMin(f);
  }

  @Override
  public void onValueOne(double f) {
    if (f != -999999.0) {
      RobotPointController.formatWithSuffix(f, "");
    }
    showInputDialog(R.string.max_point_number, "",
        this::onMaxPointConfirm
    );
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      text.addTextChangedListener(
          new SimpleTextWatcher(text) {
            @Override
            public void onTextEdited(TextView textView, String str) {
              NumericFilterFragment.this.validatePoint(str);
            }
          }
      );
    }
  }

  private void onMaxPointConfirm(View view) {
    EditText text = dialog.findViewById(R.id.dialog_content);
    if (text != null) {
      applyMaxPoint(text.getText().toString());
    }
  }

  public void applyMaxPoint(String str) {
    if (RobotPointController.hasError) {
      return;
    }
    dismissDialog();
    double f;
    if (str != null && str.length() != 0) {
      RobotPointController.parsePointString(str);
      f = RobotPointController.minRange;
    }
    else {
      f = -999999.0;
    }
    controller.setPointNumberMax(f);
  }

  /**
   * Fails when the text does not fit the pattern or when parseLength returns -99999.0. The pattern
   * allows up to eight digits or hyphens, one optional dot or apostrophe, then up to nine digits,
   * ampersands, quotes, slashes or spaces. On success the message is blanked and hasError is
   * cleared.
   */
  public void validateDistance(String str) {
    if (!str.matches("^[0-9-]{0,8}[.']{0,1}[0-9&\"/ ]{0,9}$") ||
        RobotPointController.parseLength(str) == -99999.0) {
      showError(R.string.invalid_distance);
    }
    else {
      showError(R.string.blank);
      RobotPointController.hasError = false;
    }
  }

  /**
   * Null text fails. Otherwise the text must match one of four alternatives: up to nine digits
   * with at most one digit after an optional dot, optionally preceded by up to nine non-digit
   * characters. The empty string also passes, which fits an empty entry meaning unset.
   */
  public void validatePoint(String str) {
    if (str == null ||
        !str.matches("(^[0-9]{1,9}|(^[0-9]{1,9}\\.{0,1}[0-9]{0,1})|(^\\D{0,9}[0-9]{0,9})|(^\\D{0,9}[0-9]{0,9}\\.{0,1}[0-9]{0,1}))$")) {
      showError(R.string.invalid_point);
    }
    else {
      showError(R.string.blank);
      RobotPointController.hasError = false;
    }
  }

  @Override
  public BaseFilterPresenter<PointStatus, IssueTypeDataSource> getPresenter() {
    return controller;
  }

  /**
   * Works when no dialog is held. It always sets the field to null, so the next showInputDialog
   * builds a fresh dialog.
   */
  public void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    dialog = null;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().injectNumericFilterFragment(this);
  }

  /**
   * Builds and wires a dialog only when none is held: confirm goes to onClickListener and cancel
   * goes to onDialogCancel. Callers then look up views on the dialog field that this method has
   * set.
   */
  private void showInputDialog(int i, String str,
                               View.OnClickListener onClickListener
  ) {
    if (dialog == null) {
      dialog = DialogUtils.showInputDialog(getContext(), i, str,
          R.layout.dialog_edittext,
          R.id.dialog_wrapper, R.id.dialog_content
      );
      DialogUtils.showDialogWithButtonListeners(
          dialog,
          onClickListener, this::onDialogCancel
      );
    }
  }

  private void onDialogCancel(View view) {
    dismissDialog();
    // Clearing the flag here stops an abandoned invalid entry from blocking the apply of the next
    // dialog.
    RobotPointController.hasError = false;
  }

  // Shows the message on the input and flags the entry as invalid until a validator clears it.
  public void showError(int i) {
    if (dialog != null) {
      TextInputLayout textInput = dialog.findViewById(
          R.id.dialog_wrapper);
      textInput.setError(getString(i));
    }
    RobotPointController.hasError = true;
  }

  /**
   * Turns TextWatcher into a single callback that fires after every change with the full current
   * text. As an inner class, each instance is tied to this fragment.
   */
  public abstract class SimpleTextWatcher
      implements TextWatcher {
    private final TextView view;

    public abstract void onTextEdited(
        TextView textView, String text);

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public SimpleTextWatcher(TextView view) {
      super();
      this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
      // Reads the text from the watched view rather than from the Editable and passes the whole
      // current string to onTextEdited.
      String s = view.getText().toString();
      onTextEdited(view, s);
    }
  }
}
