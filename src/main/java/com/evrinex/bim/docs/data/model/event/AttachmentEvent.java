package com.evrinex.bim.docs.data.model.event;

/**
 * A request to open an attachment, posted by the screen that lists it and handled by the screen
 * that can show it. The concrete class matches {@link #getType()}.
 */
public abstract class AttachmentEvent {

  /** Where the attachment is stored. */
  public enum Type {
    Document, Oss
  }

  /** The kind of item the attachment belongs to. */
  public enum AttachmentSource {
    None, FieldIssue, RFI, DocsIssue, Checklist, ChecklistTemplate
  }

  private final Type type;
  private final AttachmentSource source;

  /**
   * The subclass fixes the type, so getType always matches the concrete class. The source is
   * whatever the caller passes.
   */
  protected AttachmentEvent(Type type, AttachmentSource source) {
    this.type = type;
    this.source = source;
  }

  public Type getType() {
    return type;
  }

  public AttachmentSource getSource() {
    return source;
  }
}
