package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for the operations that may be performed on attachments for a {@link FileEntity}.
 */
public interface AttachmentActions {

  /**
   * Returns the {@link FileEntity} for the provided attachment name.
   *
   * @param attachmentUrn The name of the attachment to look up.
   *
   * @return The {@link FileEntity} for the provided attachment.
   */
  @NotNull FileEntity getFile(@NotNull String attachmentUrn);

  /**
   * Opens the list view of the attachment files for the provided names.
   *
   * @param attachmentUrns The list of attachment names that will be viewed.
   */
  void viewAttachments(@NotNull List<String> attachmentUrns);

  /**
   * Whether or not the provided file should be considered available for viewing. This
   * considers the file sync status and the offline restriction.
   *
   * @param file The file to be checked.
   *
   * @return Whether or not the file should be treated as available.
   */
  boolean isAvailableOffline(@NotNull FileEntity file);

  /**
   * Opens the provided file, or shows a message if the file is not available.
   *
   * @param file The file to be opened.
   */
  void openFile(@NotNull FileEntity file);
}
