/*
 * Maps the type strings sent for included records to enum constants. fromServerName scans the
 * constants in declaration order and returns the first whose server name matches.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

public enum IncludedItemType {
  Section("instance_sections"),
  Item("instance_items"),
  Attachment("instance_item_attachments"),
  TemplateAttachment("instance_item_supplemental_attachments");

  private final String mServerName;

  IncludedItemType(String serverName) {
    mServerName = serverName;
  }

  public static IncludedItemType fromServerName(String serverName) {
    for (IncludedItemType e : values()) {
      if (e.mServerName.equals(serverName)) {
        return e;
      }
    }

    // Reached for unknown or null input; the caller gets null and must handle it.
    timber.log.Timber.e("Unknown IncludedItemType serverName: %s", serverName);

    return null;
  }
}
