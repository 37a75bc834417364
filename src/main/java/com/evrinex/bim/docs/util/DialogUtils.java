/*
 * Builds Android alert, input and progress dialogs from string resources or plain strings, without
 * showing them, except in showDialogWithButtonListeners. The resource-id variants resolve their
 * strings and pass them on to createTitledDialog or buildAlertDialog. The input-dialog variants
 * fill in defaults and pass them on to createValidatedInputDialog. That method inflates the
 * caller's layout and sets the input type, a length counter or numeric range filter, and keyboard
 * focus. It can also add live validation that shows an error and turns the OK button on or off.
 * showDialogWithButtonListeners must get an already built dialog, because it shows it first and
 * then replaces the button handlers.
 */
package com.evrinex.bim.docs.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.textfield.TextInputLayout;

import rx.functions.Func1;
import timber.log.Timber;

/**
 * Holds only static helpers and no state, so the methods can be called in any order and from any
 * screen.
 */
public final class DialogUtils {

    /**
     * Creates a single-button dialog whose button only dismisses it and that back or an outside
     * tap can cancel. It returns the dialog without showing it, so the caller must still call
     * show().
     */
    public static Dialog showConfirmDialog(Context context, @StringRes int title, @StringRes int message,
                                           @StringRes int positiveButtonStringId) {
        return createDialogFromResources(
                context,
                title, // title
                message, // message
                positiveButtonStringId, // OK button
                (dialog, which) -> dialog.dismiss(), // listener
                true); // is cancelable
    }

    /**
     * The title and button ids are always resolved with getString, so they must be real resources.
     * Only the message id may be 0, which means no message.
     */
    public static Dialog createDialogFromResources(
            Context context,
            @StringRes int titleResId,
            @StringRes int messageResId,
            @StringRes int positivButtonStringId,
            @Nullable DialogInterface.OnClickListener positiveButtonListener,
            boolean cancelable) {
        return createTitledDialog(context,
                context.getString(titleResId),
                (messageResId != 0) ? context.getString(messageResId) : null,
                context.getString(positivButtonStringId),
                positiveButtonListener,
                cancelable);
    }

