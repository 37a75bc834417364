package com.evrinex.bim.docs.ui.checklists.template.item;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for an object that has an associated list of attachment names.
 */
public interface AttachmentNamesProvider {

  /**
   * Returns the names of all associated attachments. This will never return {@code null}.
   *
   * @return The list of attachment names.
   */
  @NotNull List<String> getAttachmentNames();
}
