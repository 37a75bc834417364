/*
 * Enumerates attachment kinds; its one constant, Photo, keeps the string "photo".
 */
package com.evrinex.bim.docs.data.model.issue.activities;

public enum ActivityAttachmentType {
  Photo("photo");

  private String mType;

  ActivityAttachmentType(String type) {
    mType = type;
  }
}