    /**
     * Creates an untitled single-button dialog. A null listener still leaves a working button,
     * because AlertDialog buttons dismiss the dialog after notifying any listener.
     */
    public static Dialog createMessageDialog(
            Context context,
            String message,
            String positiveButtonString,
            @Nullable DialogInterface.OnClickListener positiveButtonListener,
            boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveButtonString, positiveButtonListener)
                .setCancelable(cancelable)
                .create();
    }

    public static Dialog createTitledDialog(
            Context context,
            String title,
            String message,
            String positiveButtonString,
            @Nullable DialogInterface.OnClickListener positiveButtonListener,
            boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonString, positiveButtonListener)
                .setCancelable(cancelable)
                .create();
    }

    /**
     * Passes title 0 so that buildAlertDialog leaves the dialog untitled. The dialog is cancelable
     * because createAlertDialog fixes that flag to true.
     */
    public static Dialog createTwoButtonDialog(Context context,
                                               @StringRes int message,
                                               @StringRes int positiveButton,
                                               @StringRes int negativeButton,
                                               @Nullable DialogInterface.OnClickListener positiveButtonOnClick,
                                               @Nullable DialogInterface.OnClickListener negativeButtonOnClick) {
        return createAlertDialog(context, 0,
                message,
                positiveButton,
                negativeButton,
                positiveButtonOnClick,
                negativeButtonOnClick);
    }

    /**
     * setCancelable is never called, so the builder's default applies and the dialog can be
     * cancelled. The title is set even when it is null or empty.
     */
    public static Dialog createTitledTwoButtonDialog(Context context,
                                                     String title,
                                                     String message,
                                                     @StringRes int positiveButton,
                                                     @StringRes int negativeButton,
                                                     @Nullable DialogInterface.OnClickListener positiveButtonOnClick,
                                                     @Nullable DialogInterface.OnClickListener negativeButtonOnClick) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, positiveButtonOnClick)
                .setNegativeButton(negativeButton, negativeButtonOnClick)
                .create();
    }

    /**
     * The same as buildAlertDialog with cancelable fixed to true.
     */
    public static AlertDialog createAlertDialog(Context context,
                                                @StringRes int title,
                                                @StringRes int message,
                                                @StringRes int positiveButton,
                                                @StringRes int negativeButton,
                                                @Nullable DialogInterface.OnClickListener positiveButtonOnClick,
                                                @Nullable DialogInterface.OnClickListener negativeButtonOnClick) {
        return buildAlertDialog(context, title, message, positiveButton, negativeButton, true,
                positiveButtonOnClick, negativeButtonOnClick);
    }

    public static AlertDialog buildAlertDialog(Context context,
                                               @StringRes int title,
                                               @StringRes int message,
                                               @StringRes int positiveButton,
                                               @StringRes int negativeButton,
                                               boolean isCancellable,
                                               @Nullable DialogInterface.OnClickListener positiveButtonOnClick,
                                               @Nullable DialogInterface.OnClickListener negativeButtonOnClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(isCancellable)
                .setPositiveButton(positiveButton, positiveButtonOnClick)
                .setNegativeButton(negativeButton, negativeButtonOnClick);
        // A title id of 0 means no title; passing 0 to setTitle would fail on the resource lookup.
        if (title != 0) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    public static AlertDialog buildAlertDialogWithTitle(Context context,
                                                        String title,
                                                        @StringRes int message,
                                                        @StringRes int positiveButton,
                                                        @StringRes int negativeButton,
                                                        boolean isCancellable,
                                                        @Nullable DialogInterface.OnClickListener positiveButtonOnClick,
                                                        @Nullable DialogInterface.OnClickListener negativeButtonOnClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(isCancellable)
                .setPositiveButton(positiveButton, positiveButtonOnClick)
                .setNegativeButton(negativeButton, negativeButtonOnClick);
        // A title that AppUtils.isNullOrEmpty rejects leaves the dialog with no title bar text.
        if (!AppUtils.isNullOrEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    /**
     * Dialog with input text field and OK and Cancel buttons.
     *
     * @param text                 initial text to be shown in input field
     * @param layoutId             layout with the input field
     * @param textInputLayoutResId id of the textInputLayout
     * @param textInputFieldResId  id of the text field
     * @return dialog
     */
    public static AlertDialog showInputDialog(Context context, @StringRes int titleResId,
                                              String text, @LayoutRes int layoutId,
                                              @IdRes int textInputLayoutResId, @IdRes int textInputFieldResId) {
        // Passes no counter and a maxLength of 0 to the titled-resource variant. With counter and
        // range both off, no input filter is installed.
        return showInputDialogWithTitleRes(context, titleResId, text, layoutId,
                textInputLayoutResId, textInputFieldResId, false, 0);
    }

    /**
     * Resolves the title id here. It then passes inputType 0, so the layout's own input type is
     * kept, with no numeric range and no validator.
     */
    public static AlertDialog showInputDialogWithTitleRes(Context context, @StringRes int titleResId,
                                                          String text, @LayoutRes int layoutId,
                                                          @IdRes int textInputLayoutResId,
                                                          @IdRes int textInputFieldResId,
                                                          boolean isCounterEnabled, int maxLength) {
        final String title = context.getString(titleResId);
        return createInputDialog(context, title, text, layoutId, textInputLayoutResId,
                textInputFieldResId, isCounterEnabled, maxLength);
    }

    /**
     * Passes 0, 0 as the numeric range, which turns the NumericInputFilter off. Only the validator
     * limits what counts as valid input.
     */
    public static AlertDialog showValidatedInputDialogWithTitleRes(Context context, @StringRes int titleResId,
                                                                   String text, @LayoutRes int layoutId,
                                                                   @IdRes int textInputLayoutResId,
                                                                   @IdRes int textInputFieldResId,
                                                                   boolean isCounterEnabled, int maxLength,
                                                                   int inputType,
                                                                   Func1<String, Boolean> validator,
                                                                   @StringRes int errorResId) {
        final String title = context.getString(titleResId);
        return createValidatedInputDialog(context, title, text, layoutId, textInputLayoutResId,
                textInputFieldResId, isCounterEnabled, maxLength,
                inputType, 0, 0,
                validator, errorResId);
    }

    /**
     * Passes inputType 0 and range 0, 0, which keeps the layout's input type and adds no numeric
     * filter.
     */
    public static AlertDialog createInputDialog(Context context, String title, String text, @LayoutRes int layoutId,
                                                @IdRes int textInputLayoutResId, @IdRes int textInputFieldResId,
                                                boolean isCounterEnabled, int maxLength) {
        return createInputDialogWithLengthRange(context, title, text, layoutId, textInputLayoutResId,
                textInputFieldResId, isCounterEnabled, maxLength,
                0, 0, 0);
    }

    /**
     * Passes a null validator, so the error display stays off and OK is never disabled.
     */
    public static AlertDialog createInputDialogWithLengthRange(Context context, String title, String text, @LayoutRes int layoutId,
                                                               @IdRes int textInputLayoutResId, @IdRes int textInputFieldResId,
                                                               boolean isCounterEnabled, int maxLength,
                                                               int inputType, int minRange, int maxRange) {
        return createValidatedInputDialog(context, title, text, layoutId, textInputLayoutResId, textInputFieldResId, isCounterEnabled, maxLength,
                inputType, minRange, maxRange,
                null, 0);
    }

    /**
     * The single place where input dialogs are built; every input-dialog variant above passes its
     * arguments to it. The layout must contain both the TextInputLayout and the EditText ids
     * given, because each lookup result is used without a null check.
     */
    public static AlertDialog createValidatedInputDialog(Context context, String title, String text,
                                                         @LayoutRes int layoutId,
                                                         @IdRes int textInputLayoutResId,
                                                         @IdRes int textInputFieldResId, boolean isCounterEnabled,
                                                         int maxLength,
                                                         int inputType, int minRange, int maxRange,
                                                         Func1<String, Boolean> validator,
                                                         @StringRes int errorResId) {
        // Inflated with no parent, because setView below puts the layout inside the dialog's own
        // container.
        final View dialogLayout = LayoutInflater.from(context).inflate(layoutId, null);
        final EditText inputField = dialogLayout.findViewById(textInputFieldResId);
        // An inputType of 0 keeps whatever input type the layout XML declares.
        if (inputType != 0) {
            inputField.setInputType(inputType);
            // This is a bit-mask test, so number types that also carry flags, such as decimal or
            // signed, still match. Such fields become single-line fields with a Done key.
            if ((inputType & InputType.TYPE_CLASS_NUMBER) == InputType.TYPE_CLASS_NUMBER) {
                // make single line for numbers, pressing enter will act as "Done"
                inputField.setMaxLines(1);
                inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }

        final TextInputLayout textInputLayout = dialogLayout.findViewById(textInputLayoutResId);
        // Set in both directions, so the counter setting in the layout XML is overridden either
        // way.
        textInputLayout.setCounterEnabled(isCounterEnabled);
        if (isCounterEnabled) {
            textInputLayout.setCounterMaxLength(maxLength);
            // The counter only displays the count; this LengthFilter is what actually blocks typed
            // or pasted text beyond maxLength.
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Both bounds must be positive to add the range filter, so a range that starts at 0 turns
        // it off. setFilters replaces the whole array, so here the numeric filter becomes the only
        // filter and any LengthFilter set above no longer applies.
        if (minRange > 0 && maxRange > 0) {
            inputField.setFilters(new InputFilter[]{new NumericInputFilter(minRange, maxRange)});
        }
        inputField.setText(text);
        // Selects all the text when the field gains focus, so typing replaces the initial text.
        inputField.setSelectAllOnFocus(true);
        if (!AppUtils.isNullOrEmpty(text)) {
            // Places the cursor at the end of the text, capped at maxLength. For example, 12
            // characters with maxLength 10 put it at 10, while 4 characters put it at 4.
            inputField.setSelection(text.length() > maxLength ? maxLength : text.length());
        }

        // Back and outside taps cannot dismiss the dialog. Both buttons have null listeners, so by
        // default either one dismisses it. showDialogWithButtonListeners can replace these
        // handlers once the dialog is shown.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(title)
                .setView(dialogLayout)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();

        // request focus and show the virtual keyboard
        dialog.setOnShowListener(dialogInterface -> {
                    // Deferred with post until the field is attached to the shown window, because
                    // requestFocus and showSoftInput have no effect on a view that is not yet
                    // attached.
                    inputField.post(() -> {
                        inputField.requestFocus();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                    });
                }
        );

        dialog.setOnDismissListener(dialogInterface -> {
            // Hide the keyboard
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the field's window token, so the keyboard opened for this field is closed when
            // the dialog goes away for any reason.
            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        });

        // Without a validator, no error is shown and the OK button stays enabled whatever is
        // typed.
        if (validator != null) {
            textInputLayout.setErrorEnabled(true);
            // The initial text was set before this watcher is added, so it is not checked and OK
            // starts enabled until the first edit.
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Starts as false so that a validator that throws counts as invalid input.
                    // That case shows the error and disables OK.
                    boolean isValid = false;
                    try {
                        // The validator receives the whole current text, not just the changed
                        // part.
                        isValid = validator.call(s.toString());
                    } catch (Exception e) {
                        Timber.e("Can't calculate input validation %s ", s);
                    }
                    // errorResId must be a real resource whenever a validator is given. A null
                    // error clears the message once the input is valid again.
                    String error = isValid ? null : context.getString(errorResId);
                    textInputLayout.setError(error);
                    // getButton returns null until the dialog has been shown, because AlertDialog
                    // creates its buttons on show. Edits made earlier update only the error text.
                    Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (button != null) {
                        button.setEnabled(isValid);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        return dialog;
    }

    /**
     * A touch outside does not dismiss the dialog, but back still cancels it because cancelable is
     * left at its default. The dialog is returned without being shown.
     */
    public static ProgressDialog createProgressDialog(Context context, @StringRes int progressMessage) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(progressMessage));
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Replaces each button's View.OnClickListener, which takes over from the dialog's own click
     * handling, so the buttons no longer dismiss the dialog. Each listener must call dismiss
     * itself, for example after input passes validation.
     */
    public static void showDialogWithButtonListeners(final AlertDialog dialog,
                                                     View.OnClickListener positiveOnClickListener,
                                                     View.OnClickListener negativeOnClickListener) {
        // Show the Dialog first, its buttons are only available afterwards...
        dialog.show();
        // And *after* that, get the positive button of the dialog and override its onClickListener
        final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Expects the dialog to have both buttons; getButton returns null for a button it was
        // built without.
        positiveButton.setOnClickListener(positiveOnClickListener);

        final Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(negativeOnClickListener);
    }
}
