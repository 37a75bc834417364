package com.evrinex.bim.docs.data.model.event;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

/**
 * An attachment that is a document of the project (a file in document management).
 */
public class DocumentAttachment extends AttachmentEvent {
  private final FileEntity file;
  // The caller's number for how the file is opened, passed on unchanged.
  private final int openMode;

  public DocumentAttachment(FileEntity file, AttachmentSource source, int openMode) {
    super(Type.Document, source);
    this.file = file;
    this.openMode = openMode;
  }

  public FileEntity getFile() {
    return file;
  }

  /**
   * Both getters read through file, so a null file throws here rather than at construction.
   */
  public String getFileName() {
    return file.getFileName();
  }

  public String getDocumentId() {
    return file.getId();
  }
}
