package com.evrinex.bim.docs.ui.checklists.template.item;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *  View for a list of attachments.
 */
public interface AttachmentsView extends MvpView {

  /**
   * Configures the loading state of the view.
   *
   * @param loading Whether or not the view is in the loading state.
   */
  void setLoading(boolean loading);

  /**
   * Shows the given set of files.
   *
   * @param files The collection of files to be displayed.
   */
  void setFiles(@NotNull List<? extends FileEntity> files);

  /**
   * Shows an alert dialog with the given title and message.
   *
   * @param title Title string resource ID.
   * @param message Message string resource ID.
   */
  void showErrorMessage(@StringRes int title, @StringRes int message);
}
