/*
 * Lists the two validation cases for a status, each tied at construction to a string resource id
 * that getMessageResId returns unchanged.
 */
package com.evrinex.bim.docs.feature.issue.filter.validation;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum ValidationType {

  TYPE(R.string.type_validation_for_status),
  TYPE_NO_PERMISSION(R.string.type_validation_no_permission_for_status);

  private final int messageResId;

  ValidationType(@StringRes int messageResId) {
    this.messageResId = messageResId;
  }

  public final int getMessageResId() {
    return messageResId;
  }
}
