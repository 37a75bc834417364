package com.evrinex.bim.docs.data.model.event;

/**
 * An attachment kept in the object storage service, known by its object URL and file name.
 */
public class OssAttachment extends AttachmentEvent {
  private final String objectUrl;
  private final String fileName;

  public OssAttachment(String objectUrl, String fileName, AttachmentSource source) {
    super(Type.Oss, source);
    this.objectUrl = objectUrl;
    this.fileName = fileName;
  }

  public String getObjectUrl() {
    return objectUrl;
  }

  /**
   * This returns the same value as getObjectUrl.
   */
  public String getUrl() {
    return objectUrl;
  }

  public String getFileName() {
    return fileName;
  }
}
