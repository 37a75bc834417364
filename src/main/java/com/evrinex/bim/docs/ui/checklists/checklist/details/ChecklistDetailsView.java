package com.evrinex.bim.docs.ui.checklists.checklist.details;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.browsertabs.TabTypeProvider;

import java.util.List;

/**
 * Checklist details view methods
 */
public interface ChecklistDetailsView extends TabTypeProvider {

  /**
   * Opens the attachments list for the given attachment ids or paths.
   */
  void showTemplateItemsScreen(final List<String> attachments);

  void showAssigneeScreen();

  /**
   * Removes the full-screen root fragment, such as the image markup review.
   */
  void closeFragment();

  /**
   * Show attachment screen
   */
  void showAttachmentScreen();

  /**
   * Show assignee screen
   *
   * @param assigneeId
   */
  void showAssigneeSelectionScreen(final String assigneeId, final String textFieldText);

  /**
   * Show field text editor screen
   */
  void showTextEditorScreen();

  /**
   * Opens a picker for the scheduled date.
   */
  void showDatePickerScreen();

  /**
   * Shows the wrong title input error.
   */
  void showTitleError();

  /**
   * Show title too long error
   */
  void showTitleTooLongError();

  /**
   * Resets the fragment container
   */
  void resetFragmentContainer();

  /**
   * Get the current selected tab position.
   *
   * @return the position of the current tab.
   */
  int getCurrentTabPosition();

  /**
   * Show reopen description dialog
   */
  void showReopenDescriptionDialog();

  /**
   * Show edit title dialog view
   */
  void showEditTitleDialog(@NonNull String title);

  /**
   * Show signature signed dialog
   */
  void showSignatureSignedDialog();

  /**
   * shows signature reopen dialog
   */
  void showReopenSignedDialog();

  /**
   * To show dialog for Signatures not available
   */
  void showSignatureNotAvailableDialog();

  /**
   * Closes the edit-title dialog if it is showing. The dialog does not close itself on button
   * clicks.
   */
  void dismissEditTitleDialogView();

  /**
   * Navigates to the focused tab page.
   *
   * @param tab the section of the tabbed view.
   */
  void selectTab(ChecklistDetailsTab tab);

  /**
   * Controls if the edit title menu option is visible.
   *
   * @param visible true if it should be visible.
   */
  void setEditTitleMenuVisible(boolean visible);

  /**
   * Sets the toolbar title
   */
  void setTitle(String title);

  /**
   * Opens image markup review as a full-screen root fragment.
   */
  void showImageMarkupScreen();
}
